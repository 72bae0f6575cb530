/*
 * Serves profile, package, usage history, id-card validation, wifi and port-out requests as
 * LiveData of AppResource. Each request builds an anonymous processor whose asLiveData() produces
 * the stream. The AppNetworkResource processors pair a Realm-backed cache with a network call:
 * shouldFetch looks at the cached value to decide whether to call, processResponse maps the reply
 * and may use the cached value, and saveCallResult writes the result back to Realm. The
 * AppNetworkBoundResource processors only call the network and map the reply, with no local
 * storage in this class. Every call goes through one ProfileApiManager held by the single shared
 * repository.
 */
package app.profile;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.database.realm.RealmDatabase;
import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.module.profile.model.UsageHistory;
import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.module.profile.network.model.PortOutCancelResponse;
import com.braravia.common.module.profile.network.model.reponse.PortOutRequestResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileInfoResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileUpdateResponse;
import com.braravia.common.module.profile.network.model.reponse.RequestWifiResponse;
import com.braravia.common.module.profile.network.model.reponse.UsageHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.ValidateIdCardResponse;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileUpdateData;
import com.braravia.common.module.profile.network.model.reponse.data.UsageHistoryData;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.AppNetworkResource;
import app.data.repository.base.RepositoryBase;
import app.mapper.ResponseMapper;
import app.profile.manager.ProfileApiManager;
import app.settings.PrimaryConfig;
import app.settings.ProfileInfoRequest;
import app.settings.ProfilePackageRequest;
import app.settings.ProfileUpdateRequest;
import app.settings.SecondaryConfig;
import app.settings.UsageHistoryRequest;
import app.settings.ValidateIdCardRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * A singleton provider for handling all profile request
 * which manages profile
 * <p>
 * returns Resource
 */

public final class ProfileRepository extends RepositoryBase {
    /**
     * This is fetched once, when the single repository is constructed, so every request shares the
     * same API manager.
     */
    private final ProfileApiManager api = ProfileApiManager.Companion.getManager();

    /**
     * The constructor is private; the only instance is the one Holder creates.
     */
    private ProfileRepository() {
    }

    /**
     * A class-loading holder: the JVM initializes Holder once and thread-safely, and INSTANCE is
     * created at that moment. The provider's first access to HOLDER triggers it.
     */
    static final class Holder {
        public static final Holder HOLDER = new Holder();
        private static final ProfileRepository INSTANCE = new ProfileRepository();

        private Holder() {
        }

        public final ProfileRepository getRepository() {
            return INSTANCE;
        }
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * Kotlin lazy in its default synchronized mode runs the provider on the first getValue()
         * and reuses the result. getInstance() therefore always returns the Holder's instance.
         */
        private static final Lazy<ProfileRepository> instanceDelegate = LazyKt.lazy(ProfileRepositoryProvider.instance);

        private Companion() {
        }

        public final ProfileRepository getInstance() {
            return instanceDelegate.getValue();
        }
    }

    /**
     * Request Profile information
     *
     * @param request [ProfileInfoRequest]
     * @return [LiveData<Resource<Profile>>].
     */
    public final LiveData<AppResource<Profile>> getProfileInfo(ProfileInfoRequest request) {
        AppNetworkResource<Profile, ProfileInfoResponse> processor = new AppNetworkResource<Profile, ProfileInfoResponse>() {
            // Records whether the cache was empty at the latest shouldFetch check; getTrigger
            // copies this value into the request.
            private boolean forceRefresh;

            @Override
            protected boolean shouldFetch(Profile data) {
                forceRefresh = data == null;
                boolean shouldFetch = request.isForceRefresh();
                // The order matters here. The null test must come before data.shouldFetch(),
                // because || short-circuits and so never calls it on a null cache. A forced
                // request is true at once. An unforced request with an empty cache becomes true at
                // data == null. An unforced request with a cached profile asks the profile first,
                // then asks whether the settings entry for the cache key has expired.
                shouldFetch = shouldFetch || data == null;
                shouldFetch = shouldFetch || data.shouldFetch();
                shouldFetch = shouldFetch || getSettings().isExpired(getCacheKey());
                return shouldFetch;
            }

            @Override
            protected LiveData<Profile> loadFromDb() {
                return getRealmDatabase().getLiveData("id_profile", Profile.class);
            }

            @Override
            protected LiveData<AppResponse<ProfileInfoResponse>> createCall() {
                return api.getProfileInfo();
            }

            @Override
            protected void onFetchComplete() {
                super.onFetchComplete();
                getSettings().isExpired(getCacheKey());
            }

            @Override
            protected void saveCallResult(Profile item) {
                // subscribe() is what starts the save; nothing here waits for or reads its
                // outcome.
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            public Profile processResponse(Profile data, ProfileInfoResponse response) {
                // Ignores the cached profile and builds the result wholly from the response.
                return ResponseMapper.INSTANCE.toProfile(response);
            }

            @Override
            public Object getTrigger() {
                // Overwrites the caller's force flag with whether the cache was empty at the last
                // check, so the same request object carries that state afterwards. If shouldFetch
                // has not run yet, the field is still false.
                request.setForceRefresh(forceRefresh);
                return request;
            }

            @Override
            public boolean isCachingEnabled() {
                // Opts into caching; the key below is also the one whose expiry shouldFetch
                // checks.
                return true;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_profile_info_resource";
            }
        };
        LiveData<AppResource<Profile>> emitter = processor.asLiveData();
        return emitter;
    }

    /**
     * Request profile package information
     *
     * @param request [ProfilePackageRequest]
     * @return [LiveData] of [Resource] which contains [ProfilePackageResponse]
     */
    public final LiveData<AppResource<ProfilePackageResponse>> getProfilePackage(ProfilePackageRequest request) {
        AppNetworkBoundResource<ProfilePackageResponse, ProfilePackageResponse> processor = new AppNetworkBoundResource<ProfilePackageResponse, ProfilePackageResponse>() {
            @Override
            protected LiveData<AppResponse<ProfilePackageResponse>> createCall() {
                // The caller's force flag goes straight to the API manager; this processor has no
                // cache check of its own.
                return api.getProfilePackages(request.isForceRefresh());
            }

            @Override
            public ProfilePackageResponse processResponse(ProfilePackageResponse response) {
                return response;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_profile_package_resource";
            }
        };
        LiveData<AppResource<ProfilePackageResponse>> emitter = processor.asLiveData();
        return emitter;
    }

    /**
     * Request update to Profile information
     *
     * @param request [ProfileUpdateRequest] which provides profile information to update request to server
     * @return [LiveData] of [Resource] which contains [Profile]
     */
    public final LiveData<AppResource<Profile>> updateProfile(ProfileUpdateRequest request) {
        AppNetworkResource<Profile, ProfileUpdateResponse> processor = new AppNetworkResource<Profile, ProfileUpdateResponse>() {
            @Override
            protected boolean shouldFetch(Profile data) {
                // Always true, so an update reaches the server whatever is cached.
                return true;
            }

            @Override
            protected LiveData<AppResponse<ProfileUpdateResponse>> createCall() {
                return api.updateProfile(request.getBody());
            }

            @Override
            protected LiveData<Profile> loadFromDb() {
                return getRealmDatabase().getLiveData("id_profile", Profile.class);
            }

            @Override
            protected void saveCallResult(Profile item) {
                RealmDatabase database = getRealmDatabase();
                // Replaces the main number mapped from the response with the one from the request
                // before saving, so the stored profile keeps the request's value.
                item.setMainNumber(request.getMainNumber());
                database.save(item).subscribe();
            }

            @Override
            public Profile processResponse(Profile data, ProfileUpdateResponse response) {
                // Builds a fresh Profile instead of editing the cached one, so any field not set
                // below keeps Profile's defaults. With a null response, the whole returned object
                // is default.
                Profile toSave = new Profile();
                if (response != null) {
                    // Missing fields fall back to an empty string
                    ProfileUpdateData updateData = response.getData();
                    toSave.setFirstName(updateData != null && updateData.getFirstName() != null ? updateData.getFirstName() : "");
                    toSave.setLastName(updateData != null && updateData.getLastName() != null ? updateData.getLastName() : "");
                    // The birth date is taken from the cached profile, not the response, and
                    // becomes empty when no profile is cached.
                    toSave.setBirthDate(data != null && data.getBirthDate() != null ? data.getBirthDate() : "");
                    toSave.setEmail(updateData != null && updateData.getEmail() != null ? updateData.getEmail() : "");
                    toSave.setMainNumber(updateData != null && updateData.getNuMobileNo() != null ? updateData.getNuMobileNo() : "");
                    toSave.setContactNumber(updateData != null && updateData.getContactMobileNo() != null ? updateData.getContactMobileNo() : "");
                }

                return toSave;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_profile_update_resource";
            }
        };
        LiveData<AppResource<Profile>> emitter = processor.asLiveData();
        return emitter;
    }

    /**
     * Request wifi
     *
     * @param config [SecondaryConfig]
     */
    public final LiveData<AppResource<String>> requestWifi(SecondaryConfig config) {
        AppNetworkBoundResource<String, RequestWifiResponse> processor = new AppNetworkBoundResource<String, RequestWifiResponse>() {

            @Override
            protected LiveData<AppResponse<RequestWifiResponse>> createCall() {
                return api.requestWifi();
            }

            @Override
            public String processResponse(RequestWifiResponse response) {
                // A null response maps to a null result rather than an error.
                return response != null ? response.getData() : null;
            }

            @Override
            public String getCacheKey() {
                return "repo_cancel_port_out";
            }
        };
        LiveData<AppResource<String>> emitter = processor.asLiveData();
        return emitter;
    }

    /**
     * Request usage history
     *
     * @param request [UsageHistoryRequest]
     */
    public final LiveData<AppResource<UsageHistory>> getUsageHistory(UsageHistoryRequest request) {
        AppNetworkResource<UsageHistory, UsageHistoryResponse> processor = new AppNetworkResource<UsageHistory, UsageHistoryResponse>() {
            // Records whether the cache was empty at the latest check, as in getProfileInfo.
            private boolean forceRefresh;

            @Override
            protected boolean shouldFetch(UsageHistory data) {
                forceRefresh = data == null;
                // A null cache sets forceRefresh and || stops there, so data.shouldFetch() is only
                // called on a cached history. Unlike profile info, there is no expiry check.
                return request.isForceRefresh() || forceRefresh || data.shouldFetch();
            }

            @Override
            protected LiveData<UsageHistory> loadFromDb() {
                return getRealmDatabase().getLiveData("id_usage_history", UsageHistory.class);
            }

            @Override
            protected LiveData<AppResponse<UsageHistoryResponse>> createCall() {
                return api.getUsageHistory();
            }

            @Override
            protected void saveCallResult(UsageHistory item) {
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            public UsageHistory processResponse(UsageHistory data, UsageHistoryResponse response) {
                UsageHistory result = new UsageHistory();
                // Missing lists fall back to an empty list
                UsageHistoryData usageData = response != null ? response.getData() : null;
                result.setVoiceList(usageData != null && usageData.getVoice() != null ? usageData.getVoice() : CollectionsKt.emptyList());
                // The response's vas list is stored as the SMS list.
                result.setSmsList(usageData != null && usageData.getVas() != null ? usageData.getVas() : CollectionsKt.emptyList());
                result.setInternetList(usageData != null && usageData.getInternet() != null ? usageData.getInternet() : CollectionsKt.emptyList());
                return result;
            }

            @Override
            public Object getTrigger() {
                // Overwrites the request's force flag the same way as getProfileInfo, with false
                // until shouldFetch has run.
                request.setForceRefresh(forceRefresh);
                return request;
            }

            @Override
            public boolean isCachingEnabled() {
                return true;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_usage_history_resource";
            }
        };
        LiveData<AppResource<UsageHistory>> emitter = processor.asLiveData();
        return emitter;
    }

    /**
     * Validate an id card
     *
     * @param request [ValidateIdCardRequest]
     */
    public final LiveData<AppResource<ValidateIdCard>> validateIdCard(ValidateIdCardRequest request) {
        AppNetworkResource<ValidateIdCard, ValidateIdCardResponse> processor = new AppNetworkResource<ValidateIdCard, ValidateIdCardResponse>() {

            @Override
            protected boolean shouldFetch(ValidateIdCard data) {
                // Only an explicit force refresh calls the server; otherwise the stored validation
                // is served.
                return request.isForceRefresh();
            }

            @Override
            protected LiveData<ValidateIdCard> loadFromDb() {
                // Reads through getValidatedIdCard, which observes the record under one fixed id.
                return getValidatedIdCard();
            }

            @Override
            protected LiveData<AppResponse<ValidateIdCardResponse>> createCall() {
                return api.validateIdCard(request.getIdCard());
            }

            @Override
            public ValidateIdCard processResponse(ValidateIdCard data, ValidateIdCardResponse response) {
                // The requested id card is passed to the mapper along with the response.
                return ResponseMapper.INSTANCE.toValidateIdCard(response, request.getIdCard());
            }

            @Override
            protected void saveCallResult(ValidateIdCard item) {
                // subscribe() starts the save; nothing here waits for its outcome.
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            public String getCacheKey() {
                return "repo_request_validate_id_card";
            }
        };
        LiveData<AppResource<ValidateIdCard>> emitter = processor.asLiveData();
        return emitter;
    }

    public final LiveData<AppResource<Boolean>> requestPortOut(PrimaryConfig config) {
        AppNetworkBoundResource<Boolean, PortOutRequestResponse> processor = new AppNetworkBoundResource<Boolean, PortOutRequestResponse>() {
            @Override
            protected LiveData<AppResponse<PortOutRequestResponse>> createCall() {
                return api.requestPortOut();
            }

            @Override
            public Boolean processResponse(PortOutRequestResponse response) {
                // A null response yields a null Boolean, not false, so callers must not unbox it
                // without a check.
                return response != null ? response.getData() : null;
            }

            @Override
            public String getCacheKey() {
                return "repo_request_port_out";
            }
        };
        LiveData<AppResource<Boolean>> emitter = processor.asLiveData();
        return emitter;
    }

    public final LiveData<AppResource<Boolean>> cancelPortOut(PrimaryConfig primaryConfig) {
        AppNetworkBoundResource<Boolean, PortOutCancelResponse> processor = new AppNetworkBoundResource<Boolean, PortOutCancelResponse>() {
            @Override
            protected LiveData<AppResponse<PortOutCancelResponse>> createCall() {
                return api.getCancelPortOut();
            }

            @Override
            public Boolean processResponse(PortOutCancelResponse response) {
                // Uses the same null-for-null mapping as requestPortOut.
                return response != null ? response.getData() : null;
            }

            @Override
            public String getCacheKey() {
                return "repo_cancel_port_out";
            }
        };
        LiveData<AppResource<Boolean>> emitter = processor.asLiveData();
        return emitter;
    }

    public final LiveData<ValidateIdCard> getValidatedIdCard() {
        // Observes the Realm record under a fixed id; validateIdCard reads its cache through this
        // method.
        return getRealmDatabase().getLiveData("id_validate_id_card", ValidateIdCard.class);
    }
}
