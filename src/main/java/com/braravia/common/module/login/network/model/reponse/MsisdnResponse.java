/*
 * Gson-mapped reply extending NextworkResult with thirteen fields, each tied to a JSON key by
 * @SerializedName. It follows the login reply's shape without developerMessage and moreInfo. Its
 * values are read only through getters, since no setters exist.
 */
package com.braravia.common.module.login.network.model.reponse;

import com.google.gson.annotations.SerializedName;
import com.braravia.nextwork.engine.model.NextworkResult;

public final class MsisdnResponse extends NextworkResult {
    /**
     * Parameter order differs from LoginResponse: sessionId comes fifth, ol4 sixth, and error and
     * link come last, so positional arguments must follow this signature.
     */
    public MsisdnResponse(String statusCode, String resultCode, String profileId, String rocketToken,
                          String sessionId, String ol4, boolean shouldRedirect, boolean shouldOpenWithDeviceBrowser,
                          String redirectMessage, String redirectUrl, String buttonText, String error, String link) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.profileId = profileId;
        this.rocketToken = rocketToken;
        this.sessionId = sessionId;
        this.ol4 = ol4;
        this.shouldRedirect = shouldRedirect;
        this.shouldOpenWithDeviceBrowser = shouldOpenWithDeviceBrowser;
        this.redirectMessage = redirectMessage;
        this.redirectUrl = redirectUrl;
        this.buttonText = buttonText;
        this.error = error;
        this.link = link;
    }

    /**
     * Defaults apply when Gson builds the object through this constructor. Any key absent from the
     * JSON stays an empty string or false, while an explicit JSON null replaces the default with
     * null.
     */
    public MsisdnResponse() {
        this("", "", "", "", "", "", false, false, "", "", "", "", "");
    }

    // region - Getters
    @SerializedName("statusCode")
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    @SerializedName("resultCode")
    private String resultCode;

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

    /**
     * The JSON key is X-Session-Id, not sessionId, because the annotation and not the field name
     * controls the mapping.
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

    /**
     * For example, JSON holding only {"link":"x"} leaves getError() returning an empty string,
     * while getLink() returns x.
     */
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
//endregion
}
