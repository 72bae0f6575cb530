/*
 * Keeps the item list for a profile package screen and a stream of profile package responses.
 * loadProfile feeds a request into the stream, which passes through ProfilePackageLoader to the
 * profile repository, and observers of getProfileStream see the resulting resources.
 */
package th.com.braravia.android.numobile.module.packages;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;
import com.braravia.library.base.view.holder.base.BaseItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePlainViewModel;
import app.settings.ProfilePackageRequest;
import reactive.livedata.trigger.LiveDataHolder;

public final class ProfilePackageViewModel
        extends BasePlainViewModel {
    @NotNull
    private List<BaseItem> items = new ArrayList();
    /**
     * Final and wired once through switchMap, so every trigger reuses the same loader.
     */
    private final LiveDataHolder<ProfilePackageRequest, AppResource<ProfilePackageResponse>> profileStream = new LiveDataHolder()
            .switchMap(ProfilePackageLoader.INSTANCE);

    public final void setItems(@NotNull List<BaseItem> value) {
        this.items = value;
    }

    @NotNull
    public final List<BaseItem> getItems() {
        return this.items;
    }

    public final LiveDataHolder<ProfilePackageRequest, AppResource<ProfilePackageResponse>> getProfileStream() {
        return this.profileStream;
    }

    public final void loadProfile() {
        // Every load sends a request built with true, and no caller can choose another value here.
        this.profileStream.trigger(new ProfilePackageRequest(true));
    }

    public final void onProfileResponse(@Nullable ProfilePackageResponse profileData) {
    }
}
