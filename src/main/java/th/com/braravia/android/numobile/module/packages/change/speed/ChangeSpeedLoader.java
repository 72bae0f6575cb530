/*
 * Sends a change package trigger to the shared package repository's changePackage call and returns
 * its LiveData result, serving as the stateless switchMap function behind the speed change stream.
 */
package th.com.braravia.android.numobile.module.packages.change.speed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;

import app.packages.repository.PackageRepository;
import app.module.packages.trigger.ChangePackageTrigger;

final class ChangeSpeedLoader<I, O> implements Function<ChangePackageTrigger, LiveData<AppResource<Boolean>>> {
    public static final ChangeSpeedLoader INSTANCE = new ChangeSpeedLoader();

    @Override
    public final LiveData<AppResource<Boolean>> apply(ChangePackageTrigger it) {
        // Looked up per call, so INSTANCE carries no state.
        PackageRepository repository = PackageRepository.Companion.getInstance();
        return repository.changePackage(it);
    }
}
