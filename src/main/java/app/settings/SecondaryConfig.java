/*
 * Like PrimaryConfig, passes true to the FlavorConfig constructor and adds nothing.
 */
package app.settings;

import app.config.FlavorConfig;

public final class SecondaryConfig extends FlavorConfig {

    public SecondaryConfig() {
        super(true);
    }
}
