/*
 * Binds the main package row: the item's title goes into the package-name label and its subtitle
 * into the value label, each passed through orEmpty first.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.NullSafetyKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.MainPackageItem;

public final class MainPackageViewHolder extends ItemViewHolder<MainPackageItem> {
    public MainPackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_main_package);
    }

    public void bind(MainPackageItem item) {
        View view = this.itemView;
        // Both lookups cast to AppTextView, so the layout must use that type for these ids or
        // binding throws ClassCastException.
        TextView tvPackageName = (AppTextView) view.findViewById(ViewIds.summary_payment_tv_package_name);
        tvPackageName.setText(NullSafetyKt.orEmpty(item.getTitle()));
        TextView tvValue = (AppTextView) view.findViewById(ViewIds.summary_payment_tv_package_value);
        tvValue.setText(NullSafetyKt.orEmpty(item.getSubtitle()));
    }
}
