/*
 * Model for one payment-channel row, holding a lane code and a selected flag. Its chainable
 * setters let the factory build each item in a single expression, and both fields are written to
 * and read from a Parcel in matching order.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class PaymentChannelItem extends BaseItem {

    /**
     * The empty default is unrecognised by the holder, which shows it as an empty title with the
     * default card icon.
     */
    private String paymentLane = "";
    private boolean selected = false;

    public PaymentChannelItem(int position) {
        super(position, 10);
    }

    protected PaymentChannelItem(Parcel in) {
        super(in);
        // Reads back after BaseItem's fields, in the order writeToParcel wrote them. The lane
        // string comes first, then the selected byte, where non-zero means true.
        paymentLane = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Returns this so calls chain after the constructor, as in new
     * PaymentChannelItem(0).setPaymentLane("CREDIT_CARD").setSelected(true).
     */
    public PaymentChannelItem setPaymentLane(String paymentLane) {
        this.paymentLane = paymentLane;
        return this;
    }

    public PaymentChannelItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getPaymentLane() {
        return paymentLane;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentLane);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Parcelable.Creator<PaymentChannelItem> CREATOR = new Parcelable.Creator<PaymentChannelItem>() {
        @Override
        public PaymentChannelItem createFromParcel(Parcel in) {
            return new PaymentChannelItem(in);
        }

        @Override
        public PaymentChannelItem[] newArray(int size) {
            return new PaymentChannelItem[size];
        }
    };
}
