/*
 * Models one saved card record as Gson reads it from JSON on top of BaseData. Each field is filled
 * from its annotated key, and a key missing from the JSON leaves that field null. The flags are
 * boxed Booleans, so a missing flag stays distinct from false. Only getters are declared;
 * cardHolderName and profileMobileId have none.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

public final class CreditCardData extends BaseData {
    @SerializedName("cardExpire")
    private String cardExpire;
    @SerializedName("cardHolderName")
    private String cardHolderName;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("cardReferenceId")
    private String cardReferenceId;
    @SerializedName("cardType")
    private String cardType;
    /**
     * The JSON key is _id while the Java field is id; the annotation, not the field name, decides
     * which key fills it.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("isAvailable")
    private Boolean isAvailable;
    @SerializedName("isDefault")
    private Boolean isDefault;
    @SerializedName("isDefaultOntop")
    private Boolean isDefaultOntop;
    @SerializedName("isExpire")
    private Boolean isExpire;
    @SerializedName("method")
    private String method;
    @SerializedName("privateId")
    private String privateId;
    @SerializedName("profileMobileId")
    private String profileMobileId;
    /**
     * Held as a string rather than a Boolean like the other flags, so callers compare its text.
     */
    @SerializedName("recurringFlag")
    private String recurringFlag;

    public final String getCardExpire() {
        return this.cardExpire;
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

    public final String getId() {
        return this.id;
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

    /**
     * This and the three flag getters below can each return null as well as true or false, so
     * callers must not unbox them unchecked.
     */
    public final Boolean getIsAvailable() {
        return this.isAvailable;
    }

    public final Boolean getIsDefault() {
        return this.isDefault;
    }

    public final Boolean getIsDefaultOntop() {
        return this.isDefaultOntop;
    }

    public final Boolean getIsExpire() {
        return this.isExpire;
    }
}
