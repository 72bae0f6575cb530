package app.logging;

import timber.log.Timber;

/**
 * Logging through Timber: error(tag, throwable) and log(message).
 */
public final class Logger {
    private Logger() {
    }

    public static final void error(String tag, Throwable throwable) {
        Timber.tag(tag).e(throwable);
    }

    public static final void log(String message) {
        Timber.d(message);
    }
}
