/*
 * Model for the terms-and-conditions row, carrying a terms document address and an accepted flag
 * that both travel through a Parcel. Neither field has an accessor or setter, so each keeps its
 * default or the value read back from a Parcel.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class PaymentChannelTermConditionItem extends BaseItem {

    /**
     * Every newly built item starts with this default address, while an item rebuilt from a Parcel
     * takes whatever address was written.
     */
    private String termsUrl = "https://service.example/static/media/terms-and-conditions.pdf";
    private boolean accepted = false;

    /**
     * Delegates to BaseItem's no-argument constructor. The position constructor below passes 11 as
     * BaseItem's second argument instead.
     */
    public PaymentChannelTermConditionItem() {
        super();
    }

    public PaymentChannelTermConditionItem(int position) {
        super(position, 11);
    }

    protected PaymentChannelTermConditionItem(Parcel in) {
        super(in);
        // Must mirror writeToParcel: BaseItem's part first, then the address, then the accepted
        // byte, where non-zero means true.
        termsUrl = in.readString();
        accepted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(termsUrl);
        dest.writeByte((byte) (accepted ? 1 : 0));
    }

    public static final Parcelable.Creator<PaymentChannelTermConditionItem> CREATOR = new Parcelable.Creator<PaymentChannelTermConditionItem>() {
        @Override
        public PaymentChannelTermConditionItem createFromParcel(Parcel in) {
            return new PaymentChannelTermConditionItem(in);
        }

        @Override
        public PaymentChannelTermConditionItem[] newArray(int size) {
            return new PaymentChannelTermConditionItem[size];
        }
    };
}
