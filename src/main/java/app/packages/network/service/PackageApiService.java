/*
 * Retrofit declaration of the five package endpoints; each returns a Single of the raw Response,
 * so callers can check status and body themselves. PackageApiManager builds its error URLs from
 * these same paths. Because every path starts with "/", Retrofit resolves it against the host root
 * of the base URL and drops any path the base URL has.
 */
package app.packages.network.service;

import com.braravia.common.module.packages.network.model.request.CancelPackageBody;
import com.braravia.common.module.packages.network.model.request.ChangePackageBody;
import com.braravia.common.module.packages.network.model.response.CancelPackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangePackageResponse;
import com.braravia.common.module.packages.network.model.response.ChangeablePackageResponse;
import com.braravia.common.module.packages.network.model.response.PackageRecurringResponse;
import com.braravia.common.module.packages.network.model.response.PackageResponseV2;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PackageApiService {
    @GET("/api/package/main/changeable")
    Single<Response<ChangeablePackageResponse>> fetchChangeablePackage();
    /**
     * isNewUser is sent as the newUserOnly query parameter, written as true or false.
     */
    @GET("/api/package")
    Single<Response<PackageResponseV2>> fetchPackages(@Query("newUserOnly") boolean isNewUser);
    @GET("/api/profile/package/recurring")
    Single<Response<PackageRecurringResponse>> fetchPackageRecurring();
    @POST("/api/profile/package/main/apply")
    Single<Response<ChangePackageResponse>> applyPackage(@Body ChangePackageBody body);

    @POST("/api/profile/package/main/cancel")
    Single<Response<CancelPackageResponse>> cancelPackage(@Body CancelPackageBody body);

}
