package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * forceRefresh skips the stored value; the resource sets it again when nothing was stored.
 */
public final class PaymentHistoryRequest {
    private boolean forceRefresh;
    private final boolean dismissible;

    public PaymentHistoryRequest(boolean forceRefresh, boolean dismissible) {
        this.forceRefresh = forceRefresh;
        this.dismissible = dismissible;
    }

    // Default-argument form: bit 2 of mask sets dismissible to false
    public PaymentHistoryRequest(boolean forceRefresh, boolean dismissible, int mask, DefaultConstructorMarker marker) {
        this(forceRefresh, (mask & 2) != 0 ? false : dismissible);
    }

    public final boolean isForceRefresh() {
        return forceRefresh;
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public final boolean isDismissible() {
        return dismissible;
    }
}
