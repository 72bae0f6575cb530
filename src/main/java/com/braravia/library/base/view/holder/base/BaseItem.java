/*
 * Holds a list item's id and view type and carries both through a Parcel: writeToParcel writes the
 * long id and then the int type, and the Parcel constructor reads them back in that same order.
 */
package com.braravia.library.base.view.holder.base;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseItem implements Parcelable {

    private long itemId;
    private int viewType;

    public BaseItem() {
    }

    public BaseItem(long itemId, int viewType) {
        this.itemId = itemId;
        this.viewType = viewType;
    }

    /**
     * Subclasses that add fields must read them after this constructor runs, in the same order
     * their writeToParcel writes them after calling super.
     */
    protected BaseItem(Parcel in) {
        itemId = in.readLong();
        viewType = in.readInt();
    }

    public long getItemId() {
        return itemId;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeInt(viewType);
    }

}
