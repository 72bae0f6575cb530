/*
 * One name-value pair of strings read by Gson from the keys name and value; several payment data
 * classes hold lists of these.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;

public final class Params {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
