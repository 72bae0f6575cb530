/*
 * Adapts the profile repository's info call into a function from a profile request to LiveData.
 * PaymentViewModel chains it behind its profile holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Profile;

import app.profile.ProfileRepository;
import app.settings.ProfileInfoRequest;
import kotlin.jvm.internal.Intrinsics;

final class ProfileSource<I, O> implements Function<ProfileInfoRequest, LiveData<AppResource<Profile>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final ProfileSource INSTANCE = new ProfileSource();

    /**
     * Gets the repository singleton on each call and throws on a null request before loading the
     * profile.
     */
    @Override
    public final LiveData<AppResource<Profile>> apply(ProfileInfoRequest it) {
        ProfileRepository repository = ProfileRepository.companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.getProfileInfo(it);
    }
}
