/*
 * Gson request body carrying three strings under the keys clientId, accessToken and ol4, with
 * value equality over all three.
 */
package com.braravia.common.module.login.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

// Request body
public final class LogoutBody {
    public LogoutBody(String clientId, String accessToken, String ol4) {
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.ol4 = ol4;
    }

    //region - Fields
    @SerializedName("clientId")
    private String clientId;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("ol4")
    private String ol4;
    //endregion

    //region - Overrides
    @Override
    public boolean equals(Object other) {
        // Two bodies are equal when each field matches under Objects.equals, so two nulls in the
        // same field count as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof LogoutBody)) {
            return false;
        } else {
            LogoutBody that = (LogoutBody) other;
            if (!Objects.equals(this.clientId, that.clientId)) {
                return false;
            } else if (!Objects.equals(this.accessToken, that.accessToken)) {
                return false;
            } else {
                return Objects.equals(this.ol4, that.ol4);
            }
        }
    }

    @Override
    public int hashCode() {
        String clientId = this.clientId;
        // Null fields hash to 0, and the result is (h(clientId)*31 + h(accessToken))*31 + h(ol4).
        // A body with all three fields null hashes to 0, and equal bodies always hash alike.
        int result = (clientId != null ? clientId.hashCode() : 0) * 31;
        String accessToken = this.accessToken;
        result = (result + (accessToken != null ? accessToken.hashCode() : 0)) * 31;
        String ol4 = this.ol4;
        return result + (ol4 != null ? ol4.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field value, including accessToken, with null shown as the word null.
        return "LogoutBody(clientId=" + this.clientId + ", accessToken=" + this.accessToken + ", ol4=" + this.ol4 + ")";
    }
    //endregion
}
