/*
 * Shows the package list footer; the layout alone is the content, so bind copies nothing from the
 * item and changes no view.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.packages.item.PackageFooterItem;

public final class PackageFooterViewHolder extends ItemViewHolder<PackageFooterItem> {
    public PackageFooterViewHolder(ViewGroup parent) {
        super(parent, R.layout.change_package_view_holder_footer);
    }

    public void bind(PackageFooterItem item) {

    }
}
