/*
 * Immutable record of a name, weight, count and timestamp that Android can pass between components
 * as a Parcelable. writeToParcel writes the four fields as string, float, int, long, and the
 * Parcel constructor reads them back in that same order, so both must change together. The
 * no-argument constructor goes through the mask constructor with every bit set, giving an empty
 * name and zeros.
 */
package com.braravia.common.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinSubModel implements KParcelable {
    public static final Companion Companion = new Companion(null);
   /**
    * Android looks up this static CREATOR to rebuild instances. It delegates to the Parcel
    * constructor.
    */
   public static final Parcelable.Creator<KotlinSubModel> CREATOR=new Parcelable.Creator<KotlinSubModel>(){
             @Override
             public KotlinSubModel createFromParcel(Parcel source){
        return (new KotlinSubModel(source));    }

      @Override
      public KotlinSubModel[] newArray(int size) {
         return (new KotlinSubModel[size]);
      }
   };
    
    private final String name;

    private final float weight;

    private final int count;

    private final long timestamp;

    @Override
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(name);
        dest.writeFloat(weight);
        dest.writeInt(count);
        dest.writeLong(timestamp);
    }

    public KotlinSubModel(String name, float weight, int count, long timestamp) {
        this.name = name;
        this.weight = weight;
        this.count = count;
        this.timestamp = timestamp;
    }

    public KotlinSubModel() {
        // A mask of 15 sets bits 1, 2, 4 and 8, so the null name becomes "" and each number
        // becomes zero.
        this(null, 0.0F, 0, 0L, 15, null);
    }

    
    public KotlinSubModel(Parcel source) {
        // Java evaluates arguments left to right, so the reads consume the parcel in the order
        // they were written.
        this(readNonNullString(source), source.readFloat(), source.readInt(), source.readLong());
    }

    // Reads the string field and fails if the parcel held null, as the non-null property requires.
    private static String readNonNullString(Parcel source) {
        String value = source.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "source.readString()");
        return value;
    }
    
    // Applies the defaults for every parameter whose bit is set in the mask.
    public KotlinSubModel(String name, float weight, int count, long timestamp, int mask, DefaultConstructorMarker marker) {
        // With mask 5 (1|4), name becomes "" and count becomes 0, while the given weight and
        // timestamp are kept.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0.0F : weight, (mask & 4) != 0 ? 0 : count, (mask & 8) != 0 ? 0L : timestamp);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
