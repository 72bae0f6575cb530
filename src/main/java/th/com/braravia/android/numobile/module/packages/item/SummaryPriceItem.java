/*
 * Holds one price string for a list entry and parcels it after BaseItem's state.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class SummaryPriceItem extends BaseItem {

    private String price;

    public SummaryPriceItem(int position) {
        // Passes the fixed value 7 with the position; price is null until setPrice is called.
        super(position, 7);
    }

    protected SummaryPriceItem(Parcel in) {
        super(in);
        // Price is read after super(in) because writeToParcel writes it after BaseItem's fields.
        price = in.readString();
    }

    /**
     * The price is kept as text, so no numeric parsing, formatting or rounding happens here.
     */
    public SummaryPriceItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(price);
    }

    /**
     * createFromParcel rebuilds through the protected constructor.
     */
    public static final Parcelable.Creator<SummaryPriceItem> CREATOR = new Parcelable.Creator<SummaryPriceItem>() {
        @Override
        public SummaryPriceItem createFromParcel(Parcel in) {
            return new SummaryPriceItem(in);
        }

        @Override
        public SummaryPriceItem[] newArray(int size) {
            return new SummaryPriceItem[size];
        }
    };
}
