/*
 * Initializer given to LazyKt.lazy for AllTabApiManager's apiInstanceLazy. invoke returns the
 * object InstanceHolder created, so every lazy read yields that one manager.
 */
package app.ratelimit.alltab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiManagerLazy extends Lambda<AllTabApiManager> implements Function0<AllTabApiManager> {
    public static final ApiManagerLazy INSTANCE = new ApiManagerLazy();

    ApiManagerLazy() {
        super(0);
    }

    @Override
    public final AllTabApiManager invoke() {
        return AllTabApiManager.InstanceHolder.INSTANCE.getInstance();
    }
}
