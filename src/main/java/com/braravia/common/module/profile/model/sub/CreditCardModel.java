/*
 * Holds one stored payment card as a mutable value object that can cross Android component
 * boundaries as a Parcelable. Instances come from four constructors: the no-argument one, which
 * defaults every field; the twelve-argument one; the mask one, which substitutes defaults per
 * argument; and the Parcel one, which CREATOR uses. writeToParcel and the Parcel constructor must
 * keep one field order. equals, hashCode and toString all cover the same twelve fields, so any
 * change to the field set has to be made in every one of these places.
 */
package com.braravia.common.module.profile.model.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardModel implements KParcelable {

    /**
     * Created once through the marker constructor; the Companion class declares no members of its
     * own.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, which must read fields in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CreditCardModel> CREATOR = new Parcelable.Creator<CreditCardModel>() {
        @Override
        public CreditCardModel createFromParcel(Parcel parcel) {
            return new CreditCardModel(parcel);
        }

        @Override
        public CreditCardModel[] newArray(int size) {
            return new CreditCardModel[size];
        }
    };
    /**
     * Fields are declared alphabetically, which differs from the argument order of the
     * constructors and the parcel layout; when adding a field, follow the constructor order, not
     * this list.
     */
    private String cardExpire;
    private String cardNumber;
    private String cardReferenceId;
    private String cardType;
    private String id;
    private boolean isAvailable;
    private boolean isDefault;
    private boolean isDefaultOntop;
    private boolean isExpire;
    private String method;
    private String privateId;
    private String recurringFlag;

    /**
     * Holder with a private constructor; the public overload only forwards to it and ignores its
     * marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CreditCardModel() {
        // 4095 is binary 111111111111, one bit for each of the twelve arguments, so every null or
        // false passed here is replaced: all strings become empty and all flags false.
        this(null, null, false, false, null, null, null, false, false, null, null, null, 4095, null);
    }

    /**
     * Stores each argument as given, null included; nothing is checked or normalised, so only the
     * no-argument and mask paths guarantee non-null strings.
     */
    public CreditCardModel(String id, String cardReferenceId, boolean isDefault, boolean isDefaultOntop, String cardNumber, String cardType, String cardExpire, boolean isAvailable, boolean isExpire, String method, String privateId, String recurringFlag) {
        this.id = id;
        this.cardReferenceId = cardReferenceId;
        this.isDefault = isDefault;
        this.isDefaultOntop = isDefaultOntop;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardExpire = cardExpire;
        this.isAvailable = isAvailable;
        this.isExpire = isExpire;
        this.method = method;
        this.privateId = privateId;
        this.recurringFlag = recurringFlag;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CreditCardModel(String id, String cardReferenceId, boolean isDefault, boolean isDefaultOntop, String cardNumber, String cardType, String cardExpire, boolean isAvailable, boolean isExpire, String method, String privateId, String recurringFlag, int mask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order, from bit 0 (value 1) for id through bit 11 (value 2048)
        // for recurringFlag; for example, mask 6 sets bits 1 and 2, so cardReferenceId becomes
        // empty and isDefault false while the other arguments pass through. marker is never read.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : cardReferenceId, (mask & 4) != 0 ? false : isDefault, (mask & 8) != 0 ? false : isDefaultOntop, (mask & 16) != 0 ? "" : cardNumber, (mask & 32) != 0 ? "" : cardType, (mask & 64) != 0 ? "" : cardExpire, (mask & 128) != 0 ? false : isAvailable, (mask & 256) != 0 ? false : isExpire, (mask & 512) != 0 ? "" : method, (mask & 1024) != 0 ? "" : privateId, (mask & 2048) != 0 ? "" : recurringFlag);
    }

    @Override
    public int describeContents() {
        // Delegates to the shared default in KParcelable rather than computing a value here.
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreditCardModel) {
                CreditCardModel creditCardModel = (CreditCardModel) obj;
                // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
                // different, so null fields compare without throwing.
                if (Intrinsics.areEqual((Object) this.id, (Object) creditCardModel.id) && Intrinsics.areEqual((Object) this.cardReferenceId, (Object) creditCardModel.cardReferenceId)) {
                    boolean equal = false;
                    // Booleans are mapped to 1 or 0 and subtracted; the difference is zero only
                    // when both flags match.
                    int defaultDiff = (this.isDefault ? 1 : 0) - (creditCardModel.isDefault ? 1 : 0);
                    if (defaultDiff == 0 && (this.isDefaultOntop ? 1 : 0) - (creditCardModel.isDefaultOntop ? 1 : 0) == 0 && Intrinsics.areEqual((Object) this.cardNumber, (Object) creditCardModel.cardNumber) && Intrinsics.areEqual((Object) this.cardType, (Object) creditCardModel.cardType) && Intrinsics.areEqual((Object) this.cardExpire, (Object) creditCardModel.cardExpire)) {
                        if (((this.isAvailable ? 1 : 0) - (creditCardModel.isAvailable ? 1 : 0)) == 0) {
                            if (((this.isExpire ? 1 : 0) - (creditCardModel.isExpire ? 1 : 0)) == 0 && Intrinsics.areEqual((Object) this.method, (Object) creditCardModel.method) && Intrinsics.areEqual((Object) this.privateId, (Object) creditCardModel.privateId) && Intrinsics.areEqual((Object) this.recurringFlag, (Object) creditCardModel.recurringFlag)) {
                                equal = true;
                            }
                        }
                    }
                    // Reaching here means id and cardReferenceId matched; equal stays false unless
                    // every remaining field matched too.
                    return equal;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int recurringFlagHash = 0;
        // Combines the same twelve fields as equals, in constructor order, multiplying by 31
        // between them; a null string counts 0 and a flag counts 1 for true and 0 for false, so
        // equal objects hash the same.
        int result = (((id != null ? id.hashCode() : 0) * 31) + (this.cardReferenceId != null ? this.cardReferenceId.hashCode() : 0)) * 31;
        result = (result + (this.isDefault ? 1 : 0)) * 31;
        result = (result + (this.isDefaultOntop ? 1 : 0)) * 31;
        String cardNumber = this.cardNumber;
        result = (result + (cardNumber != null ? cardNumber.hashCode() : 0)) * 31;
        String cardType = this.cardType;
        result = (result + (cardType != null ? cardType.hashCode() : 0)) * 31;
        String cardExpire = this.cardExpire;
        result = (result + (cardExpire != null ? cardExpire.hashCode() : 0)) * 31;
        result = (result + (this.isAvailable ? 1 : 0)) * 31;
        result = (result + (this.isExpire ? 1 : 0)) * 31;
        String method = this.method;
        result = (result + (method != null ? method.hashCode() : 0)) * 31;
        String privateId = this.privateId;
        result = (result + (privateId != null ? privateId.hashCode() : 0)) * 31;
        String recurringFlag = this.recurringFlag;
        if (recurringFlag != null) {
            recurringFlagHash = recurringFlag.hashCode();
        }
        // Worked case: with every string null and only isExpire true, result is 0 until isExpire
        // makes it (0+1)*31 = 31; method and privateId then multiply it to 961 and 29791, and the
        // null recurringFlag adds 0, returning 29791.
        return result + recurringFlagHash;
    }

    @Override
    public String toString() {
        // Prints every field as stored, in constructor order; null strings appear as the word
        // null.
        return "CreditCardModel(id=" + this.id + ", cardReferenceId=" + this.cardReferenceId + ", isDefault=" + this.isDefault + ", isDefaultOntop=" + this.isDefaultOntop + ", cardNumber=" + this.cardNumber + ", cardType=" + this.cardType + ", cardExpire=" + this.cardExpire + ", isAvailable=" + this.isAvailable + ", isExpire=" + this.isExpire + ", method=" + this.method + ", privateId=" + this.privateId + ", recurringFlag=" + this.recurringFlag + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is the wire format: id, cardReferenceId, two flags, three card strings, two
        // flags, then method, privateId and recurringFlag. The Parcel constructor must mirror it
        // exactly, or later fields are read from the wrong slots.
        parcel.writeString(this.id);
        parcel.writeString(this.cardReferenceId);
        // Flags go through the ParcelExtKt helpers, so they must be read back with
        // ParcelExtKt.readBoolean and not another encoding.
        ParcelExtKt.writeBoolean(parcel, this.isDefault);
        ParcelExtKt.writeBoolean(parcel, this.isDefaultOntop);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardType);
        parcel.writeString(this.cardExpire);
        ParcelExtKt.writeBoolean(parcel, this.isAvailable);
        ParcelExtKt.writeBoolean(parcel, this.isExpire);
        parcel.writeString(this.method);
        parcel.writeString(this.privateId);
        parcel.writeString(this.recurringFlag);
    }

    public CreditCardModel(Parcel parcel) {
        // Reads into locals in the same order writeToParcel writes; strings written as null come
        // back as null, unlike the empty defaults of the no-argument constructor.
        String id = parcel.readString();
        String cardReferenceId = parcel.readString();
        boolean isDefault = ParcelExtKt.readBoolean(parcel);
        boolean isDefaultOntop = ParcelExtKt.readBoolean(parcel);
        String cardNumber = parcel.readString();
        String cardType = parcel.readString();
        String cardExpire = parcel.readString();
        boolean isAvailable = ParcelExtKt.readBoolean(parcel);
        boolean isExpire = ParcelExtKt.readBoolean(parcel);
        String method = parcel.readString();
        String privateId = parcel.readString();
        String recurringFlag = parcel.readString();
        this.id = id;
        this.cardReferenceId = cardReferenceId;
        this.isDefault = isDefault;
        this.isDefaultOntop = isDefaultOntop;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardExpire = cardExpire;
        this.isAvailable = isAvailable;
        this.isExpire = isExpire;
        this.method = method;
        this.privateId = privateId;
        this.recurringFlag = recurringFlag;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getCardReferenceId() {
        return this.cardReferenceId;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getPrivateId() {
        return this.privateId;
    }

    public final String getRecurringFlag() {
        return this.recurringFlag;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isDefaultOntop() {
        return this.isDefaultOntop;
    }

    /**
     * Setters mutate in place and change the result of equals and hashCode, so an instance should
     * not be modified while it is a key in a hash-based collection.
     */
    public final void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setCardExpire(String cardExpire) {
        this.cardExpire = cardExpire;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setDefaultOntop(boolean isDefaultOntop) {
        this.isDefaultOntop = isDefaultOntop;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public final void setRecurringFlag(String recurringFlag) {
        this.recurringFlag = recurringFlag;
    }

    public final void setExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public final String getId() {
        return this.id;
    }
}
