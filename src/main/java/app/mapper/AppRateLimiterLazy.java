/*
 * Initializer given to LazyKt.lazy for AppRateLimiter's instanceLazy. invoke takes no arguments
 * and returns the InstanceHolder object.
 */
package app.mapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppRateLimiterLazy extends Lambda<AppRateLimiter> implements Function0<AppRateLimiter> {
    public static final AppRateLimiterLazy INSTANCE = new AppRateLimiterLazy();

    AppRateLimiterLazy() {
        super(0);
    }

    @Override
    public final AppRateLimiter invoke() {
        return AppRateLimiter.InstanceHolder.INSTANCE.getInstance();
    }
}
