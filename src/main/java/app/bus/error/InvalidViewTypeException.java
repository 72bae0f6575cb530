package app.bus.error;

/**
 * Thrown by a list screen asked for a view holder of a view type it does not handle.
 */
public final class InvalidViewTypeException extends RuntimeException {
    public InvalidViewTypeException(String tag, int viewType) {
        super(tag + ": invalid view type " + viewType);
    }
}
