/*
 * Holds seven strings that Gson serializes under their @SerializedName keys and that Android can
 * carry through a Parcel. Instances come from the seven-argument constructor, from the masked
 * constructor that swaps chosen arguments for defaults, or from a Parcel through the anonymous
 * CREATOR. writeToParcel and the Parcel constructor share one field order: packageId, cardType,
 * mobile, paidMobile, cardRef, platform, method. Setters exist for six fields but platform has
 * none, so code in this class sets it only through a constructor. equals and hashCode cover all
 * seven fields.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnTopPaymentBody
  implements KParcelable
{
  /**
   * Companion declares no members here; this static instance is all it provides.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Android finds this public static field by name to unmarshal instances; createFromParcel passes
   * the Parcel to the Parcel constructor, and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<OnTopPaymentBody> CREATOR = new Parcelable.Creator()
  {
    @Override
    public OnTopPaymentBody createFromParcel(Parcel source)
    {
      return new OnTopPaymentBody(source);
    }
    
    @Override
    public OnTopPaymentBody[] newArray(int size)
    {
      return new OnTopPaymentBody[size];
    }
  };
  @SerializedName("packageId")
  private String packageId;
  @SerializedName("cardType")
  private String cardType;
  @SerializedName("mobile")
  private String mobile;
  @SerializedName("paidMobile")
  private String paidMobile;
  @SerializedName("cardRef")
  private String cardRef;
  @SerializedName("platform")
  private String platform;
  @SerializedName("method")
  private String method;
  
  public OnTopPaymentBody()
  {
    // 127 is binary 1111111, so all seven bits are set: every field becomes "" except platform,
    // which becomes "android".
    this(null, null, null, null, null, null, null, 127, null);
  }
  
  public OnTopPaymentBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }
  
  public OnTopPaymentBody(String packageId, String cardType, String mobile, String paidMobile, String cardRef, String platform, String method)
  {
    this.packageId = packageId;
    this.cardType = cardType;
    this.mobile = mobile;
    this.paidMobile = paidMobile;
    this.cardRef = cardRef;
    this.platform = platform;
    this.method = method;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public OnTopPaymentBody(String packageId, String cardType, String mobile, String paidMobile, String cardRef, String platform, String method, int mask, DefaultConstructorMarker marker)
  {
    // Bits map in argument order: 1 packageId, 2 cardType, 4 mobile, 8 paidMobile, 0x10 cardRef,
    // 0x20 platform, 0x40 method. With mask 0x20 only platform is replaced, by "android". Here
    // cardType defaults to "", not to "VISA" as in ChangeCardOnTopPaymentBody.
    this((mask & 1) != 0 ? "" : packageId, (mask & 2) != 0 ? "" : cardType, (mask & 4) != 0 ? "" : mobile, (mask & 8) != 0 ? "" : paidMobile, (mask & 0x10) != 0 ? "" : cardRef, (mask & 0x20) != 0 ? "android" : platform, (mask & 0x40) != 0 ? "" : method);
  }
  
  public final String getMethod()
  {
    return this.method;
  }
  
  public final void setCardRef(String cardRef)
  {
    this.cardRef = cardRef;
  }
  
  public final String getMobile()
  {
    return this.mobile;
  }
  
  public final void setCardType(String cardType)
  {
    this.cardType = cardType;
  }
  
  public final String getPackageId()
  {
    return this.packageId;
  }
  
  public final void setMethod(String method)
  {
    this.method = method;
  }
  
  public final String getPaidMobile()
  {
    return this.paidMobile;
  }
  
  public final void setMobile(String mobile)
  {
    this.mobile = mobile;
  }
  
  @Override
  public int describeContents()
  {
    // Delegates to the KParcelable default instead of returning a constant of its own.
    return KParcelable.ParcelableDefaults.describeContents(this);
  }
  
  public final void setPackageId(String packageId)
  {
    this.packageId = packageId;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // The reference check returns true at once; null or another class fails instanceof and gives
    // false. Otherwise all seven fields must match under the null-safe Intrinsics.areEqual.
    if (this != other) {
      if ((other instanceof OnTopPaymentBody))
      {
        OnTopPaymentBody body = (OnTopPaymentBody)other;
        if ((Intrinsics.areEqual((Object)this.packageId, (Object)body.packageId)) && (Intrinsics.areEqual((Object)this.cardType, (Object)body.cardType)) && (Intrinsics.areEqual((Object)this.mobile, (Object)body.mobile)) && (Intrinsics.areEqual((Object)this.paidMobile, (Object)body.paidMobile)) && (Intrinsics.areEqual((Object)this.cardRef, (Object)body.cardRef)) && (Intrinsics.areEqual((Object)this.platform, (Object)body.platform)) && (Intrinsics.areEqual((Object)this.method, (Object)body.method))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  public final void setPaidMobile(String paidMobile)
  {
    this.paidMobile = paidMobile;
  }
  
  @Override
  public int hashCode()
  {
    // Combines the fields in declaration order with multiplier 31, null counting as 0, so bodies
    // equal under equals get the same hash.
    int result = this.packageId != null ? this.packageId.hashCode() : 0;
    result = result * 31 + (this.cardType != null ? this.cardType.hashCode() : 0);
    result = result * 31 + (this.mobile != null ? this.mobile.hashCode() : 0);
    result = result * 31 + (this.paidMobile != null ? this.paidMobile.hashCode() : 0);
    result = result * 31 + (this.cardRef != null ? this.cardRef.hashCode() : 0);
    result = result * 31 + (this.platform != null ? this.platform.hashCode() : 0);
    result = result * 31 + (this.method != null ? this.method.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "OnTopPaymentBody(packageId=" + this.packageId + ", cardType=" + this.cardType + ", mobile=" + this.mobile + ", paidMobile=" + this.paidMobile + ", cardRef=" + this.cardRef + ", platform=" + this.platform + ", method=" + this.method + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Must stay in step with the read order of the Parcel constructor; inserting or reordering a
    // field on one side shifts every later value.
    parcel.writeString(this.packageId);
    parcel.writeString(this.cardType);
    parcel.writeString(this.mobile);
    parcel.writeString(this.paidMobile);
    parcel.writeString(this.cardRef);
    parcel.writeString(this.platform);
    parcel.writeString(this.method);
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
