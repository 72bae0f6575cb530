/*
 * Joins a profile-package response and a usage response into one successful Response wrapping a
 * TabHomeResponse. It serves as the zipper for AllTabApiManager.zipTabHome. The package body is
 * checked before the usage body. A null body in either, including from an unsuccessful Retrofit
 * response, throws NullPointerException, which Single.zip delivers as its error.
 */
package app.ratelimit.alltab;

import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileUsageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabHomeResponse;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

final class HomeZipper<T1, T2, R> implements BiFunction<Response<ProfilePackageResponse>, Response<ProfileUsageResponse>, Response<TabHomeResponse>> {
    public static final HomeZipper INSTANCE = new HomeZipper();

    HomeZipper() {
    }

    @Override
    public final Response<TabHomeResponse> apply(Response<ProfilePackageResponse> profilePackage, Response<ProfileUsageResponse> usageResponse) {
        Object body = profilePackage.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "profilePackage.body()!!");
            ProfilePackageResponse profilePackageResponse = (ProfilePackageResponse) body;
            body = usageResponse.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "usageResponse.body()!!");
                // The argument order matches zipTabHome, which passes the packages Single first
                // and the usage Single second.
                return Response.success(new TabHomeResponse(profilePackageResponse, (ProfileUsageResponse) body));
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
