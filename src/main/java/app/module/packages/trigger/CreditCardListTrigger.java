package app.module.packages.trigger;

/**
 * Loads the payment summary for a mobile number.
 */
public final class CreditCardListTrigger {
    private final String profileId;

    public CreditCardListTrigger(String profileId) {
        this.profileId = profileId;
    }

    public final String getProfileId() {
        return profileId;
    }
}
