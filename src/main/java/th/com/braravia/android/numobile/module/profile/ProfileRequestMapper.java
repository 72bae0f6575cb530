/*
 * Maps each profile update request to the repository's updateProfile call and returns the LiveData
 * that reports the result. ProfileEditViewModel hands INSTANCE to updateTrigger, so each
 * updateProfile call there reaches the repository through apply.
 */
package th.com.braravia.android.numobile.module.profile;

import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.ProfileUpdateRequest;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import androidx.arch.core.util.Function;

final class ProfileRequestMapper<I, O> implements Function<ProfileUpdateRequest, LiveData<AppResource<Profile>>> {

  public static final ProfileRequestMapper INSTANCE = new ProfileRequestMapper<>();

  @Override public final LiveData<AppResource<Profile>> apply(ProfileUpdateRequest it) {
    return ProfileRepository.companion.getInstance().updateProfile(it);
  }
}
