/*
 * Carries the display and state data of one package choice: twelve strings, four ints and two
 * flags. Chained setters each return this, so a caller can build an item in one expression.
 * Parceling writes BaseItem's state, then the strings, the ints and the two flags in one fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence. Adding, removing
 * or reordering a field means changing both methods together, or every later field reads the wrong
 * bytes.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class ChangePackageItem extends BaseItem {

    private String packageName;
    private String title;
    private String description;
    private String iconUrl;
    private String detail;
    private String validity;
    private String speed;
    private String data;
    private String voice;
    private String sms;
    private String price;
    private String period;
    private int count;
    private int position;
    private int duration;
    private int priority;
    private boolean selected;
    private boolean enabled;

    public ChangePackageItem(int position) {
        // Passes the fixed value 10 alongside the position to BaseItem; the string, number and
        // flag fields stay null, 0 and false until their setters are called.
        super(position, 10);
    }

    protected ChangePackageItem(Parcel in) {
        // super(in) must run first because writeToParcel puts BaseItem's state ahead of this
        // class's fields.
        super(in);
        packageName = in.readString();
        title = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        detail = in.readString();
        validity = in.readString();
        speed = in.readString();
        data = in.readString();
        voice = in.readString();
        sms = in.readString();
        price = in.readString();
        period = in.readString();
        // The four ints follow the twelve strings, matching writeToParcel's order: count,
        // position, duration, priority.
        count = in.readInt();
        position = in.readInt();
        duration = in.readInt();
        priority = in.readInt();
        // Booleans travel as single bytes, written as 1 or 0; any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    /**
     * Each setter here returns this, so calls chain, for example new
     * ChangePackageItem(0).setTitle(t).setPrice(p); none of them validates or copies its argument.
     */
    public ChangePackageItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ChangePackageItem setValidity(String validity) {
        this.validity = validity;
        return this;
    }

    public ChangePackageItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public ChangePackageItem setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ChangePackageItem setSpeed(String speed) {
        this.speed = speed;
        return this;
    }

    public ChangePackageItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public ChangePackageItem setCount(int count) {
        this.count = count;
        return this;
    }

    public ChangePackageItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public ChangePackageItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public ChangePackageItem setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return count;
    }

    public ChangePackageItem setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getValidity() {
        return validity;
    }

    public ChangePackageItem setData(String data) {
        this.data = data;
        return this;
    }

    public String getSpeed() {
        return speed;
    }

    public ChangePackageItem setVoice(String voice) {
        this.voice = voice;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChangePackageItem setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ChangePackageItem setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public ChangePackageItem setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public String getData() {
        return data;
    }

    public ChangePackageItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getVoice() {
        return voice;
    }

    public ChangePackageItem setPeriod(String period) {
        this.period = period;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDetail() {
        return detail;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor: BaseItem state, twelve strings,
        // four ints, then two flag bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeString(detail);
        dest.writeString(validity);
        dest.writeString(speed);
        dest.writeString(data);
        dest.writeString(voice);
        dest.writeString(sms);
        dest.writeString(price);
        dest.writeString(period);
        dest.writeInt(count);
        dest.writeInt(position);
        dest.writeInt(duration);
        dest.writeInt(priority);
        // selected and enabled are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Android looks up this public static CREATOR field to rebuild items from a parcel;
     * createFromParcel hands the parcel to the protected constructor, and newArray allocates a
     * typed array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ChangePackageItem> CREATOR = new Parcelable.Creator<ChangePackageItem>() {
        @Override
        public ChangePackageItem createFromParcel(Parcel in) {
            return new ChangePackageItem(in);
        }

        @Override
        public ChangePackageItem[] newArray(int size) {
            return new ChangePackageItem[size];
        }
    };
}
