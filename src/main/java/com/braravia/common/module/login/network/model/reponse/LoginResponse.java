/*
 * Gson-mapped login reply that extends NextworkResult and adds fifteen fields, each bound to a
 * JSON key by @SerializedName. Callers either construct it directly or let Gson fill it, then read
 * values through getters, since no setters exist. The session id arrives under the key
 * X-Session-Id rather than under its field name.
 */
package com.braravia.common.module.login.network.model.reponse;

import com.google.gson.annotations.SerializedName;
import com.braravia.nextwork.engine.model.NextworkResult;

public final class LoginResponse extends NextworkResult {
    /**
     * Arguments are assigned in declaration order, with sessionId sixth and ol4 seventh, unlike
     * MsisdnResponse, so positional calls must be checked against this exact signature.
     */
    public LoginResponse(String statusCode, String resultCode, String profileId, String rocketToken,
                         String developerMessage, String sessionId, String ol4, String moreInfo,
                         String error, String link,
                         boolean shouldRedirect, boolean shouldOpenWithDeviceBrowser,
                         String redirectMessage, String redirectUrl, String buttonText) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.profileId = profileId;
        this.rocketToken = rocketToken;
        this.developerMessage = developerMessage;
        this.sessionId = sessionId;
        this.ol4 = ol4;
        this.moreInfo = moreInfo;
        this.error = error;
        this.link = link;
        this.shouldRedirect = shouldRedirect;
        this.shouldOpenWithDeviceBrowser = shouldOpenWithDeviceBrowser;
        this.redirectMessage = redirectMessage;
        this.redirectUrl = redirectUrl;
        this.buttonText = buttonText;
    }

    /**
     * Gson calls a no-argument constructor when one exists, so keys missing from the JSON keep
     * these defaults of empty strings and false. A key sent as an explicit JSON null still
     * overwrites the default with null.
     */
    public LoginResponse() {
        this("", "", "", "", "", "", "", "", "", "", false, false, "", "", "");
    }

    // region - Getters
    @SerializedName("statusCode")
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    @SerializedName("resultCode")
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    @SerializedName("profileId")
    private String profileId;

    public String getProfileId() {
        return profileId;
    }

    @SerializedName("rocketToken")
    private String rocketToken;

    public String getRocketToken() {
        return rocketToken;
    }

    @SerializedName("developerMessage")
    private String developerMessage;

    /**
     * Renaming the field is harmless, but the annotation value must stay X-Session-Id or Gson
     * leaves sessionId at its default.
     */
    @SerializedName("X-Session-Id")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    @SerializedName("ol4")
    private String ol4;

    public String getOl4() {
        return ol4;
    }

    @SerializedName("moreInfo")
    private String moreInfo;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }

    /**
     * For example, a body without shouldRedirect yields getShouldRedirect() == false through the
     * default constructor.
     */
    @SerializedName("shouldRedirect")
    private boolean shouldRedirect;

    public boolean getShouldRedirect() {
        return shouldRedirect;
    }

    @SerializedName("shouldOpenWithDeviceBrowser")
    private boolean shouldOpenWithDeviceBrowser;

    public boolean getShouldOpenWithDeviceBrowser() {
        return shouldOpenWithDeviceBrowser;
    }

    @SerializedName("redirectMessage")
    private String redirectMessage;

    public String getRedirectMessage() {
        return redirectMessage;
    }

    @SerializedName("redirectUrl")
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @SerializedName("buttonText")
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }
//endregion
}
