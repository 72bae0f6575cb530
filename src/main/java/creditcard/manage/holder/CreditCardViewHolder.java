/*
 * Binds one saved payment method to a reusable card row. bind fills the number text, the channel
 * label and its color, the brand or RLP logo, and the active styling. It ends by toggling a
 * trailing flag chosen by the variant passed at construction. Every step sets each view it touches
 * in both branches, so a recycled row never keeps values from an earlier item. onViewCreated hands
 * the row's content frame to the onItemViewCreated hook from the base class.
 */
package creditcard.manage.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.extension.view.ViewExtensionsKt;

import app.common.PhoneFormatter;

import creditcard.manage.base.CreditCardBaseHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem;

/**
 * Row for one saved payment method. The method is the channel marker (RLP, CREDIT_CARD or
 * DEBIT_CARD), and the card type is the card brand.
 */
public final class CreditCardViewHolder extends CreditCardBaseHolder<CreditCardItem> {
    private static final String MASTER = "MASTER";
    private static final String VISA = "VISA";
    private static final String JCB = "JCB";
    private static final String CREDIT_CARD = "CREDIT_CARD";
    private static final String DEBIT_CARD = "DEBIT_CARD";
    private static final String RLP_CHANNEL = "RLP";
    /**
     * Fixed per holder; 10 makes bind use isHidden for the trailing flag, and any other value uses
     * isFrozen.
     */
    private final int variant;

    static {
        new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The base setup runs first, so the hook receives a view that has already been through it.
        super.onViewCreated(view);
        FrameLayout frameLayout = (FrameLayout) this.itemView.findViewById(ViewIds.credit_card_manage_content);
        onItemViewCreated(frameLayout);
    }

    public CreditCardViewHolder(ViewGroup viewGroup, int variant) {
        super(viewGroup, R.layout.credit_card_manage_view_holder_credit_card_v2);
        this.variant = variant;
    }

    public void bind(CreditCardItem creditCardItem) {
        View view = this.itemView;
        // 0 and 8 are View.VISIBLE and View.GONE; the channel label starts visible and is hidden
        // below when it has no text.
        int visibility = 0;
        if (isRabbitLinePay(creditCardItem.getMethod())) {
            TextView numberView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_credit_card_number);
            numberView.setText(this.itemView.getContext().getString(R.string.change_payment_rabbit_line_pay));
        } else {
            TextView numberView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_credit_card_number);
            // For non-RLP methods, the value shown is getHolderName passed through
            // formatCardNumber.
            numberView.setText(PhoneFormatter.formatCardNumber(creditCardItem.getHolderName()));
        }
        CharSequence paymentTypeLabel = getPaymentTypeLabel(creditCardItem.getMethod());
        TextView channelView;
        // The label is empty for RLP and for any method other than the two card types, so the
        // channel view is hidden in those cases.
        if (paymentTypeLabel == null || paymentTypeLabel.length() == 0) {
            channelView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_payment_channel);
            visibility = 8;
        } else {
            channelView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_payment_channel);
        }
        channelView.setVisibility(visibility);
        TextView channelTextView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_payment_channel);
        // The text is written even when the view is hidden, so a later visibility change would
        // show the current item's label.
        channelTextView.setText(getPaymentTypeLabel(creditCardItem.getMethod()));
        setChannelColor(creditCardItem.getMethod());
        setCardLogo(creditCardItem);
        applyActiveState(creditCardItem);
        if (10 == this.variant) {
            applyPrimaryFlag(creditCardItem);
        } else {
            applyDefaultFlag(creditCardItem);
        }
    }

    /**
     * Returns an empty string rather than null for unknown or null methods, which lets callers
     * test the length alone.
     */
    private final CharSequence getPaymentTypeLabel(String method) {
        if (CREDIT_CARD.equals(method)) {
            return this.itemView.getContext().getString(R.string.change_payment_credit_card);
        }
        if (DEBIT_CARD.equals(method)) {
            return this.itemView.getContext().getString(R.string.change_payment_debit_card);
        }
        return "";
    }

    /**
     * RLP gets the accent color and every other method gets the secondary color; both branches set
     * a color so a recycled row is reset.
     */
    private final void setChannelColor(String method) {
        int color;
        AppTextView channelView;
        if (isRabbitLinePay(method)) {
            channelView = (AppTextView) this.itemView.findViewById(ViewIds.credit_card_manage_tv_payment_channel);
            color = ContextCompat.getColor(this.itemView.getContext(), R.color.text_accent);
        } else {
            channelView = (AppTextView) this.itemView.findViewById(ViewIds.credit_card_manage_tv_payment_channel);
            color = ContextCompat.getColor(this.itemView.getContext(), R.color.text_secondary_white);
        }
        channelView.setTextColor(color);
    }

    /**
     * Clearing first means a row reused for a card with no known brand shows no logo rather than
     * the previous one.
     */
    private final void setCardLogo(CreditCardItem creditCardItem) {
        View view = this.itemView;
        String cardType = creditCardItem.getCardType();
        ((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_credit_card)).setImageDrawable(null);
        if (cardType != null) {
            // The hash codes pre-filter the strings and equals() confirms the match. A null or
            // unknown brand sets no image, so the logo stays cleared.
            int hashCode = cardType.hashCode();
            if (hashCode != -2027938206) {
                if (hashCode != 73257) {
                    if (hashCode == 2634817 && cardType.equals(VISA)) {
                        ((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_credit_card)).setImageResource(R.drawable.ic_credit_card_visa_v2);
                    }
                } else if (cardType.equals(JCB)) {
                    ((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_credit_card)).setImageResource(R.drawable.ic_credit_card_jcb_v2);
                }
            } else if (cardType.equals(MASTER)) {
                ((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_credit_card)).setImageResource(R.drawable.ic_credit_card_master_card_v2);
            }
        }
        // Checked after the brand lookup so the RLP logo replaces any brand image the card type
        // set.
        if (isRabbitLinePay(creditCardItem.getMethod())) {
            ((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_credit_card)).setImageResource(R.drawable.ic_rabbit_line_pay);
        }
    }

    private final boolean isRabbitLinePay(String method) {
        return RLP_CHANNEL.equals(method);
    }

    /**
     * When isDefaultCard is true, the number is drawn in the normal weight and primary color and
     * the active marker is gone. Otherwise it is bold, uses the accent color and shows the marker.
     */
    private final void applyActiveState(CreditCardItem creditCardItem) {
        View view = this.itemView;
        if (creditCardItem.isDefaultCard()) {
            AppTextView numberView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_credit_card_number);
            // Typeface.create with NORMAL clears the bold that the other branch may have left on a
            // recycled row.
            numberView.setTypeface(Typeface.create(numberView.getTypeface(), Typeface.NORMAL));
            numberView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_primary_white));
            ViewExtensionsKt.setGone((LinearLayout) view.findViewById(ViewIds.credit_card_manage_ll_active));
            return;
        }
        AppTextView numberView = (AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_credit_card_number);
        numberView.setTypeface(numberView.getTypeface(), Typeface.BOLD);
        numberView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_accent));
        ViewExtensionsKt.setVisible((LinearLayout) view.findViewById(ViewIds.credit_card_manage_ll_active));
    }

    /**
     * When isHidden is true, the more icon is gone and the default label shows; otherwise it is
     * the reverse. Exactly one of the two is visible after the call.
     */
    private final void applyPrimaryFlag(CreditCardItem creditCardItem) {
        View view = this.itemView;
        if (creditCardItem.isHidden()) {
            ViewExtensionsKt.setGone((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_more));
            ViewExtensionsKt.setVisible((AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_default));
            return;
        }
        ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_more));
        ViewExtensionsKt.setGone((AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_default));
    }

    /**
     * Same toggle as applyPrimaryFlag, but keyed on isFrozen. It is used for every variant other
     * than 10.
     */
    private final void applyDefaultFlag(CreditCardItem creditCardItem) {
        View view = this.itemView;
        if (creditCardItem.isFrozen()) {
            ViewExtensionsKt.setGone((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_more));
            ViewExtensionsKt.setVisible((AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_default));
            return;
        }
        ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.credit_card_manage_ic_more));
        ViewExtensionsKt.setGone((AppTextView) view.findViewById(ViewIds.credit_card_manage_tv_default));
    }
}
