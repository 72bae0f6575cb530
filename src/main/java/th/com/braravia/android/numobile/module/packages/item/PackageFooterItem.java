/*
 * Carries a list of note strings for one list entry and parcels it after BaseItem's state.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class PackageFooterItem extends BaseItem {

    /**
     * Initialised empty so readStringList in the Parcel constructor has a list to fill; the
     * initializer runs right after super(in).
     */
    private List<String> notes = new ArrayList<>();

    public PackageFooterItem(int position) {
        // Passes the fixed value 12 with the position.
        super(position, 12);
    }

    protected PackageFooterItem(Parcel in) {
        super(in);
        in.readStringList(notes);
    }

    public PackageFooterItem setNotes(List<String> notes) {
        // Stores the given list reference itself, so the caller and this item share one list.
        this.notes = notes;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(notes);
    }

    public static final Parcelable.Creator<PackageFooterItem> CREATOR = new Parcelable.Creator<PackageFooterItem>() {
        @Override
        public PackageFooterItem createFromParcel(Parcel in) {
            return new PackageFooterItem(in);
        }

        @Override
        public PackageFooterItem[] newArray(int size) {
            return new PackageFooterItem[size];
        }
    };
}
