/*
 * Holds a login outcome: four strings (profile id, token, ol4, session id), two redirect flags,
 * and the message, target and button text for a redirect prompt. Values are set only through a
 * constructor and read back through getters, since no setters exist.
 */
package com.braravia.common.module.login.model;

public final class Login {
    /**
     * Stores each argument as given with no checks, so null strings pass straight through to the
     * getters.
     */
    public Login(String profileId, String token, String ol4, String sessionId, boolean shouldRedirect,
                 boolean shouldOpenWithDeviceBrowser, String redirectMessage, String redirectUrl, String buttonText) {
        this.profileId = profileId;
        this.token = token;
        this.ol4 = ol4;
        this.sessionId = sessionId;
        this.shouldRedirect = shouldRedirect;
        this.shouldOpenWithDeviceBrowser = shouldOpenWithDeviceBrowser;
        this.redirectMessage = redirectMessage;
        this.redirectUrl = redirectUrl;
        this.buttonText = buttonText;
    }

    /**
     * Defaults every string to empty and both flags to false, so getters on a default instance
     * never return null.
     */
    public Login() {
        this("", "", "", "", false, false, "", "", "");
    }

    // region - Getters
    private String profileId;

    public String getProfileId() {
        return profileId;
    }

    private String token;

    public String getToken() {
        return token;
    }

    private String ol4;

    public String getOl4() {
        return ol4;
    }

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    private boolean shouldRedirect;

    public boolean getShouldRedirect() {
        return shouldRedirect;
    }

    private boolean shouldOpenWithDeviceBrowser;

    public boolean getShouldOpenWithDeviceBrowser() {
        return shouldOpenWithDeviceBrowser;
    }

    private String redirectMessage;

    public String getRedirectMessage() {
        return redirectMessage;
    }

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }
//endregion
}
