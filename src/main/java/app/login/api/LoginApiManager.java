/*
 * Builds the login, phone-number lookup and logout network calls and hands each result to callers
 * as LiveData. Each private request method fills a header map, asks LoginApiService.FACTORY for a
 * LoginApi on a fixed base address, makes the call, and passes an ApiEndpoint built from an
 * HttpUrls prefix and a LoginUrl suffix to onErrorResumeNext. The login and lookup calls first go
 * through a result checker. The public methods add a ResponseTransformer and adapt the Single with
 * LiveDataAdapter. One shared instance is made lazily: Companion reads lazyInstance, whose
 * supplier returns the object held by Holder.
 */
package app.login.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.common.JwtToken;
import app.data.repository.base.ResponseTransformer;
import app.login.network.api.LoginApi;
import app.login.network.api.LoginApiService;
import app.login.network.check.LoginResultChecker;
import app.login.network.check.MsisdnResultChecker;
import app.network.url.HttpUrls;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.common.module.login.network.model.reponse.LogoutResponse;
import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.common.module.login.network.model.request.LogoutBody;

import java.util.LinkedHashMap;
import java.util.Map;

import core.livedata.LiveDataAdapter;

import core.network.ApiEndpoint;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.Response;

/**
 * Class that responsible for requesting data from the server.
 */
public final class LoginApiManager {

    public static final Companion companion = new Companion();
    /**
     * Lazy whose first getValue runs LoginApiManagerSupplier, which returns Holder's instance;
     * every later read gives back that same object.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LoginApiManagerSupplier.INSTANCE);

    /**
     * Set to "Android" by the constructor and sent only as the "channel" header of the
     * phone-number lookup.
     */
    private final String platform;

    public LoginApiManager() {
        this.platform = "Android";
    }

    @NonNull
    private Single<Response<LoginResponse>> requestLoginSingle(@NonNull JwtToken jwtToken, @NonNull String version) {
        // The only header of the login call; the token itself is the argument to LoginApi.login.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("version", version);
        // The checker is composed before onErrorResumeNext, so an error it signals also reaches
        // the fallback endpoint and not just transport errors.
        return ((LoginApi) LoginApiService.FACTORY.create(headers)
                .createApi("https://carrier.example"))
                .login(jwtToken)
                .compose(new LoginResultChecker())
                .onErrorResumeNext(new ApiEndpoint<>(HttpUrls.getUrlPost() + LoginUrl.LOGIN));
    }

    @NonNull
    private Single<Response<MsisdnResponse>> requestMsisdnSingle(@NonNull String version) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("version", version);
        headers.put("channel", platform);

        return ((LoginApi) LoginApiService.FACTORY.create(headers)
                .createApi("http://kyc.carrier.example"))
                .fetchMsisdn()
                .compose(new MsisdnResultChecker())
                .onErrorResumeNext(new ApiEndpoint<>(HttpUrls.getLabelGet() + LoginUrl.MSISDN));
    }

    @NonNull
    private Single<Response<LogoutResponse>> requestLogoutSingle(@NonNull LogoutBody body) {
        // Reads the id saved by LoginRepository; a null id becomes an empty string so the header
        // map always gets a String value.
        String sessionId = LoginRepository.companion.getInstance().getSessionId();
        // Unlike the other two calls, logout sends no version header and skips any result checker,
        // so only the session header and the body shape the request.
        return ((LoginApi) LoginApiService.FACTORY.create(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("x-session-id", sessionId == null ? "" : sessionId)}))
                .createApi("https://api.vendor.example"))
                .logout(body)
                .onErrorResumeNext(new ApiEndpoint<>(HttpUrls.getUrlPost() + LoginUrl.LOGOUT));
    }


    @NonNull
    public LiveData<AppResponse<LoginResponse>> login(@NonNull JwtToken jwt,
                                                      @NonNull String version) {
        // The Single of retrofit Response goes through ResponseTransformer, then LiveDataAdapter
        // turns it into LiveData of AppResponse for observers.
        return LiveDataAdapter.adapt(requestLoginSingle(jwt, version).compose(new ResponseTransformer<>()));
    }

    @NonNull
    public LiveData<AppResponse<MsisdnResponse>> loginByMsisdn(@NonNull String version) {
        return LiveDataAdapter.adapt(requestMsisdnSingle(version).compose(new ResponseTransformer<>()));
    }

    @NonNull
    public LiveData<AppResponse<LogoutResponse>> logout(@NonNull LogoutBody body){
        return LiveDataAdapter.adapt(requestLogoutSingle(body).compose(new ResponseTransformer<>()));
    }

    public final static class Companion {
        static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                "INSTANCE", "getINSTANCE()Lcom/vendor/common/module/login/network/LoginApiManager;"))};

        private Companion() {
        }

        /**
         * Returns the value of lazyInstance, so the first call creates the shared manager through
         * the supplier and Holder, and later calls return it.
         */
        public final LoginApiManager getINSTANCE() {
            Lazy lazy = getLazyInstance();
            Companion companion = LoginApiManager.companion;
            KProperty property = properties[0];
            return (LoginApiManager) lazy.getValue();
        }
    }

    /**
     * The JVM builds instance once, when Holder is first initialized, which happens when the
     * supplier touches Holder.INSTANCE.
     */
    static final class Holder {
        public static final Holder INSTANCE = new Holder();
        private static final LoginApiManager instance = new LoginApiManager();

        private Holder() {
        }

        public final LoginApiManager getInstance() {
            return instance;
        }
    }


    /**
     * The same Lazy that Companion.getINSTANCE reads.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }
}
