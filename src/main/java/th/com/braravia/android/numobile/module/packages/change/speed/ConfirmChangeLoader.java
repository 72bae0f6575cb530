/*
 * Passes a cancel package trigger to the shared package repository's cancelPackage call and
 * returns its LiveData result, acting as the stateless function behind the confirm stream.
 */
package th.com.braravia.android.numobile.module.packages.change.speed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;

import app.packages.repository.PackageRepository;
import app.module.packages.trigger.CancelPackageTrigger;

final class ConfirmChangeLoader<I, O> implements Function<CancelPackageTrigger, LiveData<AppResource<Boolean>>> {
    public static final ConfirmChangeLoader INSTANCE = new ConfirmChangeLoader();

    @Override
    public final LiveData<AppResource<Boolean>> apply(CancelPackageTrigger it) {
        // Looked up on each apply rather than stored.
        PackageRepository repository = PackageRepository.Companion.getInstance();
        return repository.cancelPackage(it);
    }
}
