package app.module.packages.trigger;

import app.config.FlavorConfig;

/**
 * Fixed setting: takes no arguments and always passes true to FlavorConfig.
 */
public final class PackageSessionConfig extends FlavorConfig {
    public PackageSessionConfig() {
        super(true);
    }
}
