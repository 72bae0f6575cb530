/*
 * List item model for the pay-button row. It holds one enabled flag that the button holder reads
 * on bind, and it can be written to and rebuilt from a Parcel.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class PaymentChannelButtonItem extends BaseItem {

    private boolean enabled = false;

    public PaymentChannelButtonItem(int position) {
        // Passes 12 as BaseItem's second argument, distinct from the 10 and 11 that the other
        // items in this package pass.
        super(position, 12);
    }

    protected PaymentChannelButtonItem(Parcel in) {
        super(in);
        // Reads fields in the same order writeToParcel writes them: BaseItem's part first, then
        // the flag as one byte. Any non-zero byte reads as true.
        enabled = in.readByte() != 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Parcelable.Creator<PaymentChannelButtonItem> CREATOR = new Parcelable.Creator<PaymentChannelButtonItem>() {
        @Override
        public PaymentChannelButtonItem createFromParcel(Parcel in) {
            return new PaymentChannelButtonItem(in);
        }

        @Override
        public PaymentChannelButtonItem[] newArray(int size) {
            return new PaymentChannelButtonItem[size];
        }
    };
}
