package creditcard.manage.base;

import android.view.View;
import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

/**
 * Shared base for card manage rows. Subclasses pass their layout resource.
 */
public abstract class CreditCardBaseHolder<T> extends ItemViewHolder<T> {
    public CreditCardBaseHolder(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);
    }

    // Hook for subclasses to set up the card's content view.
    public void onItemViewCreated(View view) {}
}
