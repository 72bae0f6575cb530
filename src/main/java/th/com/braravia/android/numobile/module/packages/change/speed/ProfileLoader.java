/*
 * Converts a profile info request into the LiveData resource from the shared profile repository's
 * getProfileInfo, acting as the stateless switchMap function behind the profile stream of the
 * speed change screen.
 */
package th.com.braravia.android.numobile.module.packages.change.speed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import org.jetbrains.annotations.NotNull;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;

final class ProfileLoader<I, O> implements Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {
    public static final ProfileLoader INSTANCE = new ProfileLoader();

    @NotNull
    @Override
    public final LiveData<AppResource<Profile>> apply(@NotNull ProfileInfoRequest it) {
        // Fetched per call, so the shared INSTANCE keeps no fields.
        ProfileRepository repository = ProfileRepository.companion.getInstance();
        return repository.getProfileInfo(it);
    }
}
