/*
 * Maps a ProfileInfoRequest to the repository's profile lookup and returns its LiveData.
 * PortOutViewModel's profile stream uses the shared INSTANCE, and the fragment's profile observer
 * receives the result.
 */
package th.com.braravia.android.numobile.module.portout;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

final class ProfileSourceMapper implements Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {

   public static final ProfileSourceMapper INSTANCE = new ProfileSourceMapper();

   @Override
   public final LiveData<AppResource<Profile>> apply(ProfileInfoRequest obj) {
      LiveData<AppResource<Profile>> app = ProfileRepository.companion.getInstance().getProfileInfo(obj);
      return app;
   }
}
