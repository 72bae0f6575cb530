package lib.core.deeplink.client;

/**
 * One query parameter (name and value) that DeepLinkHelper adds to a deep-link URL.
 */
public final class RocketParams {

    private String name;
    private String value;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
