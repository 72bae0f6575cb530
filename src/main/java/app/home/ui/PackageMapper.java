/*
 * Stateless switchMap function that maps a PackageTrigger to PackageRepository.getPackages;
 * INSTANCE is the instance DataStreams passes to LiveDataHolder.switchMap.
 */
package app.home.ui;

import androidx.lifecycle.LiveData;

import app.packages.repository.PackageRepository;
import app.module.packages.trigger.PackageTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;

final class PackageMapper<I, O> implements androidx.arch.core.util.Function<PackageTrigger, LiveData<AppResource<PackageDataV2>>> {

    public static final PackageMapper INSTANCE = new PackageMapper<>();

    /**
     * Applies this function to the given argument.
     *
     * @param it the function argument
     * @return the function result
     */
    @Override
    public final LiveData<AppResource<PackageDataV2>> apply(PackageTrigger it) {
        PackageRepository repository = PackageRepository.Companion.getInstance();
        return repository.getPackages(it);
    }
}
