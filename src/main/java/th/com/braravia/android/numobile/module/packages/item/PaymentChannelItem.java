/*
 * Describes one payment option with four strings and an availability flag, set through chained
 * setters and carried through Android parcels. writeToParcel writes BaseItem's state, then name,
 * code, description, cardType and the flag. The Parcel constructor reads them in that same order.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class PaymentChannelItem extends BaseItem {

    private String name;
    private String code;
    private String description;
    private String cardType;
    private boolean available;

    public PaymentChannelItem(int position) {
        // Passes the fixed value 8 with the position; available starts false until
        // setAvailable(true) is called.
        super(position, 8);
    }

    protected PaymentChannelItem(Parcel in) {
        super(in);
        name = in.readString();
        code = in.readString();
        description = in.readString();
        cardType = in.readString();
        // The flag is one byte: written as 1 or 0 and read back as true for any nonzero value.
        available = in.readByte() != 0;
    }

    public PaymentChannelItem setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Returns this so it chains with the other setters, for example new
     * PaymentChannelItem(0).setName(n).setAvailable(true).
     */
    public PaymentChannelItem setAvailable(boolean available) {
        this.available = available;
        return this;
    }

    public PaymentChannelItem setName(String name) {
        this.name = name;
        return this;
    }

    public PaymentChannelItem setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCode() {
        return code;
    }

    public PaymentChannelItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written before this class's fields to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(cardType);
        dest.writeByte((byte) (available ? 1 : 0));
    }

    /**
     * Android uses this CREATOR to unparcel; it delegates to the protected Parcel constructor.
     */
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
