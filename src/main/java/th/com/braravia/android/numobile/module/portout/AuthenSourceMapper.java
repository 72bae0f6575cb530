/*
 * Maps a PrimaryConfig trigger value to the repository's port-out request and returns that call's
 * LiveData of a boolean result. PortOutViewModel's authen stream uses the shared INSTANCE as its
 * switchMap function.
 */
package th.com.braravia.android.numobile.module.portout;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.profile.ProfileRepository;
import app.settings.PrimaryConfig;

import com.braravia.common.base.repository.base.model.AppResource;

final class AuthenSourceMapper implements Function<PrimaryConfig, LiveData<AppResource<Boolean>>> {

   public static final AuthenSourceMapper INSTANCE = new AuthenSourceMapper();

   @Override
   public final LiveData<AppResource<Boolean>> apply(PrimaryConfig obj) {
      LiveData<AppResource<Boolean>> requestPortOut = ProfileRepository.companion.getInstance().requestPortOut(obj);
      return requestPortOut;
   }
}
