package app.profile2;

/**
 * The constructor ignores its value, so every instance carries no state.
 */
public final class Tag {

    public Tag(String value) {
    }
}
