package app.error;

import timber.log.Timber;

/**
 * Records an error a screen has shown the user; where is the view, context or tag it came from.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Object where, Throwable throwable) {
        Timber.e(throwable, "%s", where instanceof String ? where : where != null ? where.getClass().getSimpleName() : "");
    }
}
