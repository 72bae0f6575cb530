/*
 * Holds one trigger-driven profile stream. requestProfile pushes a ProfileInfoRequest, and
 * ProfileMapper switch-maps it to the repository LiveData that ProfileFragment observes.
 */
package app.profile2;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import app.base.BasePlainViewModel;
import app.settings.ProfileInfoRequest;
import reactive.livedata.trigger.LiveDataHolder;

public final class ProfileViewModel extends BasePlainViewModel {

    private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream;

    /**
     * Default-argument helper: when bit 0 of i is set, z becomes false, so i = 1 always calls
     * requestProfile(false); obj is ignored.
     */
    public static void requestProfile$default(ProfileViewModel profileViewModel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        profileViewModel.requestProfile(z);
    }

    /** Event */

    public final void requestProfile(boolean includesSubs) {
        // Only includesSubs varies; the other request arguments are fixed.
        this.profileStream.trigger(new ProfileInfoRequest(includesSubs, false, 2, null));
    }

    /** Getter */

    public final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getProfileStream() {
        return this.profileStream;
    }

    /** Init */

    public ProfileViewModel() {
        LiveDataHolder stream = new LiveDataHolder().switchMap(ProfileMapper.INSTANCE);
        this.profileStream = stream;
    }
}
