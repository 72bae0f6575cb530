/*
 * Holds four strings, orderId, transactionId, channelRefId and payFor, that Gson serializes under
 * their @SerializedName keys and that Android can carry through a Parcel. The class declares no
 * getters or setters, so the values are fixed at construction as far as this code goes. The
 * no-argument constructor sets every field to "" through the masked constructor. writeToParcel and
 * the Parcel constructor share the declaration order, and equals and hashCode cover all four
 * fields.
 */
package com.braravia.common.module.payment.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecurringFlagBody
  implements KParcelable
{
  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<RecurringFlagBody> CREATOR = new Parcelable.Creator()
  {
    @Override
    public RecurringFlagBody createFromParcel(Parcel source)
    {
      return new RecurringFlagBody(source);
    }
    
    @Override
    public RecurringFlagBody[] newArray(int size)
    {
      return new RecurringFlagBody[size];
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
  
  public RecurringFlagBody()
  {
    // 15 is binary 1111, so all four nulls are replaced by "".
    this(null, null, null, null, 15, null);
  }
  
  public RecurringFlagBody(Parcel parcel)
  {
    // Arguments are read left to right, in the order writeToParcel wrote them
    this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }
  
  public RecurringFlagBody(String orderId, String transactionId, String channelRefId, String payFor)
  {
    this.orderId = orderId;
    this.transactionId = transactionId;
    this.channelRefId = channelRefId;
    this.payFor = payFor;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public RecurringFlagBody(String orderId, String transactionId, String channelRefId, String payFor, int mask, DefaultConstructorMarker marker)
  {
    // Bits map in argument order: 1 orderId, 2 transactionId, 4 channelRefId, 8 payFor; mask 9
    // replaces orderId and payFor with "" and keeps the middle two.
    this((mask & 1) != 0 ? "" : orderId, (mask & 2) != 0 ? "" : transactionId, (mask & 4) != 0 ? "" : channelRefId, (mask & 8) != 0 ? "" : payFor);
  }
  
  @Override
  public int describeContents()
  {
    return KParcelable.ParcelableDefaults.describeContents(this);
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Null and other classes, including OneTimeRlpPaymentSuccessBody with identical values, fail
    // instanceof and give false.
    if (this != other) {
      if ((other instanceof RecurringFlagBody))
      {
        RecurringFlagBody body = (RecurringFlagBody)other;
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
    // Folds the fields in declaration order with multiplier 31, null counting as 0, to match what
    // equals compares.
    int result = this.orderId != null ? this.orderId.hashCode() : 0;
    result = result * 31 + (this.transactionId != null ? this.transactionId.hashCode() : 0);
    result = result * 31 + (this.channelRefId != null ? this.channelRefId.hashCode() : 0);
    result = result * 31 + (this.payFor != null ? this.payFor.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    return "RecurringFlagBody(orderId=" + this.orderId + ", transactionId=" + this.transactionId + ", channelRefId=" + this.channelRefId + ", payFor=" + this.payFor + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Must match the read order in the Parcel constructor; a mismatch silently swaps values
    // between fields.
    parcel.writeString(this.orderId);
    parcel.writeString(this.transactionId);
    parcel.writeString(this.channelRefId);
    parcel.writeString(this.payFor);
  }
  
  /**
   * Companion declares no members here; this static instance is all it provides.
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
