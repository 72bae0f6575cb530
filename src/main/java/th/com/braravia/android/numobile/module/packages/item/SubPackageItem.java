/*
 * Holds a name, code and description for one list entry and parcels them after BaseItem's state.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class SubPackageItem extends BaseItem {

    private String name;
    private String code;
    private String description;

    public SubPackageItem(int position) {
        // Passes the fixed value 4 with the position; all three strings stay null until set.
        super(position, 4);
    }

    protected SubPackageItem(Parcel in) {
        super(in);
        // Reads name, code, description in the order writeToParcel writes them; both methods must
        // change together.
        name = in.readString();
        code = in.readString();
        description = in.readString();
    }

    /**
     * Setters return this so they chain, and accept null, which writeString and readString carry
     * through unchanged.
     */
    public SubPackageItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public SubPackageItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public SubPackageItem setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(description);
    }

    /**
     * Android finds this CREATOR to rebuild the item; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SubPackageItem> CREATOR = new Parcelable.Creator<SubPackageItem>() {
        @Override
        public SubPackageItem createFromParcel(Parcel in) {
            return new SubPackageItem(in);
        }

        @Override
        public SubPackageItem[] newArray(int size) {
            return new SubPackageItem[size];
        }
    };
}
