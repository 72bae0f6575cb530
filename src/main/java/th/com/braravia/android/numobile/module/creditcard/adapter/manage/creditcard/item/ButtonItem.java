/*
 * BaseItem holding a single int button type, which is set through a chained setter and carried
 * through parceling after BaseItem's own data.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class ButtonItem extends BaseItem {

    /**
     * Stays -1 until setButtonType is called, and that value also survives a parcel round trip
     * unchanged.
     */
    private int buttonType = -1;

    public ButtonItem(int id) {
        super(id, 12);
    }

    protected ButtonItem(Parcel in) {
        super(in);
        buttonType = in.readInt();
    }

    public static final Parcelable.Creator<ButtonItem> CREATOR = new Parcelable.Creator<ButtonItem>() {
        @Override
        public ButtonItem createFromParcel(Parcel in) {
            return new ButtonItem(in);
        }

        @Override
        public ButtonItem[] newArray(int size) {
            return new ButtonItem[size];
        }
    };

    public ButtonItem setButtonType(int buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public int getButtonType() {
        return buttonType;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the base data, because the Parcel constructor reads it right after
        // super(in).
        dest.writeInt(buttonType);
    }

}
