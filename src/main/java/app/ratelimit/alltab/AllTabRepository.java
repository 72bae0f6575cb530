/*
 * Repository for the home, change-package and all-tabs data, shared as one lazily created
 * instance. Each resource method returns LiveData from an anonymous AppNetworkResource or
 * AppNetworkBoundResource. Its callbacks call AllTabApiManager, map responses with ResponseMapper
 * and save results through getRealmDatabase. The home and change-package resources read stored
 * data by a fixed id. They fetch when the trigger asks for a refresh, when the stored data is
 * missing or asks to fetch, or when the settings report their cache key expired, and they reset
 * that key after a failed fetch. The all-tabs resource maps one combined response into an AllData
 * and saves its five parts one by one.
 */
package app.ratelimit.alltab;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.packages.network.model.TabChangePackageList;
import com.braravia.common.module.profile.model.AllData;
import com.braravia.common.module.profile.model.Home;
import com.braravia.common.module.profile.network.model.reponse.AllResponse;
import com.braravia.common.module.profile.network.model.reponse.TabChangePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabCreditCardAndPaymentHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.TabHomeResponse;

import java.util.List;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.AppNetworkResource;
import app.data.repository.base.RepositoryBase;
import app.mapper.ResponseMapper;
import app.module.tab.trigger.TabChangePackageTrigger;
import app.module.tab.trigger.TabHomeTrigger;
import app.settings.ProfileTrigger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AllTabRepository extends RepositoryBase {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceLazy = LazyKt.lazy(RepositoryLazy.INSTANCE);
    /**
     * Taken from AllTabApiManager's shared instance when the repository is constructed.
     * getApiManager exposes it to the anonymous resource classes.
     */
    private final AllTabApiManager apiManager = AllTabApiManager.Companion.getInstance();

    private AllTabRepository() {
    }

    public /* synthetic */ AllTabRepository(DefaultConstructorMarker marker) {
        this();
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        /**
         * Built through the synthetic constructor, which delegates to the private one.
         */
        private static final AllTabRepository instance = new AllTabRepository(null);

        private InstanceHolder() {
        }

        public final AllTabRepository getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        static final KProperty[] properties;

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the value of instanceLazy. RepositoryLazy resolves it to the InstanceHolder
         * object on the first read.
         */
        public final AllTabRepository getInstance() {
            Lazy lazy = AllTabRepository.getRepositoryLazy();
            Companion companion = AllTabRepository.Companion;
            KProperty property = properties[0];
            return (AllTabRepository) lazy.getValue();
        }

        static {
            KProperty[] propertyArray = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/braravia/common/module/alltab/AllTabRepository;");
            Reflection.property1(reference);
            propertyArray[0] = reference;
            properties = propertyArray;
        }
    }

    /**
     * The anonymous resource captures the trigger and reads it on every shouldFetch and getTrigger
     * call.
     */
    public final LiveData<AppResource<Home>> getHomeResource(final TabHomeTrigger trigger) {
        LiveData<AppResource<Home>> asLiveData = new AppNetworkResource<Home, TabHomeResponse>() {
            // Records whether the stored Home was null at the latest shouldFetch. getTrigger
            // reads it, and it stays false until shouldFetch runs.
            private boolean wasEmpty;

            @Override
            protected LiveData<AppResponse<TabHomeResponse>> createCall() {
                return AllTabRepository.getApiManager(AllTabRepository.this).getHomeLive();
            }

            @Override
            protected void saveCallResult(Home item) {
                // subscribe() with no arguments starts the save. Nothing here waits for it or
                // handles its outcome.
                AllTabRepository.this.getRealmDatabase().save(item).subscribe();
            }

            @Override
            protected boolean shouldFetch(Home data) {
                this.wasEmpty = data == null;
                // The checks run in order: an explicit refresh, no stored Home, or the stored Home
                // asking to fetch. Only when none holds does the settings expiry decide. Example:
                // with refresh false and a stored Home whose shouldFetch is false, the result
                // equals isExpired("repo_request_home_resource").
                if (trigger.shouldRefresh() || data == null || data.shouldFetch()) {
                    return true;
                }
                if (AllTabRepository.this.getSettings().isExpired(getCacheKey())) {
                    return true;
                }
                return false;
            }

            @Override
            protected LiveData<Home> loadFromDb() {
                // Looks up the stored Home under the fixed id "id_home".
                return AllTabRepository.this.getRealmDatabase().getLiveData("id_home", Home.class);
            }

            @Override
            protected void onFetchFailed() {
                // The base handling runs first. The key is then reset, so the next request fetches
                // again.
                super.onFetchFailed();
                AllTabRepository.this.getSettings().reset(getCacheKey());
            }

            @Override
            public boolean isCachingEnabled() {
                return true;
            }

            @Override
            public Object getTrigger() {
                // The getter changes the trigger object itself, so the caller that passed the
                // trigger in sees this setEnabled value too.
                trigger.setEnabled(this.wasEmpty);
                return trigger;
            }

            @Override
            public String getCacheKey() {
                // The expiry check in shouldFetch and the reset in onFetchFailed both use this
                // key, so they act on the same entry. It differs from the all-tabs and
                // change-package keys.
                return "repo_request_home_resource";
            }

            @Override
            public Home processResponse(Home data, TabHomeResponse response) {
                // The previously stored Home is ignored; the result is built from the response
                // alone.
                return ResponseMapper.INSTANCE.toHome(response);
            }
        }.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : DefaultNetworkC…    }\n\n    }.asLiveData()");
        return asLiveData;
    }

    /**
     * Unlike the other two resources, this one keeps no wasEmpty flag and returns the trigger
     * without calling setEnabled.
     */
    public final LiveData<AppResource<AllData>> getAllResource(final ProfileTrigger trigger) {
        LiveData<AppResource<AllData>> asLiveData = new AppNetworkBoundResource<AllData, AllResponse>() {
            @Override
            protected LiveData<AppResponse<AllResponse>> createCall() {
                // The trigger's msisdn is read each time createCall runs, and it reaches only the
                // credit-card request.
                return AllTabRepository.getApiManager(AllTabRepository.this).getAllTabLive(trigger.getMsisdn());
            }

            @Override
            protected void saveCallResult(AllData item) {
                // Each of the five parts is saved with its own subscribe(), not combined into one
                // operation.
                AllTabRepository.this.getRealmDatabase().save(item.getHome()).subscribe();
                AllTabRepository.this.getRealmDatabase().save(item.getProfile()).subscribe();
                AllTabRepository.this.getRealmDatabase().save(item.getChangePackage()).subscribe();
                AllTabRepository.this.getRealmDatabase().save(item.getCreditCard()).subscribe();
                AllTabRepository.this.getRealmDatabase().save(item.getPaymentHistory()).subscribe();
            }

            @Override
            public Object getTrigger() {
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_dashboard_resource";
            }

            @Override
            public AllData processResponse(AllResponse response) {
                List list = null;
                // The five setters below fill the profile, home, change package, credit card and
                // payment history.
                AllData data = new AllData(null, null, null, null, null, 31, null);
                // Each part allows a null response. The mapper then receives null in place of that
                // section.
                data.setProfile(ResponseMapper.INSTANCE.toProfile(response != null ? response.getProfileResponse() : null));
                data.setHome(ResponseMapper.INSTANCE.toHome(response != null ? response.getHomeResponse() : null));
                data.setChangePackage(ResponseMapper.INSTANCE.toTabChangePackageList(response != null ? response.getChangePackageResponse() : null));
                ResponseMapper companion = ResponseMapper.INSTANCE;
                TabCreditCardAndPaymentHistoryResponse creditCardAndPaymentHistoryResponse;
                BaseResult creditCardResult;
                List creditCards;
                // Walks from the response to its credit-card-and-history section and then to the
                // credit-card result, stopping with null at the first missing link. For example, a
                // response without that section leads to toCreditCard(null, "").
                if (response != null && (creditCardAndPaymentHistoryResponse = response.getCreditCardAndPaymentHistoryResponse()) != null && (creditCardResult = creditCardAndPaymentHistoryResponse.getCreditCardResponse()) != null) {
                    creditCards = (List) creditCardResult.getData();
                } else {
                    creditCards = null;
                }
                // The msisdn takes its default value, ""
                data.setCreditCard(companion.toCreditCard(creditCards, ""));
                ResponseMapper historyMapper = ResponseMapper.INSTANCE;
                // The history result is reached by the same null-tolerant walk. list keeps its
                // initial null when any link is missing.
                if (response != null) {
                    TabCreditCardAndPaymentHistoryResponse creditCardAndPaymentHistoryResponse2 = response.getCreditCardAndPaymentHistoryResponse();
                    if (creditCardAndPaymentHistoryResponse2 != null) {
                        BaseResult historyResponse = creditCardAndPaymentHistoryResponse2.getHistoryResponse();
                        if (historyResponse != null) {
                            list = (List) historyResponse.getData();
                        }
                    }
                }
                data.setPaymentHistory(historyMapper.toPaymentHistory(list));
                return data;
            }
        }.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : DefaultNetworkB…    }\n\n    }.asLiveData()");
        return asLiveData;
    }

    public final LiveData<AppResource<TabChangePackageList>> getChangePackageResource(final TabChangePackageTrigger trigger) {
        LiveData<AppResource<TabChangePackageList>> asLiveData = new AppNetworkResource<TabChangePackageList, TabChangePackageResponse>() {
            // Records whether the latest shouldFetch found no stored list. getTrigger passes it to
            // setEnabled, and it is false before any shouldFetch.
            private boolean wasEmpty;

            @Override
            protected LiveData<AppResponse<TabChangePackageResponse>> createCall() {
                // Uses only the two-request change-package zip, not the all-tabs call.
                return AllTabRepository.getApiManager(AllTabRepository.this).getChangePackageLive();
            }

            @Override
            protected void saveCallResult(TabChangePackageList item) {
                AllTabRepository.this.getRealmDatabase().save(item).subscribe();
            }

            @Override
            protected boolean shouldFetch(TabChangePackageList data) {
                // Same decision as the home resource, under its own key. For example, a trigger
                // that does not refresh and a stored list whose shouldFetch is false leave the
                // answer to isExpired("repo_request_change_package_resource").
                this.wasEmpty = data == null;
                if (trigger.shouldRefresh() || data == null || data.shouldFetch()) {
                    return true;
                }
                if (AllTabRepository.this.getSettings().isExpired(getCacheKey())) {
                    return true;
                }
                return false;
            }

            @Override
            protected LiveData<TabChangePackageList> loadFromDb() {
                // Looks up the stored list under the fixed id "id_tab_change_package".
                return AllTabRepository.this.getRealmDatabase().getLiveData("id_tab_change_package", TabChangePackageList.class);
            }

            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                // Mirrors the home resource: the base failure handling runs first, then the
                // change-package cache key is reset.
                AllTabRepository.this.getSettings().reset(getCacheKey());
            }

            @Override
            public boolean isCachingEnabled() {
                return true;
            }

            @Override
            public Object getTrigger() {
                // Like the home resource, this changes the caller's trigger before returning it.
                trigger.setEnabled(this.wasEmpty);
                return trigger;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_change_package_resource";
            }

            @Override
            public TabChangePackageList processResponse(TabChangePackageList data, TabChangePackageResponse response) {
                // The stored data argument is unused; the list is mapped from the response alone.
                return ResponseMapper.INSTANCE.toTabChangePackageList(response);
            }
        }.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : DefaultNetworkC…    }\n\n    }.asLiveData()");
        return asLiveData;
    }

    /**
     * Static accessor that the anonymous resource classes use to reach apiManager.
     */
    public static final AllTabApiManager getApiManager(AllTabRepository repository) {
        return repository.apiManager;
    }

    /**
     * Static accessor that Companion.getInstance uses to reach the lazy holder.
     */
    public static final Lazy getRepositoryLazy() {
        return AllTabRepository.instanceLazy;
    }
}
