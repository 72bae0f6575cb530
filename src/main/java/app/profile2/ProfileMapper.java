package app.profile2;

import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

/**
 * Maps a profile request to the LiveData from the profile repository. The single shared instance
 * holds no state.
 */
final class ProfileMapper<I, O> implements androidx.arch.core.util.Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {

    public static final ProfileMapper INSTANCE = new ProfileMapper<>();

    /**
     * Applies this function to the given argument.
     *
     * @param it the function argument
     * @return the function result
     */
    @Override
    public final LiveData<AppResource<Profile>> apply(ProfileInfoRequest it) {
        // The repository is taken from its companion on every call.
        ProfileRepository repository = ProfileRepository.companion.getInstance();
        return repository.getProfileInfo(it);
    }
}
