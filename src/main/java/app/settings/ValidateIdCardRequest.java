/*
 * Pairs a forceRefresh flag with an ID card string; both fields are final, set once by the
 * constructor, and returned unchanged by the two getters.
 */
package app.settings;

/**
 * Verifies an ID card number.
 */
public final class ValidateIdCardRequest {
    private final boolean forceRefresh;
    private final String idCard;

    public ValidateIdCardRequest(boolean forceRefresh, String idCard) {
        this.forceRefresh = forceRefresh;
        this.idCard = idCard;
    }

    public final boolean isForceRefresh() {
        return forceRefresh;
    }

    public final String getIdCard() {
        return idCard;
    }
}
