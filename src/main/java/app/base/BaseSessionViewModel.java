/*
 * View model base whose clearSession resets the timestamps held by the shared AppRateLimiter
 * instance.
 */
package app.base;

import app.bus.base.BusViewModelHost;
import app.mapper.AppRateLimiter;

public abstract class BaseSessionViewModel extends BusViewModelHost {
    public final void clearSession() {
        AppRateLimiter.Companion.getInstance().resetTimestamps();
    }
}
