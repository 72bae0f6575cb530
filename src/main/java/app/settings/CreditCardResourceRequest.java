package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Loads the card list of the given payment type (getProfileId, "recurring" by default).
 */
public final class CreditCardResourceRequest {
    private final boolean showLoading;
    private final boolean refresh;
    private final boolean dismissible;
    private final String profileId;

    public CreditCardResourceRequest(boolean showLoading, boolean refresh, boolean dismissible, String profileId) {
        this.showLoading = showLoading;
        this.refresh = refresh;
        this.dismissible = dismissible;
        this.profileId = profileId;
    }

    // Default-argument form: bit 4 of mask sets dismissible to false, bit 8 the type to "recurring"
    public CreditCardResourceRequest(boolean showLoading, boolean refresh, boolean dismissible, String profileId, int mask, DefaultConstructorMarker marker) {
        this(showLoading, refresh, (mask & 4) != 0 ? false : dismissible, (mask & 8) != 0 ? "recurring" : profileId);
    }

    public final boolean isShowLoading() {
        return showLoading;
    }

    public final boolean isRefresh() {
        return refresh;
    }

    public final String getProfileId() {
        return profileId;
    }
}
