package app.packages.network;

import n.r.c.Function0;
import app.util.collections.Lambda;

/**
 * Supplies the value for PackageApiManager.instanceLazy, and every invocation returns the single
 * SingletonHolder manager.
 */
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
