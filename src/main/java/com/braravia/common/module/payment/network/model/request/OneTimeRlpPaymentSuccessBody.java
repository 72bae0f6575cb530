/*
 * Holds four strings, orderId, transactionId, channelRefId and payFor, that Gson serializes under
 * their @SerializedName keys and that Android can carry through a Parcel. The no-argument
 * constructor sets all four to "" through the masked constructor. transactionId is the only field
 * with an accessor, and there are no setters, so code in this class changes the fields only
 * through a constructor. writeToParcel and the Parcel constructor share the declaration order.
 * RecurringFlagBody uses the same four keys, but equals matches only objects of this class.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneTimeRlpPaymentSuccessBody
  implements KParcelable
{
  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<OneTimeRlpPaymentSuccessBody> CREATOR = new Parcelable.Creator()
  {
    @Override
    public OneTimeRlpPaymentSuccessBody createFromParcel(Parcel source)
    {
      return new OneTimeRlpPaymentSuccessBody(source);
    }
    
    @Override
    public OneTimeRlpPaymentSuccessBody[] newArray(int size)
    {
      return new OneTimeRlpPaymentSuccessBody[size];
    }
  };
  @SerializedName("orderId")
  private String orderId;
  @SerializedName("transactionId")
  private String transactionId;
  @SerializedName("channelRefId")
  private String channelRefId;
  @SerializedName("payFor")
  private String payFor;
  
  public OneTimeRlpPaymentSuccessBody()
  {
    // 15 is binary 1111, setting all four bits, so every field becomes "".
    this(null, null, null, null, 15, null);
  }
  
  public OneTimeRlpPaymentSuccessBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }
  
  public OneTimeRlpPaymentSuccessBody(String orderId, String transactionId, String channelRefId, String payFor)
  {
    this.orderId = orderId;
    this.transactionId = transactionId;
    this.channelRefId = channelRefId;
    this.payFor = payFor;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public OneTimeRlpPaymentSuccessBody(String orderId, String transactionId, String channelRefId, String payFor, int mask, DefaultConstructorMarker marker)
  {
    // With mask 4 only channelRefId becomes ""; the other three keep their arguments, even when
    // those are null.
    this((mask & 1) != 0 ? "" : orderId, (mask & 2) != 0 ? "" : transactionId, (mask & 4) != 0 ? "" : channelRefId, (mask & 8) != 0 ? "" : payFor);
  }
  
  /**
   * Returns the stored value as is; after the no-argument constructor that is "".
   */
  public final String getTransactionId()
  {
    return this.transactionId;
  }
  
  @Override
  public int describeContents()
  {
    return KParcelable.ParcelableDefaults.describeContents(this);
  }
  
  @Override
  public boolean equals(Object other)
  {
    // A RecurringFlagBody with the same four values is still unequal, since it fails the
    // instanceof check.
    if (this != other) {
      if ((other instanceof OneTimeRlpPaymentSuccessBody))
      {
        OneTimeRlpPaymentSuccessBody body = (OneTimeRlpPaymentSuccessBody)other;
        if ((Intrinsics.areEqual((Object)this.orderId, (Object)body.orderId)) && (Intrinsics.areEqual((Object)this.transactionId, (Object)body.transactionId)) && (Intrinsics.areEqual((Object)this.channelRefId, (Object)body.channelRefId)) && (Intrinsics.areEqual((Object)this.payFor, (Object)body.payFor))) {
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
    // Uses multiplier 31 over the four fields in declaration order, with null counting as 0; all
    // four null gives 0.
    int result = this.orderId != null ? this.orderId.hashCode() : 0;
    result = result * 31 + (this.transactionId != null ? this.transactionId.hashCode() : 0);
    result = result * 31 + (this.channelRefId != null ? this.channelRefId.hashCode() : 0);
    result = result * 31 + (this.payFor != null ? this.payFor.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "OneTimeRlpPaymentSuccessBody(orderId=" + this.orderId + ", transactionId=" + this.transactionId + ", channelRefId=" + this.channelRefId + ", payFor=" + this.payFor + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The Parcel constructor reads orderId, transactionId, channelRefId, payFor in this order, so
    // both must change together.
    parcel.writeString(this.orderId);
    parcel.writeString(this.transactionId);
    parcel.writeString(this.channelRefId);
    parcel.writeString(this.payFor);
  }
  
  /**
   * Companion declares no members here; its static instance is all this class creates.
   */
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
