package app.module.login.trigger;

/**
 * Starts a login by mobile number.
 */
public final class MsisdnTrigger {
    private final String msisdn;

    public MsisdnTrigger(String msisdn) {
        this.msisdn = msisdn;
    }

    public final String getMsisdn() {
        return msisdn;
    }
}
