/*
 * Holds one message string for a list entry and carries it across Android parcels. It writes
 * BaseItem's state first and the message after it, so the two read back in the same order.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class AlertItem extends BaseItem {

    private String message;

    public AlertItem(int position) {
        // Passes the fixed value 11 with the position; each item class shown here passes its own
        // distinct value.
        super(position, 11);
    }

    protected AlertItem(Parcel in) {
        super(in);
        message = in.readString();
    }

    public AlertItem setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<AlertItem> CREATOR = new Parcelable.Creator<AlertItem>() {
        @Override
        public AlertItem createFromParcel(Parcel in) {
            return new AlertItem(in);
        }

        @Override
        public AlertItem[] newArray(int size) {
            return new AlertItem[size];
        }
    };
}
