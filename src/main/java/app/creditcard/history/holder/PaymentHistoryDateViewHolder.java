/*
 * Fills one payment-history row from a PaymentHistoryItem. The two connector lines are shown or
 * hidden from two different flags on the item. The date, amount and reference then go into three
 * text views, with the amount formatted by PhoneFormatter.formatPrice.
 */
package app.creditcard.history.holder;

import android.view.View;
import android.view.ViewGroup;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import app.common.PhoneFormatter;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.PaymentHistoryItem;

/**
 * One payment row: date, formatted price, title, and connector lines above and below.
 */
public final class PaymentHistoryDateViewHolder extends ItemViewHolder<PaymentHistoryItem> {
    public PaymentHistoryDateViewHolder(ViewGroup parent) {
        super(parent, R.layout.credit_card_history_view_holder_date);
    }

    public void bind(PaymentHistoryItem item) {
        View view = this.itemView;
        // The upper line follows isSuccessful, while the lower line follows isHighlighted, so
        // either line can appear without the other.
        ViewExtensionsKt.setVisibleIf(view.findViewById(ViewIds.credit_card_history_line_up), Boolean.valueOf(item.isSuccessful()));
        ViewExtensionsKt.setVisibleIf(view.findViewById(ViewIds.credit_card_history_line_down), Boolean.valueOf(item.isHighlighted()));
        AppTextView appTextView = (AppTextView) view.findViewById(ViewIds.credit_card_history_tv_date);
        appTextView.setText(item.getDate());
        AppTextView appTextView2 = (AppTextView) view.findViewById(ViewIds.credit_card_history_tv_price);
        String price = item.getAmount();
        // The amount is kept as a string on the item and is formatted only for display.
        appTextView2.setText(PhoneFormatter.formatPrice(price));
        AppTextView appTextView3 = (AppTextView) view.findViewById(ViewIds.credit_card_history_tv_desc);
        // The text view named desc shows the item's reference value.
        appTextView3.setText(item.getReference());
    }
}
