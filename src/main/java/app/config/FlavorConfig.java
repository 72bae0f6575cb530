package app.config;

/**
 * Base of the fixed triggers that carry only an enabled flag.
 */
public class FlavorConfig {
    private final boolean enabled;

    public FlavorConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
