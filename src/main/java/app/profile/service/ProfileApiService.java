/*
 * Declares the profile HTTP endpoints that Retrofit turns into calls. Each returns a Single of
 * Response, so a non-2xx status arrives as a Response value rather than as an error, which leaves
 * status checks to the checkers that ProfileApiManager composes.
 */
package app.profile.service;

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

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the profile module.
 */
public interface ProfileApiService {

  /**
   * The leading slash makes each path absolute, so it replaces any path part of the base URL given
   * to createApi; the body is serialized by the client's Retrofit converter.
   */
  @POST("/api/profile/info")
  Single<Response<ProfileUpdateResponse>> updateProfile(@Body ProfileUpdateBody body);

  /**
   * Shares its path with updateProfile; only the HTTP method differs.
   */
  @GET("/api/profile/info")
  Single<Response<ProfileInfoResponse>> fetchProfileInfo();

  /**
   * The boolean becomes ?inquiryUsage=true or ?inquiryUsage=false.
   */
  @GET("/api/profile/packages")
  Single<Response<ProfilePackageResponse>> fetchProfilePackages(@Query("inquiryUsage") boolean inquiryUsage);

  @GET("/api/profile/request-wifi")
  Single<Response<RequestWifiResponse>> fetchRequestWifi();

  @GET("/api/profile/usage")
  Single<Response<ProfileUsageResponse>> fetchProfileUsage();

  /**
   * Both port-out calls are POSTs that send no body.
   */
  @POST("/api/profile/port-out/request")
  Single<Response<PortOutRequestResponse>> requestPortOut();

  @POST("/api/profile/port-out/cancel")
  Single<Response<PortOutCancelResponse>> cancelPortOut();

  @GET("/api/profile/usage-history")
  Single<Response<UsageHistoryResponse>> fetchUsageHistory();

  /**
   * Sent as a POST body, although ProfileApiManager builds its error fallback URL with the GET
   * prefix.
   */
  @POST("/api/profile/verify-id-card")
  Single<Response<ValidateIdCardResponse>> validateIdCard(@Body ValidateIdCardBody createBody);
}
