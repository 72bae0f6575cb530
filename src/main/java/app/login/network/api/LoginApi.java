/*
 * Declares the Retrofit endpoints for login, fetching the MSISDN and logout. Each returns an
 * RxJava Single wrapping the full Retrofit Response, so callers see the HTTP status and the body
 * together.
 */
package app.login.network.api;

import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.common.module.login.network.model.reponse.LogoutResponse;
import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.common.module.login.network.model.request.LogoutBody;

import app.common.JwtToken;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Only login sends these fixed headers, and the JSON content type matches the JwtToken body.
     */
    @Headers({
            "Content-Type: application/json;charset=utf-8",
            "channel: ANDROID"
    })
    @POST("/api/auth/login")
    Single<Response<LoginResponse>> login(@Body JwtToken body);

    @GET("/login/msisdn")
    Single<Response<MsisdnResponse>> fetchMsisdn();

    @POST("/logout")
    Single<Response<LogoutResponse>> logout(@Body LogoutBody body);
}
