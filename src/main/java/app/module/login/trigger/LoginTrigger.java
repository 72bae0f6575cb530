package app.module.login.trigger;

import app.common.JwtToken;

/**
 * Starts a login with the web sign-in token and the app version.
 */
public final class LoginTrigger {
    private final JwtToken credentials;
    private final String username;

    public LoginTrigger(JwtToken credentials, String username) {
        this.credentials = credentials;
        this.username = username;
    }

    public final JwtToken getCredentials() {
        return credentials;
    }

    public final String getUsername() {
        return username;
    }
}
