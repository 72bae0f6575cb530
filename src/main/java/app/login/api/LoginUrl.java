package app.login.api;

/**
 * The login paths of LoginApi, for the endpoint labels.
 */
public final class LoginUrl {
    public static final String LOGIN = "/api/auth/login";
    public static final String MSISDN = "/login/msisdn";
    public static final String LOGOUT = "/logout";

    private LoginUrl() {
    }
}
