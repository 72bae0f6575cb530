/*
 * Displays the summary's package price: bind writes item.getPrice(), formatted by
 * PhoneFormatter.formatPrice, into the price layout's single text view, which it rewrites on every
 * bind.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.common.PhoneFormatter;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.SummaryPriceItem;

public final class SummaryPriceViewHolder
        extends ItemViewHolder<SummaryPriceItem> {

    public SummaryPriceViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_price);
    }

    public void bind(SummaryPriceItem item) {
        TextView tvPrice = itemView
                .findViewById(ViewIds.summary_payment_tv_package_price);
        tvPrice.setText(PhoneFormatter.formatPrice(item.getPrice()));
    }
}
