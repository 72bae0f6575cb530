/*
 * Shows one sub-package line with a name, a value and an optional description. bind fills the name
 * and value views, then setDetail decides whether the description view takes any space.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.NullSafetyKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.SubPackageItem;

public final class SubPackageViewHolder
        extends ItemViewHolder<SubPackageItem> {

    public SubPackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_subpackage);
    }

    /**
     * A null or empty description hides the view with GONE, so the row collapses. Otherwise the
     * view is made VISIBLE again, which undoes a hide left from a previous item on a reused
     * holder, and then receives the text.
     */
    private void setDetail(String description) {
        if (description == null || description.length() == 0) {
            TextView detail = itemView
                    .findViewById(ViewIds.summary_payment_tv_package_detail);
            detail.setVisibility(View.GONE);
        } else {
            TextView detail = itemView
                    .findViewById(ViewIds.summary_payment_tv_package_detail);
            detail.setVisibility(View.VISIBLE);
            detail.setText(description);
        }
    }

    public void bind(SubPackageItem item) {
        TextView tvPackageName = itemView
                .findViewById(ViewIds.summary_payment_tv_package_name);
        tvPackageName.setText(NullSafetyKt.orEmpty(item.getName()));
        // The value view shows the item's code.
        TextView tvValue = itemView.findViewById(ViewIds.summary_payment_tv_package_value);
        tvValue.setText(NullSafetyKt.orEmpty(item.getCode()));
        setDetail(item.getDescription());
    }
}
