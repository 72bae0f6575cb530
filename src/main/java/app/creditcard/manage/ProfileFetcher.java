package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;

/**
 * Stateless singleton for the profile stream. Unlike the other fetchers, it reads from
 * ProfileRepository via getProfileInfo.
 */
final class ProfileFetcher<I, O> implements Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {
    public static final ProfileFetcher INSTANCE = new ProfileFetcher<>();

    ProfileFetcher() {
    }

    @Override
    public final LiveData<AppResource<Profile>> apply(ProfileInfoRequest it) {
        return ProfileRepository.companion.getInstance().getProfileInfo(it);
    }
}
