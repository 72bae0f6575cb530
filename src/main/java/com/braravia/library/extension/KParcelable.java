/*
 * Parcelable variant whose nested helper supplies describeContents as 0, meaning the parcel holds
 * no special objects such as file descriptors.
 */
package com.braravia.library.extension;

import android.os.Parcelable;

public interface KParcelable extends Parcelable {

    final class ParcelableDefaults {
        public static int describeContents(KParcelable parcelable) {
            return 0;
        }
    }

}
