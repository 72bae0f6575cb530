package app.settings;

/**
 * Starts the dashboard load; msisdn is the payment type the card list is asked for.
 */
public final class ProfileTrigger {
    private final boolean showLoading;
    private final boolean refresh;
    private final String msisdn;

    public ProfileTrigger(boolean showLoading, boolean refresh, String msisdn) {
        this.showLoading = showLoading;
        this.refresh = refresh;
        this.msisdn = msisdn;
    }

    /** Whether this load shows the loading dialog (the login screen's check). */
    public final boolean isValid() {
        return showLoading;
    }

    public final String getMsisdn() {
        return msisdn;
    }
}
