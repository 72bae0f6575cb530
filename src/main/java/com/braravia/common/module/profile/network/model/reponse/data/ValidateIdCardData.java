/*
 * Gson-annotated outcome of an ID card check, holding an attempt count, an exceeded-limit flag, a
 * verified flag and a StringData message.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;

/**
 * Validate Id Card Data Response
 */
public final class ValidateIdCardData extends BaseData {

    @SerializedName("numberOfTime")
    private Integer numberOfTime;
    @SerializedName("isExceedLimit")
    private Boolean isExceedLimit;
    /**
     * This is a boxed Boolean, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("isVerified")
    private Boolean isVerified;
    @SerializedName("message")
    private StringData message;



    public ValidateIdCardData() {
        super();
    }


    public Boolean getIsVerified() {
        return isVerified;
    }

    public StringData getMessage() {
        return message;
    }
}
