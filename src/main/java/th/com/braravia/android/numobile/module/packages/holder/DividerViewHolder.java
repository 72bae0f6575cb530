/*
 * Row holder that only inflates the divider layout; the divider takes no data, so binding an item
 * leaves the view as it was inflated.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.packages.item.DividerItem;

public final class DividerViewHolder extends ItemViewHolder<DividerItem> {
    public DividerViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_divider);
    }

    public void bind(DividerItem item) {
    }
}
