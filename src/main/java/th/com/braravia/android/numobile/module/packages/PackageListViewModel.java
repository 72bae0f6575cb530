/*
 * Holds the item list for a package list screen and a stream of package-data resources.
 * loadPackages pushes a trigger into that stream, which is wired through switchMap to
 * PackageListLoader, so observers of getPackageStream receive each result.
 */
package th.com.braravia.android.numobile.module.packages;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;
import com.braravia.library.base.view.holder.base.BaseItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePlainViewModel;
import app.module.packages.trigger.PackageTrigger;
import reactive.livedata.trigger.LiveDataHolder;

public final class PackageListViewModel
        extends BasePlainViewModel {
    @NotNull
    private List<BaseItem> items = new ArrayList();
    /**
     * Built by switchMap over PackageListLoader.INSTANCE, so each trigger value is handed to the
     * loader's apply.
     */
    private LiveDataHolder<PackageTrigger, AppResource<PackageDataV2>> packageStream = new LiveDataHolder()
            .switchMap(PackageListLoader.INSTANCE);

    public final void setItems(@NotNull List<BaseItem> value) {
        this.items = value;
    }

    public final void loadPackages(boolean isLoading) {
        // The caller's isLoading becomes the first trigger argument, and the second is always
        // false.
        this.packageStream.trigger(new PackageTrigger(isLoading, false, 2, null));
    }

    @NotNull
    public final List<BaseItem> getItems() {
        return this.items;
    }

    @NotNull
    public final LiveDataHolder<PackageTrigger, AppResource<PackageDataV2>> getPackageStream() {
        return this.packageStream;
    }

}
