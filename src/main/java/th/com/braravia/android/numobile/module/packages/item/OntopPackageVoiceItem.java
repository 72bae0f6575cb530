/*
 * Holds nine string fields for one package offer on top of BaseItem's state and moves them through
 * Android parcels. writeToParcel emits BaseItem's state, then title, subtitle, speed, data,
 * validity, price, voice, period and packageId. The Parcel constructor reads that exact sequence,
 * so any field added to one method must be added at the same place in the other.
 */
package th.com.braravia.android.numobile.module.packages.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class OntopPackageVoiceItem extends BaseItem {

    private String title;
    private String subtitle;
    private String speed;
    private String data;
    private String validity;
    private String price;
    private String voice;
    private String period;
    private String packageId;

    public OntopPackageVoiceItem(int position) {
        // Passes the fixed value 13 with the position; each item class shown here passes its own
        // value.
        super(position, 13);
    }

    protected OntopPackageVoiceItem(Parcel in) {
        // Restores fields in write order; a missing or extra read would hand each later field its
        // neighbour's value.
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

    /**
     * Setters return this for chaining and store the argument as given, null included.
     */
    public OntopPackageVoiceItem setVoice(String voice) {
        this.voice = voice;
        return this;
    }

    public OntopPackageVoiceItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getVoice() {
        return voice;
    }

    public OntopPackageVoiceItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public OntopPackageVoiceItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public OntopPackageVoiceItem setSpeed(String speed) {
        this.speed = speed;
        return this;
    }

    public String getSpeed() {
        return speed;
    }

    public OntopPackageVoiceItem setValidity(String validity) {
        this.validity = validity;
        return this;
    }

    public OntopPackageVoiceItem setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returning 0 flags no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseItem writes first so the Parcel constructor's super(in) finds its data at the start.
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
     * createFromParcel builds through the protected constructor; newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<OntopPackageVoiceItem> CREATOR = new Parcelable.Creator<OntopPackageVoiceItem>() {
        @Override
        public OntopPackageVoiceItem createFromParcel(Parcel in) {
            return new OntopPackageVoiceItem(in);
        }

        @Override
        public OntopPackageVoiceItem[] newArray(int size) {
            return new OntopPackageVoiceItem[size];
        }
    };
}
