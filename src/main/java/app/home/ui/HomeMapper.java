package app.home.ui;

import androidx.lifecycle.LiveData;

import app.ratelimit.alltab.AllTabRepository;
import app.module.tab.trigger.TabHomeTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.Home;

/**
 * Maps a home trigger to the home LiveData from the all-tab repository. The shared instance keeps
 * no state.
 */
final class HomeMapper<I, O> implements androidx.arch.core.util.Function<TabHomeTrigger, LiveData<AppResource<Home>>> {

    public static final HomeMapper INSTANCE = new HomeMapper<>();

    /**
     * Applies this function to the given argument.
     *
     * @param it the function argument
     * @return the function result
     */
    @Override
    public final LiveData<AppResource<Home>> apply(TabHomeTrigger it) {
        // The repository is taken on every call.
        AllTabRepository repository = AllTabRepository.Companion.getInstance();
        return repository.getHomeResource(it);
    }
}
