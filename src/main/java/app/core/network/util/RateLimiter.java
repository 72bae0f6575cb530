package app.core.network.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Remembers when each key was last fetched; a key expires once the timeout has passed.
 */
public class RateLimiter<K> {
    protected final Map<K, Long> timestamps = new HashMap<>();
    private final long timeout;

    public RateLimiter(int timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    /**
     * True when the key was never fetched or its time is up; the fetch starts now, so the key is
     * fresh again.
     */
    public synchronized boolean isExpired(K key) {
        Long lastFetched = timestamps.get(key);
        long now = now();
        if (lastFetched == null || now - lastFetched > timeout) {
            timestamps.put(key, now);
            return true;
        }
        return false;
    }

    public synchronized boolean acquire(K key) {
        if (shouldRateLimit(key, timestamps)) {
            return false;
        }
        timestamps.put(key, now());
        return true;
    }

    public boolean shouldRateLimit(K key, Map<K, Long> timestamps) {
        Long lastFetched = timestamps.get(key);
        return lastFetched != null && now() - lastFetched <= timeout;
    }

    public synchronized void reset(K key) {
        timestamps.remove(key);
    }

    protected long now() {
        return SystemClock.uptimeMillis();
    }
}
