/*
 * Gson request body that serialises one value under the JSON key ol4.
 */
package com.braravia.common.module.login.network.model.request;

import com.google.gson.annotations.SerializedName;

// Request body
public final class LoginBody {
    public LoginBody(String ol4) {
        this.ol4 = ol4;
    }

    @SerializedName("ol4")
    private String ol4;
}
