/*
 * Supplies the shared PackageApiManager to the lazy delegate in PackageApiManager. Each invoke
 * returns the one instance already held by PackageApiManager.SingletonHolder instead of building a
 * new one.
 */
package app.packages.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ManagerInitializer extends Lambda<PackageApiManager> implements Function0<PackageApiManager> {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    ManagerInitializer() {
        super( 0);
    }

    @Override
    public final PackageApiManager invoke() {
        PackageApiManager.SingletonHolder holder = PackageApiManager.SingletonHolder.INSTANCE;
        return holder.getManager();
    }
}
