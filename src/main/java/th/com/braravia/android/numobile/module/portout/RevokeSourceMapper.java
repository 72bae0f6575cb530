/*
 * Maps a PrimaryConfig to the repository's port-out cancellation and returns its LiveData of a
 * boolean result. PortOutViewModel's revoke stream uses the shared INSTANCE, and the fragment's
 * cancel observer handles the result.
 */
package th.com.braravia.android.numobile.module.portout;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.PrimaryConfig;

import com.braravia.common.base.repository.base.model.AppResource;

final class RevokeSourceMapper implements Function<PrimaryConfig, LiveData<AppResource<Boolean>>> {

   public static final RevokeSourceMapper INSTANCE = new RevokeSourceMapper();

   @Override
   public final LiveData<AppResource<Boolean>> apply(PrimaryConfig obj) {
      LiveData<AppResource<Boolean>> mime = ProfileRepository.companion.getInstance().cancelPortOut(obj);
      return mime;
   }
}
