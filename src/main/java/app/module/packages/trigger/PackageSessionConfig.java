package app.module.packages.trigger;

import app.mobile.networking.support.SessionConfig;

/**
 * Fixed setting: takes no arguments and always passes true to SessionConfig.
 */
public final class PackageSessionConfig extends SessionConfig {
    public PackageSessionConfig() {
        super(true);
    }
}
