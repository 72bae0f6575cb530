/*
 * Renders one payment channel row: a brand icon, a card number or fixed label, a credit or debit
 * caption, and a change-card link. bind runs four steps; getCardType picks the icon, while getCode
 * decides the label, caption colour and caption text. Views are looked up by id on each call, so
 * the holder keeps no state between binds.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.common.PhoneFormatter;

import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.PaymentChannelItem;

public final class PaymentChannelViewHolder
        extends ItemViewHolder<PaymentChannelItem> {

    public PaymentChannelViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_payment_channel);
    }

    /**
     * "CREDIT_CARD" and "DEBIT_CARD" each map to their own string resource. Null or any other
     * value gives an empty string, which setCardChannel treats as a signal to hide the caption.
     */
    private CharSequence getCardTypeText(String cardType) {
        if (cardType == null) {
            return "";
        }
        switch (cardType) {
            case "CREDIT_CARD":
                return getString2(R.string.change_payment_credit_card);
            case "DEBIT_CARD":
                return getString2(R.string.change_payment_debit_card);
            default:
                return "";
        }
    }

    /**
     * For code "RLP" the id view shows a fixed string resource; otherwise it shows item.getName()
     * formatted by PhoneFormatter.formatCardNumber.
     */
    private void setCardId(PaymentChannelItem item) {
        if (isRabbitLinePay(item.getCode())) {
            TextView cardId = itemView.findViewById(ViewIds.summary_payment_credit_card_id);
            cardId.setText(getString2(R.string.change_payment_rabbit_line_pay));
        } else {
            TextView cardId = itemView
                    .findViewById(ViewIds.summary_payment_credit_card_id);
            cardId.setText(PhoneFormatter.formatCardNumber(item.getName()));
        }
    }

    /**
     * When isAvailable is true, the link becomes INVISIBLE, which keeps its space in the layout so
     * neighbouring views do not shift. When false, it is passed to setVisible.
     */
    private void setChangeCardVisible(boolean isAvailable) {
        if (isAvailable) {
            TextView tvChangeCard = itemView
                    .findViewById(ViewIds.summary_payment_tv_change_card);
            tvChangeCard.setVisibility(View.INVISIBLE);
        } else {
            TextView tvChangeCard = itemView
                    .findViewById(ViewIds.summary_payment_tv_change_card);
            ViewExtensionsKt.setVisible(tvChangeCard);
        }
    }

    private boolean isRabbitLinePay(String code) {
        return "RLP".equals(code);
    }

    /**
     * Every brand draws into the same image view. Any value not listed leaves the view untouched,
     * so it keeps the icon from the last item it showed. A null card type makes the String switch
     * throw NullPointerException.
     */
    private void setCardImage(String cardType) {
        switch (cardType) {
            case "MASTER":
                AppCompatImageView ivMasterCard = itemView
                        .findViewById(ViewIds.summary_payment_ic_credit_card);
                ivMasterCard
                        .setImageResource(R.drawable.ic_credit_card_master_card_v2);
                break;
            case "VISA":
                AppCompatImageView ivVisa = itemView
                        .findViewById(ViewIds.summary_payment_ic_credit_card);
                ivVisa.setImageResource(R.drawable.ic_credit_card_visa_v2);
                break;
            case "JCB":
                AppCompatImageView ivJcb = itemView
                        .findViewById(ViewIds.summary_payment_ic_credit_card);
                ivJcb.setImageResource(R.drawable.ic_credit_card_jcb_v2);
                break;
            case "RLP":
                AppCompatImageView ivRabbitLinePay = itemView
                        .findViewById(ViewIds.summary_payment_ic_credit_card);
                ivRabbitLinePay
                        .setImageResource(R.drawable.ic_rabbit_line_pay);
                break;
        }
    }

    /**
     * The caption text comes from getCode. For example, code "CREDIT_CARD" gives the credit card
     * string and a visible caption, while "RLP" gives an accent colour, an empty string and a GONE
     * view.
     */
    private void setCardChannel(PaymentChannelItem item) {
        if (isRabbitLinePay(item.getCode())) {
            TextView cardChannel = itemView
                    .findViewById(ViewIds.summary_payment_tv_card_channel);
            cardChannel.setTextColor(ContextCompat
                    .getColor(itemView.getContext(), R.color.text_accent));
        } else {
            TextView cardChannel = itemView
                    .findViewById(ViewIds.summary_payment_tv_card_channel);
            cardChannel.setTextColor(ContextCompat
                    .getColor(itemView.getContext(),
                            R.color.text_secondary_white));
        }
        CharSequence textCardType = getCardTypeText(item.getCode());
        TextView cardType = itemView.findViewById(ViewIds.summary_payment_tv_card_channel);
        // GONE rather than INVISIBLE removes the empty caption's space from the row.
        if (textCardType == null || textCardType.length() == 0) {
            cardType.setVisibility(View.GONE);
        } else {
            cardType.setVisibility(View.VISIBLE);
        }
        TextView cardTypeText = itemView
                .findViewById(ViewIds.summary_payment_tv_card_channel);
        cardTypeText.setText(getCardTypeText(item.getCode()));
    }

    /**
     * Each step sets its own views, so the order of the four calls does not change the result.
     */
    public void bind(PaymentChannelItem item) {
        setCardImage(item.getCardType());
        setCardId(item);
        setCardChannel(item);
        setChangeCardVisible(item.isAvailable());
    }
}
