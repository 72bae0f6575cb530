/*
 * Rate limiter keyed by strings, shared as one lazily created instance. tryAcquire stores the time
 * of the first request in lastFetchTime and then hands the key to the inherited acquire.
 * shouldRateLimit answers only from whether that time is still unset. resetTimestamps clears that
 * time and sets every stored per-key timestamp to zero, and it is synchronized like
 * recordRequestTime. Companion.getInstance reads instanceLazy, whose initializer
 * AppRateLimiterLazy returns the InstanceHolder instance.
 */
package app.mapper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.network.util.RateLimiter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppRateLimiter extends RateLimiter<String> {

    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceLazy = LazyKt.lazy(AppRateLimiterLazy.INSTANCE);
    /**
     * Zero means unset. recordRequestTime fills it once, and resetTimestamps sets it back to zero.
     */
    private long lastFetchTime;

    public AppRateLimiter(int permitsPerUnit, TimeUnit unit) {
        super(permitsPerUnit, unit);
    }



    /**
     * The time is recorded first, so lastFetchTime is set after this call even when acquire
     * returns false.
     */
    public boolean tryAcquire(String key) {
        recordRequestTime();
        return super.acquire(key);
    }

    @Override public boolean shouldRateLimit(String cacheKey, Map<String, Long> resourceTimestamps) {
        // Both arguments are ignored. The answer is true until a first request time is recorded,
        // and then false until resetTimestamps runs.
        return lastFetchTime == 0L;
    }

    public synchronized void resetTimestamps() {
        lastFetchTime = 0L;
        Map<String, Long> timestamps = this.timestamps;
        Intrinsics.checkExpressionValueIsNotNull(timestamps, "timestamps");
        // Existing keys are kept and only their values become 0, so the map holds the same keys
        // afterwards.
        for (Map.Entry<String, Long> pair : timestamps.entrySet()) {
            Map<String, Long> current = this.timestamps;
            if (current != null) {
                current.put(pair.getKey(), 0L);
            }
        }

    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        /**
         * Created once, when InstanceHolder is initialised, with the arguments 5 and
         * TimeUnit.MINUTES.
         */
        private static final AppRateLimiter instance = new AppRateLimiter(5, TimeUnit.MINUTES);

        private InstanceHolder() {
        }

        public final AppRateLimiter getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        static final KProperty[] properties;

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppRateLimiter getInstance() {
            Lazy lazy = AppRateLimiter.getLazyInstance();
            Companion companion = AppRateLimiter.Companion;
            KProperty property = properties[0];
            return (AppRateLimiter) lazy.getValue();
        }

        static {
            KProperty[] propertyArray = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/braravia/common/module/AppRateLimiter;");
            Reflection.property1(reference);
            propertyArray[0] = reference;
            properties = propertyArray;
        }
    }

    public final synchronized void recordRequestTime() {
        if (lastFetchTime == 0L) {
            // Only the first call after a reset stores the value from now(); later calls leave it
            // unchanged.
            lastFetchTime = now();
        }
    }

    public static final Lazy getLazyInstance() {
        return AppRateLimiter.instanceLazy;
    }
}
