/*
 * Request body holding one platform string. Gson serializes it under the key platform, and Android
 * components can pass it as a Parcelable. The no-arg constructor goes through the mask constructor
 * to set "android". Parcel round trips depend on writeToParcel and readPlatform using the same
 * single string slot. Equality, hashing and text form use only platform.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetryRecurringBody implements KParcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel; it calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RetryRecurringBody> CREATOR;
    public static final Companion Companion;
    @SerializedName("platform")
    private String platform;

    public int describeContents() {
        // Returns whatever the KParcelable default helper gives rather than a value chosen here.
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    public RetryRecurringBody(String platform) {
        this.platform = platform;
    }

    // Falls back to "android" when bit 1 of the mask marks the platform as omitted.
    public RetryRecurringBody(String platform, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "android" : platform);
    }

    public RetryRecurringBody() {
        // A mask of 1 marks platform as omitted, so the passed null is ignored and platform
        // becomes "android".
        this(null, 1, null);
    }

    public RetryRecurringBody(Parcel parcel) {
        // Reads back the one string that writeToParcel wrote, so the two methods must stay in the
        // same order.
        this(readPlatform(parcel));
    }

    private static String readPlatform(Parcel parcel) {
        String readString = parcel.readString();
        // Throws IllegalStateException when the string read is null, so platform rebuilt from a
        // Parcel is never null.
        Intrinsics.checkExpressionValueIsNotNull((Object) readString, "source.readString()");
        return readString;
    }

    static {
        Companion = new Companion(null);
        CREATOR = new Parcelable.Creator<RetryRecurringBody>() {
            public RetryRecurringBody createFromParcel(Parcel parcel) {
                return new RetryRecurringBody(parcel);
            }

            public RetryRecurringBody[] newArray(int size) {
                // Every element of the returned array starts as null.
                return new RetryRecurringBody[size];
            }
        };
    }

    public boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof RetryRecurringBody) && Intrinsics.areEqual((Object) this.platform, (Object) ((RetryRecurringBody) other).platform));
        } else {
            return true;
        }
    }

    public int hashCode() {
        String platform = this.platform;
        if (platform != null) {
            return platform.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "RetryRecurringBody(platform=" + this.platform + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes platform as it stands, including null; readPlatform reads the same slot back.
        parcel.writeString(this.platform);
    }

    /**
     * Has no members; the static block creates its single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
