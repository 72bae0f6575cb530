/*
 * Holds the immutable settings for the capture-and-crop flow: a source string, the output width
 * and height, thumbnail sizes and the file name used for saved images. It travels as a Parcelable
 * under "key_option" from CameraActivity's intent into CropActivity. writeToParcel and the Parcel
 * constructor must keep the same field order: source, width, height, thumbWidth, thumbHeight,
 * fileName.
 */
package th.com.braravia.android.numobile.module.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraOption implements KParcelable {
   public static final Parcelable.Creator<CameraOption> CREATOR;
   private final String source;
   private final int width;
   private final int height;
   private final int thumbWidth;
   private final int thumbHeight;
   private final String fileName;

   public final String getSource() {
      return this.source;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getWidth() {
      return this.width;
   }

   public final String getFileName() {
      return this.fileName;
   }

   @Override
   public int describeContents() {
      return KParcelable.ParcelableDefaults.describeContents(this);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order must match the reads in CameraOption(Parcel); swapping two int writes would
      // silently swap sizes on the other side.
      dest.writeString(this.source);
      dest.writeInt(this.width);
      dest.writeInt(this.height);
      dest.writeInt(this.thumbWidth);
      dest.writeInt(this.thumbHeight);
      dest.writeString(this.fileName);
   }

   public CameraOption(Parcel parcel) {
      this(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString());
   }

   public CameraOption(String source, int width, int height, int thumbWidth, int thumbHeight, String fileName) {
      this.source = source;
      this.width = width;
      this.height = height;
      this.thumbWidth = thumbWidth;
      this.thumbHeight = thumbHeight;
      this.fileName = fileName;
   }

   // Uses the default value for every argument whose bit is set in the mask.
   public CameraOption(String source, int width, int height, int thumbWidth, int thumbHeight, String fileName, int mask, DefaultConstructorMarker marker) {
      this(source, (mask & 2) != 0 ? 600 : width, (mask & 4) != 0 ? 800 : height, (mask & 8) != 0 ? 200 : thumbWidth, (mask & 16) != 0 ? 200 : thumbHeight, (mask & 32) != 0 ? "profile_temp.jpeg" : fileName);
   }

   static {

      new CameraOption.Companion(null);
      // Lets the platform rebuild a CameraOption from a Parcel through the Parcel constructor, for
      // example when reading the "key_option" extra.
      CREATOR = new Parcelable.Creator<CameraOption>() {
         @Override
         public CameraOption createFromParcel(Parcel in) {
            return new CameraOption(in);
         }

         @Override
         public CameraOption[] newArray(int size) {
            return new CameraOption[size];
         }
      };
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
