package app.settings;

/**
 * Loads the profile packages; the flag asks for usage too.
 */
public final class ProfilePackageRequest {
    private final boolean forceRefresh;

    public ProfilePackageRequest(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public final boolean isForceRefresh() {
        return forceRefresh;
    }
}
