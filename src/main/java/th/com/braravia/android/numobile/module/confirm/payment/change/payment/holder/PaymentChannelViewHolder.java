/*
 * View holder for one payment-channel row. On bind it maps the item's lane code to a title string
 * and an icon, marks the background selected to match the item, and shows or hides the card block.
 * All three helpers branch on the same lane codes that PaymentChannelItemFactory assigns, so a new
 * lane needs a case in each of them.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelItem;

public final class PaymentChannelViewHolder extends ItemViewHolder<PaymentChannelItem> {

    public PaymentChannelViewHolder(ViewGroup parent) {
        super(parent, R.layout.change_payment_view_holder_item);
    }

    /**
     * Calling "CREDIT_CARD".equals(...) on the constant means a null lane does not throw. Null or
     * any unrecognised code falls through to an empty title instead of failing.
     */
    private String getLaneLabel(String paymentLane) {

        if ("CREDIT_CARD".equals(paymentLane)) {
            return itemView.getContext().getString(R.string.change_payment_credit_card);

        } else if ("DEBIT_CARD".equals(paymentLane)) {
            return itemView.getContext().getString(R.string.change_payment_debit_card);

        } else if ("RLP".equals(paymentLane)) {
            return itemView.getContext().getString(R.string.change_payment_rabbit_line_pay);
        }

        return "";
    }

    /**
     * Only RLP gets its own icon. Credit, debit and any unknown lane all share the default card
     * icon.
     */
    private int getIconRes(String paymentLane) {

        if ("RLP".equals(paymentLane)) {
            return R.drawable.ic_rabbit_line_pay;
        }
        return R.drawable.ic_credit_card_default;
    }

    private void updateCardVisibility(String paymentLane) {

        // RLP rows hide the card block with INVISIBLE, which keeps its space in the layout. The
        // else branch makes the block visible again for card lanes, so a holder bound to RLP and
        // then rebound to a card lane does not stay hidden.
        if ("RLP".equals(paymentLane)) {
            ((LinearLayout) itemView.findViewById(ViewIds.change_payment_view_holder_ll_card)).setVisibility(View.INVISIBLE);
        } else {
            ViewExtensionsKt.setVisible((LinearLayout) itemView.findViewById(ViewIds.change_payment_view_holder_ll_card));
        }
    }

    /**
     * Every bind sets the title, icon, selection and card visibility, so none of these carries
     * over from an earlier item bound to the same holder.
     */
    public void bind(PaymentChannelItem item) {

        ((AppTextView) itemView.findViewById(ViewIds.change_payment_view_holder_tv_title)).setText(getLaneLabel(item.getPaymentLane()));

        ((AppCompatImageView) itemView.findViewById(ViewIds.change_payment_view_holder_imv_card)).setImageResource(getIconRes(item.getPaymentLane()));

        ((LinearLayout) itemView.findViewById(ViewIds.change_payment_view_holder_ll_bg)).setSelected(item.isSelected());

        updateCardVisibility(item.getPaymentLane());
    }
}
