/*
 * Builds the network requests for the home, change-package and all-tabs screens as RxJava Singles
 * and hands them out as LiveData. Each tab Single zips two requests from the profile, package or
 * payment API managers with its own zipper. getAllTabLive zips profile info with the three tab
 * Singles through AllResponseZipper. Each public getter composes its Single with
 * ResponseTransformer, turning a Response into an AppResponse, and passes the result to
 * LiveDataAdapter.adapt. One shared instance is reached through Companion.getInstance, created
 * lazily via ApiManagerLazy.
 */
package app.ratelimit.alltab;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.profile.network.model.reponse.AllResponse;
import com.braravia.common.module.profile.network.model.reponse.TabChangePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabCreditCardAndPaymentHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.TabHomeResponse;

import app.data.repository.base.ResponseTransformer;
import app.packages.network.PackageApiManager;
import app.payment.api.PaymentApiManager;
import app.profile.manager.ProfileApiManager;
import core.livedata.LiveDataAdapter;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.Response;

public final class AllTabApiManager {
    public static final Companion Companion = new Companion(null);
    private static final Lazy apiInstanceLazy = LazyKt.lazy(ApiManagerLazy.INSTANCE);

    /**
     * Pairs the credit-card list request for msisdn with the payment-history request, which takes
     * no msisdn. If either source errors, or if CreditCardZipper throws on a null body, the zipped
     * Single errors.
     */
    private final Single<Response<TabCreditCardAndPaymentHistoryResponse>> zipCreditCardAndHistory(String msisdn) {
        Single<Response<TabCreditCardAndPaymentHistoryResponse>> zip = Single.zip(PaymentApiManager.Companion.getINSTANCE().buildCreditCardListRequest(msisdn), PaymentApiManager.Companion.getINSTANCE().buildPaymentHistoryRequest(), CreditCardZipper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            …     )\n                })");
        return zip;
    }

    /**
     * Joins createProfilePackagesSingle(false) with the package list through ChangePackageZipper.
     */
    private final Single<Response<TabChangePackageResponse>> zipChangePackage() {
        Single<Response<TabChangePackageResponse>> zip = Single.zip(ProfileApiManager.Companion.getManager().createProfilePackagesSingle(false), PackageApiManager.companion.getInstance().packageListSingle(), ChangePackageZipper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            …     )\n                })");
        return zip;
    }

    /**
     * Calls createProfilePackagesSingle(false) again, apart from zipChangePackage, and joins it
     * with the usage request through HomeZipper.
     */
    private final Single<Response<TabHomeResponse>> zipTabHome() {
        Single<Response<TabHomeResponse>> zip = Single.zip(ProfileApiManager.Companion.getManager().createProfilePackagesSingle(false), ProfileApiManager.Companion.getManager().createProfileUsageSingle(), HomeZipper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            …     )\n                })");
        return zip;
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        /**
         * Created once, when InstanceHolder is initialised. ApiManagerLazy returns this object.
         */
        private static final AllTabApiManager instance = new AllTabApiManager();

        private InstanceHolder() {
        }

        public final AllTabApiManager getInstance() {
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
         * Returns the value of apiInstanceLazy. The first read runs ApiManagerLazy, and later
         * reads return the same manager.
         */
        public final AllTabApiManager getInstance() {
            Lazy lazy = AllTabApiManager.getInstanceLazy();
            Companion companion = AllTabApiManager.Companion;
            KProperty property = properties[0];
            return (AllTabApiManager) lazy.getValue();
        }

        static {
            KProperty[] propertyArray = new KProperty[1];
            // Registers a property reference named INSTANCE for Kotlin reflection. getInstance
            // does not use it to compute its result.
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/braravia/common/module/alltab/AllTabApiManager;");
            Reflection.property1(reference);
            propertyArray[0] = reference;
            properties = propertyArray;
        }
    }

    /**
     * Each call builds a new zipped Single, and nothing is cached here between calls.
     */
    public final LiveData<AppResponse<TabHomeResponse>> getHomeLive() {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<AppResponse<TabHomeResponse>> compose = zipTabHome().compose(new ResponseTransformer());
        Intrinsics.checkExpressionValueIsNotNull(compose, "requestProfilePackageAnd…onse<TabHomeResponse>>())");
        return LiveDataAdapter.adapt(compose);
    }

    /**
     * All parts must succeed. Single.zip fails as a whole if profile info or any nested tab zip
     * fails, and AllResponseZipper throws on any null body. The msisdn reaches only the
     * credit-card request.
     */
    public final LiveData<AppResponse<AllResponse>> getAllTabLive(String msisdn) {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        Single<AppResponse<AllResponse>> compose = Single.zip(ProfileApiManager.Companion.getManager().createProfileInfoSingle(), zipTabHome(), zipChangePackage(), zipCreditCardAndHistory(msisdn), AllResponseZipper.INSTANCE).compose(new ResponseTransformer());
        Intrinsics.checkExpressionValueIsNotNull(compose, "Single.zip(\n            …Response<AllResponse>>())");
        return LiveDataAdapter.adapt(compose);
    }

    public final LiveData<AppResponse<TabChangePackageResponse>> getChangePackageLive() {
        LiveDataAdapter liveDataAdapter = LiveDataAdapter.INSTANCE;
        // Same pattern as getHomeLive, with the change-package zip in place of the home zip.
        Single<AppResponse<TabChangePackageResponse>> compose = zipChangePackage().compose(new ResponseTransformer());
        Intrinsics.checkExpressionValueIsNotNull(compose, "requestProfilePackageAnd…hangePackageResponse>>())");
        return LiveDataAdapter.adapt(compose);
    }

    /**
     * Static accessor that Companion.getInstance uses to reach the lazy holder.
     */
    public static final Lazy getInstanceLazy() {
        return AllTabApiManager.apiInstanceLazy;
    }
}
