package app.support.crash.restart.config.provider;

import app.application.MainApplication;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The crash-screen configuration used to restart the app: the one MainApplication installs.
 */
public final class RestartConfigProvider {
    private RestartConfigProvider() {
    }

    public static CaocConfig get() {
        return MainApplication.Companion.getCrashConfig();
    }
}
