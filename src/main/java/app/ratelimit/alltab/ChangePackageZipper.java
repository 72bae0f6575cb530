/*
 * Joins a profile-package response and a package-list response into one successful Response
 * wrapping a TabChangePackageResponse. It serves as the zipper for
 * AllTabApiManager.zipChangePackage. The profile-package body is checked first. A null body in
 * either input throws NullPointerException, including Retrofit's null body for an unsuccessful
 * response, and Single.zip turns that into the error of the zipped Single.
 */
package app.ratelimit.alltab;

import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.common.module.profile.network.model.reponse.ProfilePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabChangePackageResponse;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

final class ChangePackageZipper<T1, T2, R> implements BiFunction<Response<ProfilePackageResponse>, Response<PackageResponseV2>, Response<TabChangePackageResponse>> {
    /**
     * Holds no state, so one shared instance is reused by every zip.
     */
    public static final ChangePackageZipper INSTANCE = new ChangePackageZipper();

    ChangePackageZipper() {
    }

    @Override
    public final Response<TabChangePackageResponse> apply(Response<ProfilePackageResponse> profilePackageResponse, Response<PackageResponseV2> packageResponse) {
        Object body = profilePackageResponse.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "profilePackageResponse.body()!!");
            ProfilePackageResponse profilePackage = (ProfilePackageResponse) body;
            body = packageResponse.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "packageResponse.body()!!");
                PackageResponseV2 packageV2 = (PackageResponseV2) body;
                return Response.success(new TabChangePackageResponse(profilePackage, packageV2));
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
