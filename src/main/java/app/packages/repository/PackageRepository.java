/*
 * Exposes package and payment data as LiveData of AppResource through one process-wide instance
 * reached by Companion.getInstance. Each public method builds an anonymous
 * AppNetworkBoundResource: createCall issues the request through the shared PackageApiManager,
 * processResponse turns the response into the emitted value, and getTrigger and getCacheKey supply
 * the trigger and key the resource uses. Only the package list is also written to the local
 * database. The summary payment is rebuilt whenever the stored profile changes.
 */
package app.packages.repository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.packages.network.model.response.CancelPackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangePackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangeablePackageResponse;
import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;
import com.braravia.common.module.payment.model.SummaryPayment;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentReCurringResponse;
import com.braravia.common.module.profile.model.Profile;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.RepositoryBase;
import app.packages.network.PackageApiManager;
import app.module.packages.trigger.CancelPackageTrigger;
import app.module.packages.trigger.ChangePackageTrigger;
import app.module.packages.trigger.CreditCardListTrigger;
import app.module.packages.trigger.PackageSessionConfig;
import app.module.packages.trigger.PackageTrigger;
import app.mapper.ResponseMapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PackageRepository extends RepositoryBase {

    /**
     * Fetched once in the constructor from PackageApiManager's own singleton, so every call of
     * this repository goes through the same API manager.
     */
    private final PackageApiManager api;

    private PackageRepository() {
        api = PackageApiManager.companion.getInstance();
    }

    public static final Companion Companion = new Companion();

    /**
     * Kotlin's lazy delegate runs PackageRepositoryInitializer on the first getValue only and
     * caches the result. The default lazy mode synchronizes that first call.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(PackageRepositoryInitializer.INSTANCE);

    /**
     * Fetches the package list and saves the result locally.
     *
     * @param trigger the trigger
     */
    public final LiveData<AppResource<PackageDataV2>> getPackages(
            final PackageTrigger trigger
    ) {
        // Each call creates a new resource, so two callers each get their own. Only this method
        // overrides saveCallResult, writing the mapped data through the database that
        // RepositoryBase provides.
        return new AppNetworkBoundResource<PackageDataV2, PackageResponseV2>() {

            @Override
            protected void saveCallResult(PackageDataV2 items) {
                getRealmDatabase().save(items).subscribe();
            }

            @Override
            public PackageDataV2 processResponse(PackageResponseV2 response) {
                // A null response maps to null data instead of throwing, and the Boolean methods
                // below follow the same rule.
                return response != null ? response.getData() : null;
            }

            @Override
            public PackageTrigger getTrigger() {
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_package";
            }

            @Override
            protected LiveData<AppResponse<PackageResponseV2>> createCall() {
                return api.fetchPackageListV2();
            }
        }.asLiveData();
    }

    public final LiveData<AppResource<SummaryPayment>> getSummaryPayment(
            final CreditCardListTrigger trigger
    ) {
        // switchMap rebuilds the summary resource each time the profile stored under "id_profile"
        // emits. It stops forwarding results from the resource built for the previous profile.
        return Transformations.switchMap(
                getRealmDatabase().getLiveData("id_profile", Profile.class),
                new Function<Profile, LiveData<AppResource<SummaryPayment>>>() {
                    @Override
                    public final LiveData<AppResource<SummaryPayment>> apply(Profile profile) {
                        // With no stored profile or no main number, the MSISDN falls back to the
                        // empty string, so the method below never receives null here.
                        String msisdn = profile != null ? profile.getMainNumber() : null;
                        return getSummaryPaymentForMsisdn(trigger, msisdn != null ? msisdn : ""
                        );
                    }
                }
        );
    }

    /**
     * The request is made with the trigger's profile id. The MSISDN never reaches the request and
     * is only passed to ResponseMapper when building the SummaryPayment.
     */
    public final LiveData<AppResource<SummaryPayment>> getSummaryPaymentForMsisdn(
            final CreditCardListTrigger trigger, final String msisdn
    ) {
        return new AppNetworkBoundResource<SummaryPayment, SummaryPaymentReCurringResponse>() {
            @Override
            public SummaryPayment processResponse(SummaryPaymentReCurringResponse response) {
                return ResponseMapper.INSTANCE.toRecurringSummaryPayment(response, msisdn);
            }

            @Override
            public CreditCardListTrigger getTrigger() {
                return trigger;

            }

            @Override
            protected LiveData<AppResponse<SummaryPaymentReCurringResponse>> createCall() {
                // trigger must not be null, since its profile id is read here.
                return api.fetchSummaryPayment(trigger.getProfileId());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_change_package";
            }
        }.asLiveData();
    }

    public final LiveData<AppResource<Boolean>> getChangeablePackage(
            final PackageSessionConfig trigger) {
        // Asks the server whether the package may be changed. The Boolean comes straight from the
        // response data and may be null.
        return new AppNetworkBoundResource<Boolean, ChangeablePackageResponse>() {

            @Override
            protected LiveData<AppResponse<ChangeablePackageResponse>> createCall() {
                return api.fetchChangeablePackage();
            }

            @Override
            public Boolean processResponse(ChangeablePackageResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            public PackageSessionConfig getTrigger() {
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_changeable_package";
            }
        }.asLiveData();
    }

    public final LiveData<AppResource<Boolean>> changePackage(
            final ChangePackageTrigger trigger) {
        // Requests a switch to the package id held by the trigger and emits the server's Boolean
        // result.
        return new AppNetworkBoundResource<Boolean, ChangePackageResponse>() {
            @Override
            protected LiveData<AppResponse<ChangePackageResponse>> createCall() {
                return api.changePackage(trigger.getPackageId());
            }

            @Override
            public Boolean processResponse(ChangePackageResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            public ChangePackageTrigger getTrigger() {
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_change_package";
            }
        }.asLiveData();
    }

    public final LiveData<AppResource<Boolean>> cancelPackage(
            final CancelPackageTrigger trigger) {
        // Cancels the package whose id the trigger holds, emitting the response's Boolean data the
        // same way as changePackage.
        return new AppNetworkBoundResource<Boolean, CancelPackageResponse>() {
            @Override
            protected LiveData<AppResponse<CancelPackageResponse>> createCall() {
                return api.cancelPackage(trigger.getPackageId());
            }

            @Override
            public Boolean processResponse(CancelPackageResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            public CancelPackageTrigger getTrigger() {
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_change_package";
            }
        }.asLiveData();
    }

    /**
     * Uses the holder idiom: instance is created when this class is first initialized, which the
     * JVM does once and thread-safely, triggered when the initializer first reads INSTANCE.
     */
    static final class PackageRepositoryHolder {
        public static final PackageRepositoryHolder INSTANCE = new PackageRepositoryHolder();

        private static final PackageRepository instance = new PackageRepository();

        private PackageRepositoryHolder() {}

        public final PackageRepository getInstance() {
            return PackageRepositoryHolder.instance;
        }


    }

    public static final class Companion {

        private Companion() {}

        /**
         * Returns the one PackageRepository. The first call runs the lazy initializer, which reads
         * the holder's instance, and later calls return the cached value.
         */
        public final PackageRepository getInstance() {
            Lazy lazy = lazyInstance;
            KProperty property = properties[0];

            return (PackageRepository) lazy.getValue();
        }


        // Property metadata for the lazily delegated "instance"
        static final KProperty[] properties;

        static {
            // Records a reflective reference to Companion's "instance" property with its getter
            // signature, registers it through Reflection.property1, and keeps it as the only
            // element of properties.
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/braravia/common/module/packages/PackageRepository;");
            Reflection.property1(propertyReference);
            properties = new KProperty[]{propertyReference};
        }

    }
}
