/*
 * View model that exposes home, retry-recurring and package data as trigger-driven LiveData. Each
 * LiveDataHolder is switch-mapped through a mapper singleton, so pushing a trigger makes the
 * mapper return the matching repository LiveData for observers. requestHome and requestRetry push
 * those triggers, and callers observe the results through the getters.
 */
package app.home.ui;

import app.base.BasePlainViewModel;
import app.module.packages.trigger.PackageTrigger;
import app.module.payment.trigger.RetryRecurringTrigger;
import app.module.tab.trigger.TabHomeTrigger;
import reactive.livedata.trigger.LiveDataHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;
import com.braravia.common.module.packages.network.model.response.data.PackageIdData;
import com.braravia.common.module.payment.network.model.request.RetryRecurringBody;
import com.braravia.common.module.payment.network.model.response.data.RetryRecurringData;
import com.braravia.common.module.profile.model.Home;

public final class DataStreams extends BasePlainViewModel {

    private final LiveDataHolder<TabHomeTrigger, AppResource<Home>> homeStream;

    private LiveDataHolder<RetryRecurringTrigger, AppResource<RetryRecurringData>> retryStream;

    private LiveDataHolder<PackageTrigger, AppResource<PackageDataV2>> packageStream;

    /**
     * Starts at 1; this class only reads and writes it through getRetryCount and setRetryCount.
     */
    private int retryCount = 1;

    /**
     * A single body built once and sent with every retry trigger.
     */
    private RetryRecurringBody retryBody = new RetryRecurringBody(null, 1, null);

    static {
        new Factory(null);
    }

    public final void handlePackageReset(PackageIdData selected) {
    }

    public final void handlePackageSelected(PackageIdData selected) {
    }

    /** HOME */

    public final void requestHome(boolean showUI) {
        // Only showUI varies; the other constructor arguments are fixed.
        this.homeStream.trigger(new TabHomeTrigger(showUI, false, 2, null));
    }

    /** RETRY */

    public final void requestRetry() {
        // Each call triggers a new repository request with the same retryBody.
        this.retryStream.trigger(new RetryRecurringTrigger(this.retryBody));
    }

    /** Getter */

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int value) {
        this.retryCount = value;
    }

    public final LiveDataHolder<PackageTrigger, AppResource<PackageDataV2>> getPackageStream() {
        return packageStream;
    }

    public final LiveDataHolder<RetryRecurringTrigger, AppResource<RetryRecurringData>> getRetryStream() {
        return retryStream;
    }

    public final LiveDataHolder<TabHomeTrigger, AppResource<Home>> getHomeStream() {
        return homeStream;
    }

    /** Init */

    public DataStreams() {
        // Every trigger passed to the holder goes through HomeMapper.apply, and observers switch
        // to the LiveData it returns.
        homeStream = new LiveDataHolder().switchMap(HomeMapper.INSTANCE);
        retryStream = new LiveDataHolder().switchMap(RetryRecurringMapper.INSTANCE);
        // Package triggers come from callers through getPackageStream, because this class has no
        // request method for packages.
        packageStream = new LiveDataHolder().switchMap(PackageMapper.INSTANCE);
        new LiveDataHolder().switchMap(OneTimeRlpMapper.INSTANCE);
    }

    /** Inner */

    public static final class Factory {

        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
