/*
 * Carries a platform string, a payFor string and a list of package ids for Gson, keyed by
 * @SerializedName, and for Parcel transport. The masked constructor supplies defaults of
 * "android", "onetimemanual" and an empty list. Parcel transfer writes the two strings with
 * writeString and the list with writeStringList, then reads them back in the same order, the list
 * through ParcelExtKt.readStringList. equals and hashCode include the list, so its contents and
 * their order affect both.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneTimeRlpPaymentBody
  implements KParcelable
{
  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<OneTimeRlpPaymentBody> CREATOR = new Parcelable.Creator()
  {
    @Override
    public OneTimeRlpPaymentBody createFromParcel(Parcel source)
    {
      return new OneTimeRlpPaymentBody(source);
    }
    
    @Override
    public OneTimeRlpPaymentBody[] newArray(int size)
    {
      return new OneTimeRlpPaymentBody[size];
    }
  };
  @SerializedName("platform")
  private String platform;
  @SerializedName("payFor")
  private String payFor;
  @SerializedName("packageIds")
  private List<String> packageIds;
  
  public OneTimeRlpPaymentBody()
  {
    // 7 sets all three mask bits: platform becomes "android", payFor becomes "onetimemanual", and
    // packageIds comes from CollectionsKt.emptyList().
    this(null, null, null, 7, null);
  }
  
  public OneTimeRlpPaymentBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString(), ParcelExtKt.readStringList(parcel));
  }
  
  public OneTimeRlpPaymentBody(String platform, String payFor, List<String> packageIds)
  {
    this.platform = platform;
    this.payFor = payFor;
    this.packageIds = packageIds;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public OneTimeRlpPaymentBody(String platform, String payFor, List<String> packageIds, int mask, DefaultConstructorMarker marker)
  {
    // With mask 2 only payFor is replaced, by "onetimemanual", while platform and packageIds keep
    // the passed values; a clear bit keeps a null argument as null.
    this((mask & 1) != 0 ? "android" : platform, (mask & 2) != 0 ? "onetimemanual" : payFor, (mask & 4) != 0 ? CollectionsKt.emptyList() : packageIds);
  }
  
  public final void setPayFor(String payFor)
  {
    this.payFor = payFor;
  }
  
  /**
   * Stores the caller's list reference as it is, so later changes the caller makes to that list
   * show up in equals, hashCode and the serialized body.
   */
  public final void setPackageIds(List<String> packageIds)
  {
    this.packageIds = packageIds;
  }
  
  @Override
  public int describeContents()
  {
    return KParcelable.ParcelableDefaults.describeContents(this);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other) {
      if ((other instanceof OneTimeRlpPaymentBody))
      {
        OneTimeRlpPaymentBody body = (OneTimeRlpPaymentBody)other;
        // The list comparison goes to List.equals, which depends on order: lists ["a", "b"] and
        // ["b", "a"] make the bodies unequal.
        if ((Intrinsics.areEqual((Object)this.platform, (Object)body.platform)) && (Intrinsics.areEqual((Object)this.payFor, (Object)body.payFor)) && (Intrinsics.areEqual(this.packageIds, body.packageIds))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int result = this.platform != null ? this.platform.hashCode() : 0;
    result = result * 31 + (this.payFor != null ? this.payFor.hashCode() : 0);
    // List.hashCode also depends on element order, which keeps the hash consistent with the list
    // comparison in equals.
    result = result * 31 + (this.packageIds != null ? this.packageIds.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "OneTimeRlpPaymentBody(platform=" + this.platform + ", payFor=" + this.payFor + ", packageIds=" + this.packageIds + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The list is written last because the Parcel constructor reads it third, after the two
    // strings.
    parcel.writeString(this.platform);
    parcel.writeString(this.payFor);
    parcel.writeStringList(this.packageIds);
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
