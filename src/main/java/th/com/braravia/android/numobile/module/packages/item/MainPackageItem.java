/*
 * Holds a title and subtitle for one list entry and parcels them, in that order, after BaseItem's
 * state.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class MainPackageItem extends BaseItem {

    private String title;
    private String subtitle;

    public MainPackageItem(int position) {
        // Passes the fixed value 3 with the position; title and subtitle stay null until set.
        super(position, 3);
    }

    protected MainPackageItem(Parcel in) {
        super(in);
        // Reads title then subtitle, the same order writeToParcel writes them; swapping either
        // side alone would exchange the two values on restore.
        title = in.readString();
        subtitle = in.readString();
    }

    public MainPackageItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public MainPackageItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    /**
     * Required by Android to recreate the item; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MainPackageItem> CREATOR = new Parcelable.Creator<MainPackageItem>() {
        @Override
        public MainPackageItem createFromParcel(Parcel in) {
            return new MainPackageItem(in);
        }

        @Override
        public MainPackageItem[] newArray(int size) {
            return new MainPackageItem[size];
        }
    };
}
