/*
 * Turns a profile package request into the LiveData resource that the shared profile repository
 * returns for it, for use as the switchMap function of a profile package stream; it keeps no state
 * of its own.
 */
package th.com.braravia.android.numobile.module.packages;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;

import org.jetbrains.annotations.NotNull;

import app.profile.ProfileRepository;
import app.settings.ProfilePackageRequest;

final class ProfilePackageLoader<I, O> implements Function<ProfilePackageRequest, LiveData<AppResource<ProfilePackageResponse>>> {
    public static final ProfilePackageLoader INSTANCE = new ProfilePackageLoader();

    @NotNull
    @Override
    public final LiveData<AppResource<ProfilePackageResponse>> apply(@NotNull ProfilePackageRequest it) {
        // Fetched on each call, so the shared INSTANCE stays stateless.
        ProfileRepository repository = ProfileRepository.companion.getInstance();
        return repository.getProfilePackage(it);
    }
}
