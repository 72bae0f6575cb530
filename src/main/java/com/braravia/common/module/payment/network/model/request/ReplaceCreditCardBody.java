/*
 * Request body holding one string that Gson serializes under the JSON key paidMobile. Equality,
 * hash and text form all come from that single field.
 */
package com.braravia.common.module.payment.network.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceCreditCardBody {

    @SerializedName("paidMobile")
    private String paidMobile;

    public ReplaceCreditCardBody(String paidMobile) {
        this.paidMobile = paidMobile;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual treats two nulls as equal, so two bodies both built with null
            // compare equal.
            return ((other instanceof ReplaceCreditCardBody) && Intrinsics.areEqual((Object) this.paidMobile, (Object) ((ReplaceCreditCardBody) other).paidMobile));
        } else {
            return true;
        }
    }

    public int hashCode() {
        String paidMobile = this.paidMobile;
        // A null paidMobile hashes to 0, which agrees with equals treating two nulls as equal.
        if (paidMobile != null) {
            return paidMobile.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ReplaceCreditCardBody(paidMobile=" + this.paidMobile + ")";
    }
}
