package th.co.braravia.android.numobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

/** Test support: the backend stand-in the app's clients talk to, and waiting for background work. */
public final class TestApp {
    private static BackendServer backend;

    private TestApp() {
    }

    /** The backend stand-in, started once and reset to a fresh subscriber; numobile.backend.url points at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
            System.setProperty("numobile.backend.url", backend.getBaseUrl());
        }
        backend.reset();
        // A fresh process for each test: the app throttles each dialog kind process-wide by time, and Robolectric's
        // clock starts again in every test, so earlier tests' timestamps would swallow this test's dialogs.
        try {
            java.lang.reflect.Field throttled = com.braravia.library.extension.ThrottleKt.class.getDeclaredField("timestamps");
            throttled.setAccessible(true);
            ((java.util.Map<?, ?>) throttled.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /** Runs the main looper until the condition holds: network results arrive there from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the app asked for last (Robolectric only records startActivity), or null if none. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
