package com.braravia.common.module.login.network.model.request;

import com.google.gson.annotations.SerializedName;

// Request body
public final class LoginBody {
    /**
     * Gson writes this field under the key "ol4".
     */
    @SerializedName("ol4")
    private String ol4;
}
