/*
 * Exposes the package endpoints (changeable package, package list, recurring package, apply and
 * cancel) as RxJava Singles and as LiveData. Each Single method builds a fresh PackageApiService,
 * runs the call through a response checker and passes errors to an ApiEndpoint built from an
 * HttpUrls prefix plus the endpoint path. Each LiveData method composes the matching Single with a
 * ResponseTransformer, turning the raw Response into an AppResponse, and hands it to
 * LiveDataAdapter.adapt. fetchSummaryPayment zips three requests into one summary. The shared
 * instance comes from Companion.getInstance, which resolves through a Kotlin Lazy to the object
 * held by SingletonHolder.
 */
package app.packages.network;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.checker.AppListResponseChecker;
import com.braravia.common.base.repository.base.network.checker.AppResponseChecker;
import com.braravia.common.module.packages.network.model.request.CancelPackageBody;
import com.braravia.common.module.packages.network.model.request.ChangePackageBody;
import com.braravia.common.module.packages.network.model.response.CancelPackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangePackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangeablePackageResponse;
import com.braravia.common.module.packages.network.model.response.PackageRecurringResponse;
import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentReCurringResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import app.data.repository.base.ResponseTransformer;
import app.packages.network.service.PackageApiClient;
import app.packages.network.service.PackageApiService;
import app.payment.api.PaymentApiManager;
import app.network.url.HttpUrls;
import core.livedata.LiveDataAdapter;
import core.network.ApiEndpoint;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.Response;

public final class PackageApiManager {
    /**
     * Static access point to the shared manager; $$delegatedProperties holds one reflective
     * reference, for the INSTANCE property.
     */
    public static final class Companion {
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/braravia/common/module/packages/network/PackageApiManager;");
            Reflection.property1(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only lazy.getValue() decides the result: the first call runs ManagerInitializer, which
         * returns SingletonHolder's manager, so every later call yields that same object.
         */
        public final PackageApiManager getInstance() {
            Lazy lazy = PackageApiManager.instanceLazy;
            Companion companion = PackageApiManager.companion;
            KProperty property = $$delegatedProperties[0];
            return (PackageApiManager) lazy.getValue();
        }
    }

    /**
     * The manager is built when this holder class is first initialized, which happens when the
     * lazy delegate first asks for it.
     */
    static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        private static final PackageApiManager manager = new PackageApiManager();

        private SingletonHolder() {
        }

        public final PackageApiManager getManager() {
            return manager;
        }
    }

    /**
     * Built during static initialization of PackageApiManager, together with instanceLazy, so
     * Companion.getInstance can be called from any other class.
     */
    public static final Companion companion = new Companion(null);
    // Shared instance, created on first access through Companion.getInstance()
    private static final Lazy instanceLazy = LazyKt.lazy(ManagerInitializer.INSTANCE);


    /**
     * Takes its request from changeablePackageSingle; this method only converts the raw Response
     * into AppResponse and wraps it as LiveData.
     */
    public final LiveData<AppResponse<ChangeablePackageResponse>> fetchChangeablePackage() {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<Response<ChangeablePackageResponse>> requestChangeablePackageSingle = changeablePackageSingle();
        ResponseTransformer responseTransformer = new ResponseTransformer();

        Single<AppResponse<ChangeablePackageResponse>> single = requestChangeablePackageSingle.compose(responseTransformer);
        // Throws at once if compose returned null; the message text is only a label for that
        // failure.
        Intrinsics.checkExpressionValueIsNotNull(single, "requestChangeablePackage…eablePackageResponse>>())");
        return LiveDataAdapter.adapt(single);
    }

    /**
     * packageCode is passed unchanged into a CancelPackageBody by cancelPackageSingle2.
     */
    public final LiveData<AppResponse<CancelPackageResponse>> cancelPackage(String packageCode) {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<Response<CancelPackageResponse>> cancelPackageSingle = cancelPackageSingle2(packageCode);
        ResponseTransformer responseTransformer = new ResponseTransformer();
        Single<AppResponse<CancelPackageResponse>> single = cancelPackageSingle.compose(responseTransformer);
        Intrinsics.checkExpressionValueIsNotNull(single, "cancelPackageSingle((pac…ancelPackageResponse>>())");
        return LiveDataAdapter.adapt(single);
    }

    public final Single<Response<ChangeablePackageResponse>> changeablePackageSingle() {
        // A new client and service are created on every call, so nothing is cached between
        // requests.
        PackageApiService newInstance = PackageApiClient.companion.create().createApi("https://api.example");
        // AppResponseChecker inspects the raw Response before the error handler below sees any
        // failure.
        Single checkedSingle = newInstance.fetchChangeablePackage().compose(new AppResponseChecker());
        StringBuilder sb = new StringBuilder();
        sb.append(HttpUrls.getUrlGet());
        sb.append("/api/package/main/changeable");
        // On error the stream continues with the ApiEndpoint built for the full URL, e.g.
        // HttpUrls.getUrlGet() followed by "/api/package/main/changeable", the same path declared
        // on PackageApiService.
        Single<Response<ChangeablePackageResponse>> result = checkedSingle.onErrorResumeNext(new ApiEndpoint(sb.toString()));
        Intrinsics.checkExpressionValueIsNotNull(result, "PackageApiService.newIns…eUrl.CHANGEABLE_PACKAGE))");
        return result;
    }

    public final Single<Response<CancelPackageResponse>> cancelPackageSingle2(String packageCode) {
        // Same pattern as changeablePackageSingle, but the error URL uses the POST prefix from
        // HttpUrls.getUrlPost().
        PackageApiService newInstance = PackageApiClient.companion.create().createApi("https://api.example");
        Single checkedSingle = newInstance.cancelPackage(new CancelPackageBody(packageCode)).compose(new AppResponseChecker());
        StringBuilder sb = new StringBuilder();
        sb.append(HttpUrls.getUrlPost());
        sb.append("/api/profile/package/main/cancel");
        Single<Response<CancelPackageResponse>> result = checkedSingle.onErrorResumeNext(new ApiEndpoint(sb.toString()));
        Intrinsics.checkExpressionValueIsNotNull(result, "PackageApiService.newIns…ckageUrl.CANCEL_PACKAGE))");
        return result;
    }

    /**
     * Takes its request from packageListSingle, so the list always comes back with newUserOnly set
     * to false.
     */
    public final LiveData<AppResponse<PackageResponseV2>> fetchPackageListV2() {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<Response<PackageResponseV2>> requestPackageListV2Single = packageListSingle();
        ResponseTransformer responseTransformer = new ResponseTransformer();
        Single<AppResponse<PackageResponseV2>> single = requestPackageListV2Single.compose(responseTransformer);
        Intrinsics.checkExpressionValueIsNotNull(single, "requestPackageListV2Sing…se<PackageResponseV2>>())");
        return LiveDataAdapter.adapt(single);
    }

    /**
     * packageCode goes into a ChangePackageBody via changePackageSingle and is posted to the apply
     * endpoint.
     */
    public final LiveData<AppResponse<ChangePackageResponse>> changePackage(String packageCode) {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<Response<ChangePackageResponse>> changePackageSingle = changePackageSingle(packageCode);
        ResponseTransformer responseTransformer = new ResponseTransformer();
        Single<AppResponse<ChangePackageResponse>> single = changePackageSingle.compose(responseTransformer);
        Intrinsics.checkExpressionValueIsNotNull(single, "requestChangePackageSing…hangePackageResponse>>())");
        return LiveDataAdapter.adapt(single);
    }

    public final Single<Response<PackageResponseV2>> packageListSingle() {
        PackageApiService newInstance = PackageApiClient.companion.create().createApi("https://api.example");
        // Uses AppListResponseChecker instead of AppResponseChecker, and passes false for the
        // newUserOnly query parameter, so this request always sends newUserOnly=false.
        Single checkedSingle = newInstance.fetchPackages(false).compose(new AppListResponseChecker());
        StringBuilder sb = new StringBuilder();
        sb.append(HttpUrls.getUrlGet());
        sb.append("/api/package");
        Single<Response<PackageResponseV2>> result = checkedSingle.onErrorResumeNext(new ApiEndpoint(sb.toString()));
        Intrinsics.checkExpressionValueIsNotNull(result, "PackageApiService.newIns…IX + PackageUrl.PACKAGE))");
        return result;
    }

    public final Single<Response<ChangePackageResponse>> changePackageSingle(String packageCode) {
        PackageApiService newInstance = PackageApiClient.companion.create().createApi("https://api.example");
        // Posts to the apply endpoint; the error URL below is built from the POST prefix and the
        // same path.
        Single checkedSingle = newInstance.applyPackage(new ChangePackageBody(packageCode)).compose(new AppResponseChecker());
        StringBuilder sb = new StringBuilder();
        sb.append(HttpUrls.getUrlPost());
        sb.append("/api/profile/package/main/apply");
        Single<Response<ChangePackageResponse>> result = checkedSingle.onErrorResumeNext(new ApiEndpoint(sb.toString()));
        Intrinsics.checkExpressionValueIsNotNull(result, "PackageApiService.newIns…ckageUrl.CHANGE_PACKAGE))");
        return result;
    }

    /**
     * cookies is used only by the credit card list request from PaymentApiManager; the two package
     * requests do not receive it.
     */
    public final LiveData<AppResponse<SummaryPaymentReCurringResponse>> fetchSummaryPayment(String cookies) {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        // Single.zip subscribes to all three sources and calls SummaryResponseZipper only after
        // each one succeeds; if any source fails, the zipped Single emits that error and the other
        // results are dropped.
        Single zip = Single.zip(packageListSingle(), packageRecurringSingle(), PaymentApiManager.Companion.getINSTANCE().buildCreditCardListRequest(cookies), SummaryResponseZipper.INSTANCE);
        // ResultChecker runs on the combined Response before ResponseTransformer converts it, so
        // the checker sees the raw Response and not the AppResponse.
        Single<AppResponse<SummaryPaymentReCurringResponse>> summary = zip.compose(new ResultChecker()).compose(new ResponseTransformer());
        Intrinsics.checkExpressionValueIsNotNull(summary, "Single.zip(\n            …entReCurringResponse>>())");
        return LiveDataAdapter.adapt(summary);
    }

    public final Single<Response<PackageRecurringResponse>> packageRecurringSingle() {
        // Same pattern as changeablePackageSingle; its result becomes the second input of the zip
        // in fetchSummaryPayment.
        PackageApiService newInstance = PackageApiClient.companion.create().createApi("https://api.example");
        Single checkedSingle = newInstance.fetchPackageRecurring().compose(new AppResponseChecker());
        StringBuilder sb = new StringBuilder();
        sb.append(HttpUrls.getUrlGet());
        sb.append("/api/profile/package/recurring");
        Single<Response<PackageRecurringResponse>> result = checkedSingle.onErrorResumeNext(new ApiEndpoint(sb.toString()));
        Intrinsics.checkExpressionValueIsNotNull(result, "PackageApiService.newIns…geUrl.PACKAGE_RECURRING))");
        return result;
    }
}
