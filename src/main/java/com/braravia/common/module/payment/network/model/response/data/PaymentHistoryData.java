/*
 * One payment history entry read by Gson, made of a request date, an id and a list of PackageId
 * items. Equality, hash and text form cover all three fields, so two entries match only when every
 * field matches, with null equal to null. PackageId does not override equals, so list comparison
 * matches items only by identity.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryData extends BaseData {
    @SerializedName("packageIds")
    private List<PackageId> packageIds;
    @SerializedName("requestDate")
    private String requestDate;
    /**
     * The JSON key here is id, not _id as in CreditCardData.
     */
    @SerializedName("id")
    private String id;

    public final List<PackageId> getPackageIds() {
        return this.packageIds;
    }

    public final String getRequestDate() {
        return this.requestDate;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof PaymentHistoryData) && Intrinsics.areEqual(this.packageIds, ((PaymentHistoryData) other).packageIds) && Intrinsics.areEqual((Object) this.requestDate, (Object) ((PaymentHistoryData) other).requestDate) && Intrinsics.areEqual((Object) this.id, (Object) ((PaymentHistoryData) other).id));
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<PackageId> packageIds = this.packageIds;
        // Stays 0 when id is null, so a missing id adds nothing to the hash.
        int idHash = 0;
        // Uses the usual 31 multiplier, with each null field counting as 0. For packageIds hash 1,
        // requestDate hash 2 and id hash 3, the result is (1*31+2)*31+3 = 1026.
        int result = (packageIds != null ? packageIds.hashCode() : 0) * 31;
        String requestDate = this.requestDate;
        int combined = (result + (requestDate != null ? requestDate.hashCode() : 0)) * 31;
        String id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        }
        return combined + idHash;
    }

    public String toString() {
        return "PaymentHistoryData(packageIds=" + this.packageIds + ", requestDate=" + this.requestDate + ", id=" + this.id + ")";
    }

    /**
     * One package line within an entry, filled by Gson from each element of the packageIds array.
     * Only displayName, price and type have getters. price, statusId and type are boxed Integers,
     * so each is null when its key is absent.
     */
    public static final class PackageId {
        @SerializedName("displayName")
        private StringData displayName;
        @SerializedName("id")
        private String id;
        @SerializedName("price")
        private Integer price;
        @SerializedName("statusDescription")
        private String statusDescription;
        @SerializedName("statusId")
        private Integer statusId;
        @SerializedName("type")
        private Integer type;
        @SerializedName("typeDescription")
        private String typeDescription;

        public final StringData getDisplayName() {
            return this.displayName;
        }

        public final Integer getPrice() {
            return this.price;
        }

        public final Integer getType() {
            return this.type;
        }
    }
}
