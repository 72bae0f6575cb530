/*
 * Carries one payment history row: a success flag, a highlight flag, and the date, reference and
 * amount as display strings. Chained setters fill it after the id constructor. writeToParcel and
 * the Parcel constructor move BaseItem's data first, then the two flags as bytes, then the three
 * strings. CREATOR rebuilds items through that constructor.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.history.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class PaymentHistoryItem extends BaseItem {

    /**
     * Both flags default to true and the strings default to empty, so an item built without
     * setters counts as successful and highlighted.
     */
    private boolean successful = true;
    private boolean highlighted = true;
    private String date = "";
    private String reference = "";
    private String amount = "";

    public PaymentHistoryItem(int id) {
        super(id, 11);
    }

    protected PaymentHistoryItem(Parcel in) {
        super(in);
        // Reads in exactly the order writeToParcel writes: base data, successful, highlighted,
        // date, reference, amount. Any nonzero byte reads as true. Swapping two reads of the same
        // type would mix up values without raising any error.
        successful = in.readByte() != 0;
        highlighted = in.readByte() != 0;
        date = in.readString();
        reference = in.readString();
        amount = in.readString();
    }

    public static final Parcelable.Creator<PaymentHistoryItem> CREATOR = new Parcelable.Creator<PaymentHistoryItem>() {
        @Override
        public PaymentHistoryItem createFromParcel(Parcel in) {
            return new PaymentHistoryItem(in);
        }

        @Override
        public PaymentHistoryItem[] newArray(int size) {
            return new PaymentHistoryItem[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public PaymentHistoryItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PaymentHistoryItem setReference(String reference) {
        this.reference = reference;
        return this;
    }

    public PaymentHistoryItem setDate(String date) {
        this.date = date;
        return this;
    }

    public PaymentHistoryItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public PaymentHistoryItem setSuccessful(boolean successful) {
        this.successful = successful;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeString(date);
        dest.writeString(reference);
        dest.writeString(amount);
    }
}
