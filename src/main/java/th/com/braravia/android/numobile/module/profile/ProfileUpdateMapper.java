/*
 * Maps each ProfileInfoRequest to the repository's getProfileInfo call and returns the LiveData of
 * the loaded profile. ProfileEditViewModel hands INSTANCE to checkTrigger, so each requestCheck
 * call reaches the repository through apply.
 */
package th.com.braravia.android.numobile.module.profile;

import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import androidx.arch.core.util.Function;

final class ProfileUpdateMapper<I, O> implements Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {

  public static final ProfileUpdateMapper INSTANCE = new ProfileUpdateMapper<>();

  @Override public final LiveData<AppResource<Profile>> apply(ProfileInfoRequest it) {
    return ProfileRepository.companion.getInstance().getProfileInfo(it);
  }
}
