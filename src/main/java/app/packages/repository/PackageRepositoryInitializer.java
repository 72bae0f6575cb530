/*
 * Supplies the PackageRepository for the lazy delegate in PackageRepository: invoke returns the
 * holder's single instance, and super(0) records that the function takes no arguments.
 */
package app.packages.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PackageRepositoryInitializer extends Lambda<PackageRepository> implements Function0<PackageRepository> {

    public static final PackageRepositoryInitializer INSTANCE = new PackageRepositoryInitializer();

    PackageRepositoryInitializer() {
        super(0);
    }

    @Override
    public final PackageRepository invoke() {
        return PackageRepository.PackageRepositoryHolder.INSTANCE.getInstance();
    }
}
