/*
 * Holds the state of a package speed change: the package the user has now, the one they picked,
 * and three request streams. confirmChange, requestChangeSpeed and loadProfile each push a trigger
 * into one stream, whose loader calls the package or profile repository, and the screen observes
 * the streams for results. isSpeedUp compares the two packages' prices to decide whether the
 * change reads as an upgrade or a downgrade. Both package fields start unset, so their setters
 * must run before any method that reads them.
 */
package th.com.braravia.android.numobile.module.packages.change.speed;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.ChangePackageModel;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.library.base.view.holder.base.BaseItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePlainViewModel;
import app.module.packages.trigger.CancelPackageTrigger;
import app.module.packages.trigger.ChangePackageTrigger;
import app.settings.ProfileInfoRequest;
import reactive.livedata.trigger.LiveDataHolder;

public final class ChangePackageViewModel
        extends BasePlainViewModel {
    /**
     * Target package; it stays null until setChangePackage is called, and confirmChange,
     * requestChangeSpeed and isSpeedUp all dereference it.
     */
    @NotNull
    public ChangePackageModel changePackage;
    /**
     * Package in use now; likewise unset until setCurrentPackage, and read by isSpeedUp.
     */
    @NotNull
    public ChangePackageModel currentPackage;
    @NotNull
    private String message = "";
    @NotNull
    private List<BaseItem> items = new ArrayList();
    private boolean loading;
    /**
     * Carries a cancel-style request keyed on the target's duplicate package id, run through
     * ConfirmChangeLoader.
     */
    private final LiveDataHolder<CancelPackageTrigger, AppResource<Boolean>> confirmStream = new LiveDataHolder()
            .switchMap(ConfirmChangeLoader.INSTANCE);
    private final LiveDataHolder<ChangePackageTrigger, AppResource<Boolean>> changeSpeedStream = new LiveDataHolder()
            .switchMap(ChangeSpeedLoader.INSTANCE);
    private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = new LiveDataHolder()
            .switchMap(ProfileLoader.INSTANCE);

    public final void setChangePackage(@NotNull ChangePackageModel value) {
        this.changePackage = value;
    }

    public final void setMessage(@NotNull String value) {
        this.message = value;
    }

    public final void setItems(@NotNull List<BaseItem> value) {
        this.items = value;
    }

    public final void setLoading(boolean value) {
        this.loading = value;
    }

    public final void confirmChange() {
        // Sends the mobile package id from the target's duplicate package data, not its main
        // package id.
        String packageId = this.changePackage.getDuplicatePackageData().getMobilePackageId();
        this.confirmStream.trigger(new CancelPackageTrigger(packageId));
    }

    public final void setCurrentPackage(@NotNull ChangePackageModel value) {
        this.currentPackage = value;
    }

    @NotNull
    public final ChangePackageModel getChangePackage() {
        return this.changePackage;
    }

    @NotNull
    public final ChangePackageModel getCurrentPackage() {
        return this.currentPackage;
    }

    @NotNull
    public final List<BaseItem> getItems() {
        return this.items;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final LiveDataHolder<CancelPackageTrigger, AppResource<Boolean>> getConfirmStream() {
        return this.confirmStream;
    }

    @NotNull
    public final LiveDataHolder<ChangePackageTrigger, AppResource<Boolean>> getChangeSpeedStream() {
        return this.changeSpeedStream;
    }

    @NotNull
    public final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getProfileStream() {
        return this.profileStream;
    }

    public final boolean isLoading() {
        return this.loading;
    }



    public final boolean isSpeedUp() {

        // Only a strictly lower current price means speed up. A current price of 399 against a
        // target of 599 gives true, while equal prices, say 599 and 599, give false and the change
        // is treated as a slow-down.
        int currentPrice = this.currentPackage.getPrice();
        ChangePackageModel changePackage = this.changePackage;

        if (currentPrice < changePackage.getPrice()) {
            return true;
        } else {
            return false;
        }
    }

    public final void requestChangeSpeed() {
        LiveDataHolder<ChangePackageTrigger, AppResource<Boolean>> stream = this.changeSpeedStream;
        ChangePackageModel changePackage = this.changePackage;

        // Uses the target's main package id; the outcome arrives on changeSpeedStream.
        stream.trigger(new ChangePackageTrigger(changePackage.getMainPackageId()));
    }

    public final void loadProfile() {
        // Both request flags are false.
        this.profileStream.trigger(new ProfileInfoRequest(false, false, 2, null));
    }
}
