/*
 * Holds one enabled flag that only the constructors write; the no-argument and mask constructors
 * both go through the one-argument constructor.
 */
package th.com.braravia.android.numobile.main.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChangeOptions {

    private boolean enabled;

    public ChangeOptions(boolean enabled) {

        this.enabled = enabled;
    }

    /**
     * Delegates with false, so a default instance reports getEnabled() as false.
     */
    public ChangeOptions() {
        this(false);
    }

    // Default-argument constructor: bit 1 of the mask makes enabled false.
    public ChangeOptions(boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

}
