/*
 * Shows the fixed title row above the package list. Its layout carries all the content, so bind
 * reads nothing from the item and changes no view.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.packages.item.TitlePackageItem;

public final class TitlePackageViewHolder extends ItemViewHolder<TitlePackageItem> {

    public TitlePackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_title_package);
    }

    public void bind(TitlePackageItem item) {

    }
}
