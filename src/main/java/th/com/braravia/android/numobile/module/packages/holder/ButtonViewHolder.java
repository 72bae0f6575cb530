/*
 * Row holder for the button layout; binding reads nothing from the item, so everything the row
 * shows comes from that layout.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.packages.item.ButtonItem;

public final class ButtonViewHolder extends ItemViewHolder<ButtonItem> {
    public ButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_button);
    }

    public void bind(ButtonItem item) {
    }
}
