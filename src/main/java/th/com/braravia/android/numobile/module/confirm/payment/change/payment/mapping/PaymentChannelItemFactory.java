/*
 * Builds the row list for the change-payment screen from PaymentMethodData. It adds one channel
 * row for each enabled method in credit, debit, RLP order, then a terms row and a pay-button row.
 * A single shared instance is exposed, and the private constructor blocks any others.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.mapping;

import com.braravia.common.module.payment.network.model.response.data.PaymentMethodData;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelButtonItem;
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelItem;
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelTermConditionItem;

public final class PaymentChannelItemFactory {

    public final static PaymentChannelItemFactory instance = new PaymentChannelItemFactory();

    private PaymentChannelItemFactory() {
    }

    public final List<BaseItem> createItems(PaymentMethodData data) {

        List<BaseItem> items = new ArrayList<>();

        // Channel rows take consecutive positions from 0. Credit card, when offered, is always
        // first and is the only row that starts selected. If only debit and RLP are enabled, debit
        // gets 0 and RLP gets 1, and no row starts selected.
        int position = 0;
        if (data.getCreditCard()) {
            items.add(new PaymentChannelItem(position++)
                    .setPaymentLane("CREDIT_CARD")
                    .setSelected(true));
        }

        if (data.getDebitCard()) {
            items.add(new PaymentChannelItem(position++)
                    .setPaymentLane("DEBIT_CARD")
                    .setSelected(false));
        }

        if (data.getRabbitLinePay()) {
            // No increment here, since nothing after this reads position.
            items.add(new PaymentChannelItem(position)
                    .setPaymentLane("RLP")
                    .setSelected(false));
        }

        // The terms and button rows always use fixed positions, after the three channels'.
        items.add(new PaymentChannelTermConditionItem(3));

        // The terms row and button row take positions 3 and 4 however many channels were added.
        // With only credit enabled, the positions come out as 0, 3, 4.
        items.add(new PaymentChannelButtonItem(4));

        return items;
    }

}
