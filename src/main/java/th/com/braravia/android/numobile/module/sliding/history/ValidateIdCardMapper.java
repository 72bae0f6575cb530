/*
 * Maps each ValidateIdCardRequest to the repository's validateIdCard call and returns the LiveData
 * of the check result. UsageHistoryViewModel hands INSTANCE to validateTrigger, so each
 * requestValidate call reaches the repository through apply.
 */
package th.com.braravia.android.numobile.module.sliding.history;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.ValidateIdCard;

import app.profile.ProfileRepository;
import app.settings.ValidateIdCardRequest;

import androidx.arch.core.util.Function;

final class ValidateIdCardMapper<I, O> implements Function<ValidateIdCardRequest, LiveData<AppResource<ValidateIdCard>>> {

  public static final ValidateIdCardMapper INSTANCE = new ValidateIdCardMapper<>();

  @Override public final LiveData<AppResource<ValidateIdCard>> apply(ValidateIdCardRequest it) {
    return ProfileRepository.companion.getInstance().validateIdCard(it);
  }
}
