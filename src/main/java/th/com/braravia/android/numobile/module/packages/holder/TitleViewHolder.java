/*
 * Shows the summary payment heading. bind leaves the view as inflated, and the heading text
 * changes only when setTitle is called with a recurring flag.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.TitleItem;

public final class TitleViewHolder extends ItemViewHolder<TitleItem> {
    public TitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_title);
    }

    public void bind(TitleItem titleItem) {

    }

    /**
     * True selects summary_payment_recurring_title and false selects summary_payment_title. Both
     * write the same text view, so the last call wins.
     */
    public final void setTitle(boolean isRecurring) {
        TextView viewById;
        if (isRecurring) {
            viewById = itemView.findViewById(ViewIds.summary_payment_tv_title);
            viewById.setText(getString2(R.string.summary_payment_recurring_title));
        } else {
            viewById = itemView.findViewById(ViewIds.summary_payment_tv_title);
            viewById.setText(getString2(R.string.summary_payment_title));
        }
    }
}
