/*
 * Carries a list of image URL strings for one list entry and parcels it after BaseItem's own
 * state.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ImageListItem extends BaseItem {

    /**
     * Starts as an empty list so the Parcel constructor has a non-null list to fill; field
     * initializers run after super(in) returns but before readStringList.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ImageListItem(int position) {
        super(position, 5);
    }

    protected ImageListItem(Parcel in) {
        super(in);
        in.readStringList(imageUrls);
    }

    public ImageListItem setImageUrls(List<String> imageUrls) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // in this item.
        this.imageUrls = imageUrls;
        return this;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(imageUrls);
    }

    public static final Parcelable.Creator<ImageListItem> CREATOR = new Parcelable.Creator<ImageListItem>() {
        @Override
        public ImageListItem createFromParcel(Parcel in) {
            return new ImageListItem(in);
        }

        @Override
        public ImageListItem[] newArray(int size) {
            return new ImageListItem[size];
        }
    };
}
