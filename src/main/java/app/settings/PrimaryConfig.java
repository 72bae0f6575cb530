/*
 * Passes true to the FlavorConfig constructor and adds nothing else.
 */
package app.settings;

import app.config.FlavorConfig;

public final class PrimaryConfig extends FlavorConfig {

    public PrimaryConfig() {
        super(true);
    }
}
