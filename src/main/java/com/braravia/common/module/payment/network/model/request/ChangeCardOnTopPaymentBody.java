/*
 * Holds six strings that Gson serializes under the keys given by @SerializedName and that Android
 * can carry through a Parcel. Instances come from the six-argument constructor, from the masked
 * constructor that swaps chosen arguments for defaults, or from a Parcel through CREATOR, which
 * calls the Parcel constructor. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, packageId through platform. equals and hashCode cover the same six fields, so
 * equal bodies hash alike. cardType and platform have no getter or setter here, so code in this
 * class sets them only through a constructor.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeCardOnTopPaymentBody
  implements Parcelable
{
  /**
   * Android looks up this public static field by name to rebuild instances from a Parcel; the
   * nested class of the same name supplies the implementation.
   */
  public static final CREATOR CREATOR = new CREATOR(null);
  @SerializedName("packageId")
  private String packageId;
  @SerializedName("mobile")
  private String mobile;
  @SerializedName("paidMobile")
  private String paidMobile;
  @SerializedName("cardType")
  private String cardType;
  @SerializedName("method")
  private String method;
  @SerializedName("platform")
  private String platform;
  
  public ChangeCardOnTopPaymentBody()
  {
    // 63 is binary 111111, so all six bits are set and every null here is replaced: packageId,
    // mobile, paidMobile and method become "", cardType becomes "VISA" and platform becomes
    // "android".
    this(null, null, null, null, null, null, 63, null);
  }
  
  public ChangeCardOnTopPaymentBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }
  
  public ChangeCardOnTopPaymentBody(String packageId, String mobile, String paidMobile, String cardType, String method, String platform)
  {
    this.packageId = packageId;
    this.mobile = mobile;
    this.paidMobile = paidMobile;
    this.cardType = cardType;
    this.method = method;
    this.platform = platform;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public ChangeCardOnTopPaymentBody(String packageId, String mobile, String paidMobile, String cardType, String method, String platform, int mask, DefaultConstructorMarker marker)
  {
    // Bit 0x10 is tested the other way round from the rest, but the outcome is the same: a set bit
    // gives "" and a clear bit keeps method. For example, mask 8 keeps every argument except
    // cardType, which becomes "VISA". The marker argument is never read.
    this((mask & 1) != 0 ? "" : packageId, (mask & 2) != 0 ? "" : mobile, (mask & 4) != 0 ? "" : paidMobile, (mask & 8) != 0 ? "VISA" : cardType, (mask & 0x10) == 0 ? method : "", (mask & 0x20) != 0 ? "android" : platform);
  }
  
  public final String getMethod()
  {
    return this.method;
  }
  
  public final void setMethod(String method)
  {
    this.method = method;
  }
  
  public final String getMobile()
  {
    return this.mobile;
  }
  
  public final void setMobile(String mobile)
  {
    this.mobile = mobile;
  }
  
  public final String getPackageId()
  {
    return this.packageId;
  }
  
  public final void setPackageId(String packageId)
  {
    this.packageId = packageId;
  }
  
  public final String getPaidMobile()
  {
    return this.paidMobile;
  }
  
  public final void setPaidMobile(String paidMobile)
  {
    this.paidMobile = paidMobile;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // The reference check returns true at once; null or an object of another class fails
    // instanceof and gives false. Intrinsics.areEqual compares null-safely, so two bodies whose
    // fields are all null are equal.
    if (this != other) {
      if ((other instanceof ChangeCardOnTopPaymentBody))
      {
        ChangeCardOnTopPaymentBody body = (ChangeCardOnTopPaymentBody)other;
        if ((Intrinsics.areEqual((Object)this.packageId, (Object)body.packageId)) && (Intrinsics.areEqual((Object)this.mobile, (Object)body.mobile)) && (Intrinsics.areEqual((Object)this.paidMobile, (Object)body.paidMobile)) && (Intrinsics.areEqual((Object)this.cardType, (Object)body.cardType)) && (Intrinsics.areEqual((Object)this.method, (Object)body.method)) && (Intrinsics.areEqual((Object)this.platform, (Object)body.platform))) {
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
    // Folds the fields in declaration order with multiplier 31, counting null as 0, over the same
    // fields equals compares; with all six null the result is 0.
    int result = this.packageId != null ? this.packageId.hashCode() : 0;
    result = result * 31 + (this.mobile != null ? this.mobile.hashCode() : 0);
    result = result * 31 + (this.paidMobile != null ? this.paidMobile.hashCode() : 0);
    result = result * 31 + (this.cardType != null ? this.cardType.hashCode() : 0);
    result = result * 31 + (this.method != null ? this.method.hashCode() : 0);
    result = result * 31 + (this.platform != null ? this.platform.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "ChangeCardOnTopPaymentBody(packageId=" + this.packageId + ", mobile=" + this.mobile + ", paidMobile=" + this.paidMobile + ", cardType=" + this.cardType + ", method=" + this.method + ", platform=" + this.platform + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // This write order is the read order of the Parcel constructor; swapping a line on either side
    // puts values into the wrong fields.
    parcel.writeString(this.packageId);
    parcel.writeString(this.mobile);
    parcel.writeString(this.paidMobile);
    parcel.writeString(this.cardType);
    parcel.writeString(this.method);
    parcel.writeString(this.platform);
  }
  
  public static final class CREATOR
    implements Parcelable.Creator<ChangeCardOnTopPaymentBody>
  {
    private CREATOR() {}
    
    public CREATOR(DefaultConstructorMarker marker)
    {
      this();
    }
    
    @Override
    public ChangeCardOnTopPaymentBody createFromParcel(Parcel source)
    {
      // Hands the Parcel to the Parcel constructor, which reads the six strings back in write
      // order.
      return new ChangeCardOnTopPaymentBody(source);
    }
    
    @Override
    public ChangeCardOnTopPaymentBody[] newArray(int size)
    {
      // Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
      return new ChangeCardOnTopPaymentBody[size];
    }
  }
}
