/*
 * Initializer given to LazyKt.lazy for AllTabRepository's instanceLazy. invoke returns the
 * InstanceHolder object, so every lazy read yields one repository.
 */
package app.ratelimit.alltab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RepositoryLazy extends Lambda<AllTabRepository> implements Function0<AllTabRepository> {
    public static final RepositoryLazy INSTANCE = new RepositoryLazy();

    RepositoryLazy() {
        super(0);
    }

    @Override
    public final AllTabRepository invoke() {
        return AllTabRepository.InstanceHolder.INSTANCE.getInstance();
    }
}
