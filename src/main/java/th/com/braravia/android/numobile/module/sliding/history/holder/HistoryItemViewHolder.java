/*
 * Fills one usage-history row from a HistoryItem: connector lines, date and time, a category icon,
 * destination, count and formatted charge.
 */
package th.com.braravia.android.numobile.module.sliding.history.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import app.common.PhoneFormatter;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryItem;

public final class HistoryItemViewHolder extends ItemViewHolder<HistoryItem> {

    public HistoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_view_holder);
    }

    /**
     * Every view is looked up by id on each bind, with no cached references.
     */
    public void bind(HistoryItem item) {
        View v = itemView;
        // The connector lines above and below the row are shown only when the item reports a
        // rounded top or bottom edge.
        ViewExtensionsKt.setVisibleIf(v.findViewById(ViewIds.history_line_up), Boolean.valueOf(item.isRoundedTop()));
        ViewExtensionsKt.setVisibleIf(v.findViewById(ViewIds.history_line_down), Boolean.valueOf(item.isRoundedBottom()));
        AppTextView tvDate = (AppTextView)v.findViewById(ViewIds.history_tv_date);
        // Kotlin default-arguments variant of the date formatter
        tvDate.setText(PhoneFormatter.formatDate$default(item.getDate(), "dd/MM/yyyy", "dd MMM yy", null, 4, null));
        AppTextView tvTime = (AppTextView)v.findViewById(ViewIds.history_tv_time);
        tvTime.setText(item.getTime());
        // Only "voice", "vas" and "internet" set an icon; any other category leaves whatever image
        // and tint the view already has.
        if("voice".equals(item.getCategory())) {
            ((AppCompatImageView)v.findViewById(ViewIds.history_icon)).setImageResource(R.drawable.ic_voice_white_18px);
        }else if("vas".equals(item.getCategory())) {
            ((AppCompatImageView)v.findViewById(ViewIds.history_icon)).setImageResource(R.drawable.ic_sms_white_18px);
        }else if("internet".equals(item.getCategory())) {
            ((AppCompatImageView)v.findViewById(ViewIds.history_icon)).setImageResource(R.drawable.ic_package_black_24px);
            ((AppCompatImageView)v.findViewById(ViewIds.history_icon)).setColorFilter(Color.WHITE);
        }


        AppTextView tvMobileNumber = (AppTextView)v.findViewById(ViewIds.history_tv_mobile_number);
        tvMobileNumber.setText(item.getDestination());
        AppTextView tvCountValue = (AppTextView)v.findViewById(ViewIds.history_tv_count_value);
        // The count is hidden for items that are not selectable but its text is still set from the
        // summary.
        ViewExtensionsKt.setVisibleIf(tvCountValue, Boolean.valueOf(item.isSelectable()));
        AppTextView tvCountValue1 = (AppTextView)v.findViewById(ViewIds.history_tv_count_value);
        tvCountValue1.setText(item.getSummary());
        AppTextView tvServiceCharge = (AppTextView)v.findViewById(ViewIds.history_tv_service_charge);
        // The item's note is shown as the service charge after formatPrice.
        tvServiceCharge.setText(PhoneFormatter.formatPrice(item.getNote()));

    }

}
