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

import m.a.q_2;

import app.annotation.l_2;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;

/**
 * Retrofit endpoints of the profile module.
 */
public interface ProfileApiService {

  /**
   * This shares its path with fetchProfileInfo, and only the annotation tells the two apart. Paths
   * here must equal the strings passed to ApiEndpoint in ProfileApiManager.
   */
  @l_2("/api/profile/info")
  q_2<Response<ProfileUpdateResponse>> updateProfile(@Body ProfileUpdateBody body);

  @GET("/api/profile/info")
  q_2<Response<ProfileInfoResponse>> fetchProfileInfo();

  /**
   * The value is sent under the name "inquiryUsage". Renaming the Java parameter does not change
   * that name.
   */
  @GET("/api/profile/packages")
  q_2<Response<ProfilePackageResponse>> fetchProfilePackages(@r.s.q_2("inquiryUsage") boolean inquiryUsage);

  @GET("/api/profile/request-wifi")
  q_2<Response<RequestWifiResponse>> fetchRequestWifi();

  @GET("/api/profile/usage")
  q_2<Response<ProfileUsageResponse>> fetchProfileUsage();

  /**
   * The port-out request and cancel calls send no body.
   */
  @l_2("/api/profile/port-out/request")
  q_2<Response<PortOutRequestResponse>> requestPortOut();

  @l_2("/api/profile/port-out/cancel")
  q_2<Response<PortOutCancelResponse>> cancelPortOut();

  @GET("/api/profile/usage-history")
  q_2<Response<UsageHistoryResponse>> fetchUsageHistory();

  /**
   * The body is built from the raw id card string in ProfileApiManager.validateIdCard.
   */
  @l_2("/api/profile/verify-id-card")
  q_2<Response<ValidateIdCardResponse>> validateIdCard(@Body ValidateIdCardBody createBody);
}
