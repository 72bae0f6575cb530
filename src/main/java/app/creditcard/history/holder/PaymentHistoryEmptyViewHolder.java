/*
 * Row for a PaymentHistoryEmptyItem that only inflates its fixed layout; it defines no bind of its
 * own and reads nothing from the item.
 */
package app.creditcard.history.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.PaymentHistoryEmptyItem;

public final class PaymentHistoryEmptyViewHolder extends ItemViewHolder<PaymentHistoryEmptyItem> {
    public PaymentHistoryEmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.credit_card_history_view_holder_empty);
    }
}
