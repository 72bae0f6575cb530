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

import m.a.q_2;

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
        // The id card string is wrapped in a ValidateIdCardBody before sending. Every public
        // wrapper here passes the same trailing false, 2, null to toLiveData, so keep new wrappers
        // in step.
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createValidateIdCardSingle(new ValidateIdCardBody(idCard))
                .a(new ResponseTransformer<ValidateIdCardResponse>()), false, 2, null);
    }

    public final LiveData<AppResponse<PortOutCancelResponse>> getCancelPortOut() {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createPortOutCancelSingle()
                .a(new ResponseTransformer<PortOutCancelResponse>()), false, 2, null);
    }

    public final LiveData<AppResponse<ProfileUpdateResponse>> updateProfile(ProfileUpdateBody profileUpdateBody) {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createProfileUpdateSingle(profileUpdateBody)
                .a(new ResponseTransformer<ProfileUpdateResponse>()), false, 2, null);
    }

    public final LiveData<AppResponse<PortOutRequestResponse>> requestPortOut() {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createPortOutRequestSingle()
                .a(new ResponseTransformer<PortOutRequestResponse>()), false, 2, null);
    }

    public final LiveData<AppResponse<RequestWifiResponse>> requestWifi() {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createRequestWifiSingle()
                .a(new ResponseTransformer<RequestWifiResponse>()), false, 2, null);
    }

    /**
     * @param inquiryUsage
     * inquiryUsage as Boolean
     */
    public final LiveData<AppResponse<ProfilePackageResponse>> getProfilePackages(boolean inquiryUsage) {
        // inquiryUsage is passed through unchanged to the packages request.
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createProfilePackagesSingle(inquiryUsage)
                .a(new ResponseTransformer<ProfilePackageResponse>()), false, 2, null);
    }

    public final LiveData<AppResponse<ProfileInfoResponse>> getProfileInfo() {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createProfileInfoSingle()
                .a(new ResponseTransformer<ProfileInfoResponse>()),false,2, null);
    }

    public final LiveData<AppResponse<UsageHistoryResponse>> getUsageHistory() {
        return LiveDataAdapter.toLiveData(LiveDataAdapter.INSTANCE, createUsageHistorySingle()
                .a(new ResponseTransformer<UsageHistoryResponse>()),false,2, null);
    }

    /**
     * Every builder creates a new ProfileApiClient and API object, so nothing is reused between
     * calls. The path given to ApiEndpoint should match the path on the same ProfileApiService
     * method.
     */
    private final q_2<Response<PortOutCancelResponse>> createPortOutCancelSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .cancelPortOut()
                .a(new AppResponseChecker<PortOutCancelResponse>())
                .c(new ApiEndpoint<Response<PortOutCancelResponse>>(HttpUrls.getUrlGet() + "/api/profile/port-out/cancel"));
    }

    /**
     * @param fullProfileUpdateBody
     * fullProfileUpdateBody as ProfileUpdateBody
     */
    private final q_2<Response<ProfileUpdateResponse>> createProfileUpdateSingle(ProfileUpdateBody fullProfileUpdateBody) {
        // Only this builder prefixes its endpoint with HttpUrls.getUrlPost(); all the others use
        // getUrlGet(). The body is forwarded as given.
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .updateProfile(fullProfileUpdateBody)
                .a(new AppResponseChecker<ProfileUpdateResponse>())
                .c(new ApiEndpoint<Response<ProfileUpdateResponse>>(HttpUrls.getUrlPost() + "/api/profile/info"));
    }

    private final q_2<Response<PortOutRequestResponse>> createPortOutRequestSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .requestPortOut()
                .a(new AppResponseChecker<PortOutRequestResponse>())
                .c(new ApiEndpoint<Response<PortOutRequestResponse>>(HttpUrls.getUrlGet() + "/api/profile/port-out/request"));
    }

    /**
     * @param inquiryUsage
     * inquiryUsage as Boolean
     */
    public final q_2<Response<ProfilePackageResponse>> createProfilePackagesSingle(boolean inquiryUsage) {
        // This builder is public, so callers can take the q_2 without the LiveData wrapper. Like
        // the id-card and usage-history builders, it uses AppListResponseChecker rather than
        // AppResponseChecker.
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfilePackages(inquiryUsage)
                .a(new AppListResponseChecker<ProfilePackageResponse>())
                .c(new ApiEndpoint<Response<ProfilePackageResponse>>(HttpUrls.getUrlGet() + "/api/profile/packages"));
    }

    private final q_2<Response<ValidateIdCardResponse>> createValidateIdCardSingle(ValidateIdCardBody body) {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .validateIdCard(body)
                .a(new AppListResponseChecker<ValidateIdCardResponse>())
                .c(new ApiEndpoint<Response<ValidateIdCardResponse>>(HttpUrls.getUrlGet() + "/api/profile/verify-id-card"));
    }

    private final q_2<Response<UsageHistoryResponse>> createUsageHistorySingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchUsageHistory()
                .a(new AppListResponseChecker<UsageHistoryResponse>())
                .c(new ApiEndpoint<Response<UsageHistoryResponse>>(HttpUrls.getUrlGet() + "/api/profile/usage-history"));
    }

    private final q_2<Response<RequestWifiResponse>> createRequestWifiSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchRequestWifi()
                .a(new AppResponseChecker<RequestWifiResponse>())
                .c(new ApiEndpoint<Response<RequestWifiResponse>>(HttpUrls.getUrlGet() + "/api/profile/request-wifi"));
    }

    public final q_2<Response<ProfileInfoResponse>> createProfileInfoSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfileInfo()
                .a(new AppResponseChecker<ProfileInfoResponse>())
                .c(new ApiEndpoint<Response<ProfileInfoResponse>>(HttpUrls.getUrlGet() + "/api/profile/info"));
    }

    /**
     * This class has no LiveData wrapper for this builder, so callers get the q_2 without
     * ResponseTransformer applied.
     */
    public final q_2<Response<ProfileUsageResponse>> createProfileUsageSingle() {
        return ProfileApiClient.factory.create()
                .createApi("https://api.example")
                .fetchProfileUsage()
                .a(new AppResponseChecker<ProfileUsageResponse>())
                .c(new ApiEndpoint<Response<ProfileUsageResponse>>(HttpUrls.getUrlGet() + "/api/profile/usage"));
    }

    /**
     * Companion
     */
    public static final class ProfileApiManagerCompanion {

        private ProfileApiManagerCompanion() {

        }

        /**
         * The marker is never read, so null is accepted, as the Companion field below passes.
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
            // A lazy from LazyKt.lazy runs ManagerInitializer at most once and, in its default
            // mode, synchronizes the first access. Later calls return the cached manager.
            Lazy lazy = ProfileApiManager.getInstance();
            return (ProfileApiManager) lazy.getValue();
        }
    }

    /**
     * Manager holder
     */
    static final class ManagerHolder {

        public static final ManagerHolder INSTANCE = new ManagerHolder();

        /**
         * This field is created once, when ManagerHolder is first initialised. The JVM guarantees
         * that initialisation happens once, even with several threads. The lazy below hands out
         * this same object.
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
     * Companion's constructor reads no static state, so creating it before lazyInstance is
     * harmless. getManager only reads lazyInstance once class initialisation has finished.
     */
    public static final ProfileApiManagerCompanion Companion = new ProfileApiManagerCompanion(null);

    /**
     * The lazy resolves to ManagerHolder's manager, so Companion.getManager() and
     * ManagerHolder.getManager() return the same object.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(ManagerInitializer.INSTANCE);

    /**
     * Gets instance
     *
     * @return [Lazy]
     */
    public static final Lazy getInstance() {
        return lazyInstance;
    }
}
