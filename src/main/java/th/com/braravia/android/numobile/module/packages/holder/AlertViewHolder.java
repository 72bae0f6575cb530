/*
 * Shows one alert message in a row built from the alert layout, writing the item's message into a
 * single text view each time the holder is bound.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.NullSafetyKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.AlertItem;

public final class AlertViewHolder extends ItemViewHolder<AlertItem> {
    public AlertViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_alert);
    }

    public void bind(AlertItem item) {
        // The cast needs the view found under this id to be an AppTextView; any other view type
        // makes binding throw ClassCastException.
        TextView tvAlert = (AppTextView) itemView.findViewById(ViewIds.summary_change_package_tv_alert);
        tvAlert.setText(NullSafetyKt.orEmpty(item.getMessage()));
    }
}
