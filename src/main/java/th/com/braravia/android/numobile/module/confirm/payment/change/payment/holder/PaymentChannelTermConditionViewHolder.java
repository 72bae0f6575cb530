/*
 * View holder for the terms-and-conditions row. It only inflates its layout, so none of the item's
 * fields reach the view.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelTermConditionItem;

public final class PaymentChannelTermConditionViewHolder extends ItemViewHolder<PaymentChannelTermConditionItem> {

    public PaymentChannelTermConditionViewHolder(ViewGroup parent) {
        super(parent, R.layout.change_payment_view_holder_term);
    }

    /**
     * Left empty, so every item shows the same content as the layout defines it.
     */
    public void bind(PaymentChannelTermConditionItem item) {

    }
}
