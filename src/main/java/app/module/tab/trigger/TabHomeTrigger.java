package app.module.tab.trigger;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Loads a tab: refresh forces the network call; enabled is set by the resource when nothing was
 * stored yet.
 */
public final class TabHomeTrigger {
    private final boolean refresh;
    private boolean enabled;

    public TabHomeTrigger(boolean refresh, boolean enabled) {
        this.refresh = refresh;
        this.enabled = enabled;
    }

    // Default-argument form: bit 2 of mask sets enabled to false
    public TabHomeTrigger(boolean refresh, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this(refresh, (mask & 2) != 0 ? false : enabled);
    }

    public final boolean shouldRefresh() {
        return refresh;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
