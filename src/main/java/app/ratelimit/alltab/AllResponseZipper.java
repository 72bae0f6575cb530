/*
 * Combines four Retrofit responses into one successful Response wrapping an AllResponse: profile
 * info, the home tab, the change-package tab, and the credit-card-and-history tab. It is the
 * zipper that AllTabApiManager.getAllTabLive passes to Single.zip, so it runs only after all four
 * Singles have emitted. Bodies are read in argument order, and the first null body ends the call
 * with a NullPointerException. Retrofit returns a null body for an unsuccessful response, so an
 * HTTP failure in any of the four ends the same way.
 */
package app.ratelimit.alltab;

import com.braravia.common.module.profile.network.model.reponse.AllResponse;
import com.braravia.common.module.profile.network.model.reponse.ProfileInfoResponse;
import com.braravia.common.module.profile.network.model.reponse.TabChangePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabCreditCardAndPaymentHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.TabHomeResponse;

import io.reactivex.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

final class AllResponseZipper<T1, T2, T3, T4, R> implements Function4<Response<ProfileInfoResponse>, Response<TabHomeResponse>, Response<TabChangePackageResponse>, Response<TabCreditCardAndPaymentHistoryResponse>, Response<AllResponse>> {
    /**
     * Holds no state, so the one shared instance can serve every zip.
     */
    public static final AllResponseZipper INSTANCE = new AllResponseZipper();

    AllResponseZipper() {
    }

    @Override
    public final Response<AllResponse> apply(Response<ProfileInfoResponse> profileResponse, Response<TabHomeResponse> homeResponse, Response<TabChangePackageResponse> changePackageResponse, Response<TabCreditCardAndPaymentHistoryResponse> creditCardAndPaymentHistoryResponse) {
        Object body = profileResponse.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "profileResponse.body()!!");
            ProfileInfoResponse profileInfo = (ProfileInfoResponse) body;
            body = homeResponse.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "homeResponse.body()!!");
                TabHomeResponse tabHomeResponse = (TabHomeResponse) body;
                body = changePackageResponse.body();
                if (body != null) {
                    Intrinsics.checkExpressionValueIsNotNull(body, "changePackageResponse.body()!!");
                    TabChangePackageResponse tabChangePackageResponse = (TabChangePackageResponse) body;
                    body = creditCardAndPaymentHistoryResponse.body();
                    if (body != null) {
                        Intrinsics.checkExpressionValueIsNotNull(body, "creditCardAndPaymentHistoryResponse.body()!!");
                        TabCreditCardAndPaymentHistoryResponse tabCreditCardAndPaymentHistoryResponse = (TabCreditCardAndPaymentHistoryResponse) body;
                        // Response.success builds a fresh successful response, so the status codes
                        // and headers of the four inputs are not carried over.
                        return Response.success(new AllResponse(profileInfo, tabHomeResponse, tabChangePackageResponse, tabCreditCardAndPaymentHistoryResponse));
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        // Reached when the profile body is null. The inner throws cover the home, change-package
        // and credit-card bodies in that order.
        throw new NullPointerException();
    }
}
