/*
 * Carries nine string fields describing one package offer, plus BaseItem's state, with setters
 * that return this so calls chain. Parceling writes BaseItem first, then title, subtitle, speed,
 * data, validity, price, voice, period and packageId. The Parcel constructor reads them back in
 * that same order, so both methods must change together.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class OntopPackageInternetItem extends BaseItem {

    private String title;
    private String subtitle;
    private String speed;
    private String data;
    private String validity;
    private String price;
    private String voice;
    private String period;
    private String packageId;

    public OntopPackageInternetItem(int position) {
        // Passes the fixed value 14 with the position; every string field is null until set.
        super(position, 14);
    }

    protected OntopPackageInternetItem(Parcel in) {
        // BaseItem's fields come first in the parcel, so super(in) must read them before any field
        // of this class.
        super(in);
        title = in.readString();
        subtitle = in.readString();
        speed = in.readString();
        data = in.readString();
        validity = in.readString();
        price = in.readString();
        voice = in.readString();
        period = in.readString();
        packageId = in.readString();
    }

    public OntopPackageInternetItem setValidity(String validity) {
        this.validity = validity;
        return this;
    }

    public OntopPackageInternetItem setSpeed(String speed) {
        this.speed = speed;
        return this;
    }

    public String getValidity() {
        return validity;
    }

    public OntopPackageInternetItem setData(String data) {
        this.data = data;
        return this;
    }

    public String getSpeed() {
        return speed;
    }

    public OntopPackageInternetItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * packageId travels last in the parcel; null is accepted, since writeString and readString
     * carry null through.
     */
    public OntopPackageInternetItem setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public OntopPackageInternetItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public OntopPackageInternetItem setVoice(String voice) {
        this.voice = voice;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public OntopPackageInternetItem setPeriod(String period) {
        this.period = period;
        return this;
    }

    public String getVoice() {
        return voice;
    }

    public String getPeriod() {
        return period;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor field for field; adding a write without the
        // matching read shifts every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(speed);
        dest.writeString(data);
        dest.writeString(validity);
        dest.writeString(price);
        dest.writeString(voice);
        dest.writeString(period);
        dest.writeString(packageId);
    }

    /**
     * Android reads this static CREATOR to unparcel items; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<OntopPackageInternetItem> CREATOR = new Parcelable.Creator<OntopPackageInternetItem>() {
        @Override
        public OntopPackageInternetItem createFromParcel(Parcel in) {
            return new OntopPackageInternetItem(in);
        }

        @Override
        public OntopPackageInternetItem[] newArray(int size) {
            return new OntopPackageInternetItem[size];
        }
    };
}
