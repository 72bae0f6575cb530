package app.module.packages.trigger;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Loads the package list.
 */
public final class PackageTrigger {
    private final boolean showLoading;
    private final boolean refresh;

    public PackageTrigger(boolean showLoading, boolean refresh) {
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    // Default-argument form: bit 2 of mask sets refresh to false
    public PackageTrigger(boolean showLoading, boolean refresh, int mask, DefaultConstructorMarker marker) {
        this(showLoading, (mask & 2) != 0 ? false : refresh);
    }
}
