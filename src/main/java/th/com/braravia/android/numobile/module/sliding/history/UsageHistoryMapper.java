/*
 * Maps each UsageHistoryRequest to the repository's getUsageHistory call and returns the LiveData
 * carrying the usage result. UsageHistoryViewModel hands INSTANCE to usageTrigger, so each
 * requestUsage call reaches the repository through apply.
 */
package th.com.braravia.android.numobile.module.sliding.history;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.UsageHistory;

import app.profile.ProfileRepository;
import app.settings.UsageHistoryRequest;

import androidx.arch.core.util.Function;

final class UsageHistoryMapper<I, O> implements Function<UsageHistoryRequest, LiveData<AppResource<UsageHistory>>> {

  public static final UsageHistoryMapper INSTANCE = new UsageHistoryMapper<>();

  @Override public final LiveData<AppResource<UsageHistory>> apply(UsageHistoryRequest it) {
    return ProfileRepository.companion.getInstance().getUsageHistory(it);
  }
}
