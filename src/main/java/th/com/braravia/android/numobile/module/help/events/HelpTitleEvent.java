/*
 * Immutable event carrying one title string, with value equality on that title and parcel support
 * through KParcelable. The Parcel constructor and writeToParcel move only the title. CREATOR
 * rebuilds events from a parcel through that constructor.
 */
package th.com.braravia.android.numobile.module.help.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.KParcelable.ParcelableDefaults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpTitleEvent implements KParcelable {

    static {
        // Runs once when the class is loaded and discards the Companion it creates.
        new Companion(null);
    }

    private final String title;

    public HelpTitleEvent(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public HelpTitleEvent(Parcel in) {
        String title = in.readString();
        // Throws if the string read from the parcel is null, so an event rebuilt from a parcel
        // always has a non-null title.
        Intrinsics.checkExpressionValueIsNotNull((Object) title, "source.readString()");
        this.title = title;
    }

    @Override
    public int describeContents() {
        return ParcelableDefaults.describeContents(this);
    }

    public static final Parcelable.Creator<HelpTitleEvent> CREATOR = new Parcelable.Creator<HelpTitleEvent>() {
        @Override
        public HelpTitleEvent createFromParcel(Parcel in) {
            return new HelpTitleEvent(in);
        }

        @Override
        public HelpTitleEvent[] newArray(int size) {
            return new HelpTitleEvent[size];
        }
    };

    @Override
    public String toString() {
        return "HelpTitleEvent(title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null title, which agrees with equals, where two events with null titles
        // are equal.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only another HelpTitleEvent with an equal
        // title, compared null-safely, matches.
        if (this != obj) {
            if (obj instanceof HelpTitleEvent) {
                HelpTitleEvent other = (HelpTitleEvent) obj;
                if (Intrinsics.areEqual((Object) title, (Object) other.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
