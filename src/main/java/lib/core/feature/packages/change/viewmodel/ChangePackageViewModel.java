package lib.core.feature.packages.change.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.ChangePackageModel;
import com.braravia.common.module.packages.network.model.TabChangePackageList;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePlainViewModel;
import app.module.packages.trigger.PackageSessionConfig;
import app.module.tab.trigger.TabChangePackageTrigger;
import app.ratelimit.alltab.AllTabRepository;
import reactive.livedata.trigger.LiveDataHolder;
import th.com.braravia.android.numobile.module.packages.item.ChangePackageItem;

/**
 * State of the change-package list: the tab's packages (the profile's packages with the offered
 * ones), the rows built from them, and the package picked from the rows. The old package is the
 * subscriber's current one, the new package the picked row's.
 */
public final class ChangePackageViewModel extends BasePlainViewModel {
    private List<BaseItem> items = new ArrayList();
    private TabChangePackageList packageList = new TabChangePackageList();
    private ChangePackageModel oldPackage;
    private ChangePackageModel newPackage;
    private final LiveDataHolder<TabChangePackageTrigger, AppResource<TabChangePackageList>> changePackageStream = new LiveDataHolder()
            .switchMap(new Function<TabChangePackageTrigger, LiveData<AppResource<TabChangePackageList>>>() {
                @Override
                public LiveData<AppResource<TabChangePackageList>> apply(TabChangePackageTrigger it) {
                    return AllTabRepository.Companion.getInstance().getChangePackageResource(it);
                }
            });
    private final LiveDataHolder<PackageSessionConfig, AppResource<Boolean>> purchaseStream = new LiveDataHolder();

    public final List<BaseItem> getItems() {
        return this.items;
    }

    public final void setItems(List<BaseItem> value) {
        this.items = value;
    }

    public final TabChangePackageList getPackageList() {
        return this.packageList;
    }

    public final void setPackageList(TabChangePackageList value) {
        this.packageList = value;
    }

    public final LiveDataHolder<TabChangePackageTrigger, AppResource<TabChangePackageList>> getChangePackageStream() {
        return this.changePackageStream;
    }

    public final LiveDataHolder<PackageSessionConfig, AppResource<Boolean>> getPurchaseStream() {
        return this.purchaseStream;
    }

    public final ChangePackageModel getOldPackage() {
        return this.oldPackage;
    }

    public final ChangePackageModel getNewPackage() {
        return this.newPackage;
    }

    /**
     * Loads the tab again from the network; the stored tab shows until the answer comes.
     */
    public final void refresh() {
        this.changePackageStream.trigger(new TabChangePackageTrigger(true, false));
    }

    /**
     * Marks the row at index as the only selected one and takes its package as the new package.
     */
    public final void selectPackage(int index) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof ChangePackageItem) {
                ((ChangePackageItem) this.items.get(i)).setSelected(i == index);
            }
        }
        this.oldPackage = this.packageList.getCurrentPackage();
        this.newPackage = this.packageList.getMainPackageList().get(index);
    }
}
