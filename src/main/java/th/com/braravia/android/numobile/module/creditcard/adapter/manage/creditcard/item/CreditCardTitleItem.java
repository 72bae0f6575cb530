/*
 * A list item with no fields of its own that marks a heading row. It only passes its id and view
 * type 10 to BaseItem and restores itself through BaseItem's parcel constructor.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

/**
 * Heading row of the card list (view type 10); CreditCardTitleHolder shows its layout's text.
 */
public class CreditCardTitleItem extends BaseItem {

    public CreditCardTitleItem(int id) {
        super(id, 10);
    }

    protected CreditCardTitleItem(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild the item from a Parcel, for example when a saved list of items is
     * restored.
     */
    public static final Parcelable.Creator<CreditCardTitleItem> CREATOR = new Parcelable.Creator<CreditCardTitleItem>() {
        @Override
        public CreditCardTitleItem createFromParcel(Parcel in) {
            return new CreditCardTitleItem(in);
        }

        @Override
        public CreditCardTitleItem[] newArray(int size) {
            return new CreditCardTitleItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
