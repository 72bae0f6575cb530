/*
 * Turns a package trigger into the LiveData resource that the shared package repository returns
 * for it, wrapping each package-list request as a function that a switchMap stream can call.
 */
package th.com.braravia.android.numobile.module.packages;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;

import app.packages.repository.PackageRepository;
import app.module.packages.trigger.PackageTrigger;

final class PackageListLoader<I, O> implements Function<PackageTrigger, LiveData<AppResource<PackageDataV2>>> {
    public static final PackageListLoader INSTANCE = new PackageListLoader();

    @Override
    public final LiveData<AppResource<PackageDataV2>> apply(PackageTrigger it) {
        // Looked up on each call rather than kept in a field, so the shared INSTANCE holds
        // nothing.
        PackageRepository repository = PackageRepository.Companion.getInstance();
        return repository.getPackages(it);
    }
}
