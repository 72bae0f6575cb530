/*
 * View holder for the pay-button row on the change-payment screen. On each bind it copies the
 * item's enabled flag onto the pay button, so the button's state follows whatever the
 * PaymentChannelButtonItem holds at that moment.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder;

import android.view.ViewGroup;

import com.braravia.common.widgets.AppButton;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelButtonItem;

public final class PaymentChannelButtonViewHolder extends ItemViewHolder<PaymentChannelButtonItem> {

    public PaymentChannelButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.change_payment_view_holder_button);
    }

    public void bind(PaymentChannelButtonItem item) {
        // The button is looked up again on every bind instead of being kept in a field. A view
        // with this id that is not an AppButton would throw ClassCastException here.
        AppButton btnPay = (AppButton) itemView.findViewById(ViewIds.change_payment_btn_pay);
        btnPay.setEnabled(item.isEnabled());
    }
}
