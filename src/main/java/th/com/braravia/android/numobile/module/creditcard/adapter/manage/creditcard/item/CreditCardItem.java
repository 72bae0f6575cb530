/*
 * Describes one stored card for a card list: number, holder name, type, nickname and method as
 * strings, plus six flags for default, selected, verified, active, frozen and hidden. Callers
 * build it with the id constructor and chain setters that each return the item. Nickname,
 * selected, verified and active have setters but no getter in this class. Parceling writes
 * BaseItem's data first and then this class's fields in one fixed order, which the Parcel
 * constructor mirrors.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class CreditCardItem extends BaseItem {

    /**
     * The strings start empty rather than null, so their getters return "" until a setter gives
     * them another value.
     */
    private String cardNumber = "";
    private String holderName = "";
    private String cardType = "";
    /**
     * A new item counts as the default card and as active, while the other four flags start false.
     */
    private boolean defaultCard = true;
    private boolean selected = false;
    private boolean verified = false;
    private boolean active = true;
    private boolean frozen = false;
    private boolean hidden = false;
    private String nickname = "";
    private String method = "";

    public CreditCardItem(int id) {
        super(id, 11);
    }

    /**
     * Reads four strings (nickname last of them), then six flag bytes, then method. This
     * order differs from the field declarations and must match writeToParcel exactly.
     */
    protected CreditCardItem(Parcel in) {
        // Base data must be read first because writeToParcel calls super.writeToParcel before
        // writing any field of this class.
        super(in);
        cardNumber = in.readString();
        holderName = in.readString();
        cardType = in.readString();
        nickname = in.readString();
        // Each flag byte is written as 1 or 0; the != 0 test turns any nonzero byte into true.
        defaultCard = in.readByte() != 0;
        selected = in.readByte() != 0;
        verified = in.readByte() != 0;
        active = in.readByte() != 0;
        frozen = in.readByte() != 0;
        hidden = in.readByte() != 0;
        method = in.readString();
    }

    public static final Parcelable.Creator<CreditCardItem> CREATOR = new Parcelable.Creator<CreditCardItem>() {
        @Override
        public CreditCardItem createFromParcel(Parcel in) {
            return new CreditCardItem(in);
        }

        @Override
        public CreditCardItem[] newArray(int size) {
            return new CreditCardItem[size];
        }
    };

    /**
     * Returns this so calls chain, for example new
     * CreditCardItem(id).setCardNumber(n).setDefaultCard(false). The same holds for every set
     * method below.
     */
    public CreditCardItem setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public CreditCardItem setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
        return this;
    }

    public CreditCardItem setHolderName(String holderName) {
        this.holderName = holderName;
        return this;
    }

    public CreditCardItem setFrozen(boolean frozen) {
        this.frozen = frozen;
        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CreditCardItem setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public CreditCardItem setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public String getHolderName() {
        return holderName;
    }

    public CreditCardItem setMethod(String method) {
        this.method = method;
        return this;
    }

    public CreditCardItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public String getCardType() {
        return cardType;
    }

    public CreditCardItem setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public CreditCardItem setVerified(boolean verified) {
        this.verified = verified;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public CreditCardItem ignoreString(String ignoreString) {
        return this;
    }

    public CreditCardItem setActive(boolean active) {
        this.active = active;
        return this;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Adding a field means adding its write here and its read at the same position in the
        // Parcel constructor. Otherwise every later value is read from the wrong slot.
        dest.writeString(cardNumber);
        dest.writeString(holderName);
        dest.writeString(cardType);
        dest.writeString(nickname);
        dest.writeByte((byte) (defaultCard ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (frozen ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        // method goes after the flags, matching the last read in the Parcel constructor.
        dest.writeString(method);
    }

}
