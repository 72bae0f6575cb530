/*
 * Carries a mobile and a cardRef string for Gson, keyed by @SerializedName, and for Parcel
 * transport. The no-argument constructor sets both fields to "" through the masked constructor.
 * writeToParcel writes mobile then cardRef, and the Parcel constructor reads them back in that
 * order. The class has setters but no getters, and equals and hashCode both use the two fields.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneTimeManualPaymentBody
  implements KParcelable
{
  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<OneTimeManualPaymentBody> CREATOR = new Parcelable.Creator()
  {
    @Override
    public OneTimeManualPaymentBody createFromParcel(Parcel source)
    {
      return new OneTimeManualPaymentBody(source);
    }
    
    @Override
    public OneTimeManualPaymentBody[] newArray(int size)
    {
      return new OneTimeManualPaymentBody[size];
    }
  };
  @SerializedName("mobile")
  private String mobile;
  @SerializedName("cardRef")
  private String cardRef;
  
  public OneTimeManualPaymentBody()
  {
    // Mask 3 sets bits 1 and 2, so both nulls are replaced by "".
    this(null, null, 3, null);
  }
  
  public OneTimeManualPaymentBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString());
  }
  
  public OneTimeManualPaymentBody(String mobile, String cardRef)
  {
    this.mobile = mobile;
    this.cardRef = cardRef;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public OneTimeManualPaymentBody(String mobile, String cardRef, int mask, DefaultConstructorMarker marker)
  {
    // With mask 1 only mobile becomes "" and cardRef is kept; with mask 0 both arguments pass
    // through unchanged, nulls included.
    this((mask & 1) != 0 ? "" : mobile, (mask & 2) != 0 ? "" : cardRef);
  }
  
  public final void setCardRef(String cardRef)
  {
    this.cardRef = cardRef;
  }
  
  public final void setMobile(String mobile)
  {
    this.mobile = mobile;
  }
  
  @Override
  public int describeContents()
  {
    return KParcelable.ParcelableDefaults.describeContents(this);
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Same reference and then instanceof checks as the other bodies; the two fields are compared
    // with the null-safe Intrinsics.areEqual.
    if (this != other) {
      if ((other instanceof OneTimeManualPaymentBody))
      {
        OneTimeManualPaymentBody body = (OneTimeManualPaymentBody)other;
        if ((Intrinsics.areEqual((Object)this.mobile, (Object)body.mobile)) && (Intrinsics.areEqual((Object)this.cardRef, (Object)body.cardRef))) {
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
    // With both fields null the result is 0 * 31 + 0 = 0; with only cardRef null it is
    // mobile.hashCode() * 31.
    int result = this.mobile != null ? this.mobile.hashCode() : 0;
    result = result * 31 + (this.cardRef != null ? this.cardRef.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "OneTimeManualPaymentBody(mobile=" + this.mobile + ", cardRef=" + this.cardRef + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The Parcel constructor reads mobile first, so this order must not change.
    parcel.writeString(this.mobile);
    parcel.writeString(this.cardRef);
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
