package app.bus.base;

import androidx.lifecycle.w;

/**
 * Empty shared supertype for bus hosts.
 */
public abstract class BaseBusViewModel extends w {
}
