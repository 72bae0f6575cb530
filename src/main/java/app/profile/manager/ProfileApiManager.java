/*
 * Exposes the profile endpoints as LiveData of AppResponse. Each LiveData method takes a Single
 * from its create helper, passes it through ResponseTransformer and hands it to
 * LiveDataAdapter.adapt. Each helper makes a new ProfileApiClient, gets an API object from
 * createApi, calls one ProfileApiService method, composes a response checker and then routes any
 * error to an ApiEndpoint built from an HttpUrls prefix plus that endpoint's path. A shared
 * instance is reached through Companion.getManager, which reads a Kotlin Lazy whose initializer
 * returns the object held by ManagerHolder.
 */
package app.profile.manager;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.checker.AppListResponseChecker;
import com.braravia.common.base.repository.base.network.checker.AppResponseChecker;
import com.braravia.common.module.profile.network.model.PortOutCancelResponse;
import com.braravia.common.module.profile.network.model.reponse.PortOutRequestResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileInfoResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileUpdateResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileUsageResponse;
import com.braravia.common.module.profile.network.model.reponse.RequestWifiResponse;
import com.braravia.common.module.profile.network.model.reponse.UsageHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.ValidateIdCardResponse;
import com.braravia.common.module.profile.network.model.request.ProfileUpdateBody;
import com.braravia.common.module.profile.network.model.request.ValidateIdCardBody;

import app.data.repository.base.ResponseTransformer;
import app.network.url.HttpUrls;
import app.profile.service.ProfileApiClient;
import core.livedata.LiveDataAdapter;
import core.network.ApiEndpoint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * @description ProfileApiManager
 */
public final class ProfileApiManager {

    /**
     * @param idCard
     * idCard as String
     */
    public final LiveData<AppResponse<ValidateIdCardResponse>> validateIdCard(String idCard) {
        // The raw string is wrapped in a ValidateIdCardBody and sent as the request body; this
        // method does no check on idCard, so null or empty input goes straight to the request.
        return LiveDataAdapter.adapt(createValidateIdCardSingle(new ValidateIdCardBody(idCard))
                .compose(new ResponseTransformer<ValidateIdCardResponse>()));
    }

    /**
     * Despite the getter name, the underlying service call is a POST to the port-out cancel path
     * with no body.
     */
    public final LiveData<AppResponse<PortOutCancelResponse>> getCancelPortOut() {
        return LiveDataAdapter.adapt(createPortOutCancelSingle()
                .compose(new ResponseTransformer<PortOutCancelResponse>()));
    }

    /**
     * The body is forwarded as is; its helper is the only one here whose error fallback uses the
     * HttpUrls POST prefix.
     */
    public final LiveData<AppResponse<ProfileUpdateResponse>> updateProfile(ProfileUpdateBody profileUpdateBody) {
        return LiveDataAdapter.adapt(createProfileUpdateSingle(profileUpdateBody)
                .compose(new ResponseTransformer<ProfileUpdateResponse>()));
    }

    public final LiveData<AppResponse<PortOutRequestResponse>> requestPortOut() {
        return LiveDataAdapter.adapt(createPortOutRequestSingle()
                .compose(new ResponseTransformer<PortOutRequestResponse>()));
    }

    public final LiveData<AppResponse<RequestWifiResponse>> requestWifi() {
        return LiveDataAdapter.adapt(createRequestWifiSingle()
                .compose(new ResponseTransformer<RequestWifiResponse>()));
    }

    /**
     * @param inquiryUsage
     * inquiryUsage as Boolean
     */
    public final LiveData<AppResponse<ProfilePackageResponse>> getProfilePackages(boolean inquiryUsage) {
        // The flag is sent as the inquiryUsage query parameter, true or false.
        return LiveDataAdapter.adapt(createProfilePackagesSingle(inquiryUsage)
                .compose(new ResponseTransformer<ProfilePackageResponse>()));
    }

    public final LiveData<AppResponse<ProfileInfoResponse>> getProfileInfo() {
        // Wraps the same Single that createProfileInfoSingle exposes publicly.
        return LiveDataAdapter.adapt(createProfileInfoSingle()
                .compose(new ResponseTransformer<ProfileInfoResponse>()));
    }

    public final LiveData<AppResponse<UsageHistoryResponse>> getUsageHistory() {
        return LiveDataAdapter.adapt(createUsageHistorySingle()
                .compose(new ResponseTransformer<UsageHistoryResponse>()));
    }

    /**
     * Order matters: the checker is composed before onErrorResumeNext, so both a network failure
     * and any error the checker signals reach the ApiEndpoint handler; moving the checker after it
     * would let checker errors bypass the handler.
     */
    private final Single<Response<PortOutCancelResponse>> createPortOutCancelSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .cancelPortOut()
                .compose(new AppResponseChecker<PortOutCancelResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<PortOutCancelResponse>>(HttpUrls.getUrlGet() + "/api/profile/port-out/cancel"));
    }

    /**
     * @param fullProfileUpdateBody
     * fullProfileUpdateBody as ProfileUpdateBody
     */
    private final Single<Response<ProfileUpdateResponse>> createProfileUpdateSingle(ProfileUpdateBody fullProfileUpdateBody) {
        // factory.create returns a new client on every call, so no client state carries over
        // between requests made by these helpers.
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .updateProfile(fullProfileUpdateBody)
                .compose(new AppResponseChecker<ProfileUpdateResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<ProfileUpdateResponse>>(HttpUrls.getUrlPost() + "/api/profile/info"));
    }

    private final Single<Response<PortOutRequestResponse>> createPortOutRequestSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .requestPortOut()
                .compose(new AppResponseChecker<PortOutRequestResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<PortOutRequestResponse>>(HttpUrls.getUrlGet() + "/api/profile/port-out/request"));
    }

    /**
     * @param inquiryUsage
     * inquiryUsage as Boolean
     */
    public final Single<Response<ProfilePackageResponse>> createProfilePackagesSingle(boolean inquiryUsage) {
        // Public so callers can subscribe to the Single directly; unlike the single-item helpers
        // it composes AppListResponseChecker.
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfilePackages(inquiryUsage)
                .compose(new AppListResponseChecker<ProfilePackageResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<ProfilePackageResponse>>(HttpUrls.getUrlGet() + "/api/profile/packages"));
    }

    /**
     * Composes AppListResponseChecker as well, and its fallback URL repeats the service path
     * verify-id-card.
     */
    private final Single<Response<ValidateIdCardResponse>> createValidateIdCardSingle(ValidateIdCardBody body) {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .validateIdCard(body)
                .compose(new AppListResponseChecker<ValidateIdCardResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<ValidateIdCardResponse>>(HttpUrls.getUrlGet() + "/api/profile/verify-id-card"));
    }

    private final Single<Response<UsageHistoryResponse>> createUsageHistorySingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchUsageHistory()
                .compose(new AppListResponseChecker<UsageHistoryResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<UsageHistoryResponse>>(HttpUrls.getUrlGet() + "/api/profile/usage-history"));
    }

    private final Single<Response<RequestWifiResponse>> createRequestWifiSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchRequestWifi()
                .compose(new AppResponseChecker<RequestWifiResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<RequestWifiResponse>>(HttpUrls.getUrlGet() + "/api/profile/request-wifi"));
    }

    /**
     * Public for callers that need the Single rather than LiveData; getProfileInfo wraps this same
     * chain.
     */
    public final Single<Response<ProfileInfoResponse>> createProfileInfoSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfileInfo()
                .compose(new AppResponseChecker<ProfileInfoResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<ProfileInfoResponse>>(HttpUrls.getUrlGet() + "/api/profile/info"));
    }

    /**
     * No LiveData method in this class wraps this Single, so callers must subscribe to it
     * themselves.
     */
    public final Single<Response<ProfileUsageResponse>> createProfileUsageSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfileUsage()
                .compose(new AppResponseChecker<ProfileUsageResponse>())
                .onErrorResumeNext(new ApiEndpoint<Response<ProfileUsageResponse>>(HttpUrls.getUrlGet() + "/api/profile/usage"));
    }

    /**
     * Companion
     */
    public static final class ProfileApiManagerCompanion {

        private ProfileApiManagerCompanion() {

        }

        /**
         * The marker argument is ignored; this constructor is only the public entry point that
         * Companion is built through, with null.
         */
        public ProfileApiManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gets manager
         *
         * @return [ProfileApiManager]
         */
        public final ProfileApiManager getManager() {
            // The first getValue runs ManagerInitializer (Kotlin's lazy is synchronized by
            // default) and later reads return the cached result.
            Lazy lazy = ProfileApiManager.getInstance();
            // The cast is needed because the Lazy is raw; the value is a ProfileApiManager because
            // ManagerInitializer returns one.
            return (ProfileApiManager) lazy.getValue();
        }
    }

    /**
     * Manager holder
     */
    static final class ManagerHolder {

        /**
         * ManagerInitializer reaches the held manager through this instance.
         */
        public static final ManagerHolder INSTANCE = new ManagerHolder();

        /**
         * Created when ManagerHolder is initialized, which the JVM does once under its class-init
         * lock, so every reader sees the same object.
         */
        private static final ProfileApiManager manager = new ProfileApiManager();

        private ManagerHolder() {

        }

        /**
         * Gets manager
         *
         * @return [ProfileApiManager]
         */
        public final ProfileApiManager getManager() {
            return manager;
        }
    }


    /**
     * Gives static-style access as ProfileApiManager.Companion.getManager().
     */
    public static final ProfileApiManagerCompanion Companion = new ProfileApiManagerCompanion(null);

    /**
     * Holds the wrapper only; the manager is computed on the first getValue, not at class load.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(ManagerInitializer.INSTANCE);

    /**
     * Gets instance
     *
     * @return [Lazy]
     */
    public static final Lazy getInstance() {
        // Returns the Lazy itself, not the manager; call getValue on it or use
        // Companion.getManager.
        return lazyInstance;
    }
}
