/*
 * Acts as the zipper in PackageApiManager.fetchSummaryPayment. It receives the three successful
 * Responses in a fixed order: package list, recurring package, credit card list. It unwraps each
 * body and returns a new successful Response holding the combined summary.
 */
package app.packages.network;

import com.braravia.common.module.packages.network.model.response.PackageRecurringResponse;
import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentReCurringResponse;

import io.reactivex.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

// Combines the package list, recurring package and credit card responses into one summary response.
final class SummaryResponseZipper<T1, T2, T3, R> implements Function3<Response<PackageResponseV2>, Response<PackageRecurringResponse>, Response<CreditCardListResponse>, Response<SummaryPaymentReCurringResponse>> {
    /**
     * Holds no state, so this one instance serves every zip call.
     */
    public static final SummaryResponseZipper INSTANCE = new SummaryResponseZipper();

    @Override
    public final Response<SummaryPaymentReCurringResponse> apply(Response<PackageResponseV2> packageResponse, Response<PackageRecurringResponse> packageRecurringResponse, Response<CreditCardListResponse> creditCardListResponse) {
        // A null body, as Retrofit gives for a non-2xx response, makes throwNpe throw a
        // NullPointerException; inside Single.zip that becomes the error of the summary Single.
        PackageResponseV2 packageValue = packageResponse.body();
        if (packageValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(packageValue, "packageResponse.body()!!");
        PackageResponseV2 packageBody = packageValue;
        PackageRecurringResponse recurringValue = packageRecurringResponse.body();
        if (recurringValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(recurringValue, "packageRecurringResponse.body()!!");
        PackageRecurringResponse recurringBody = recurringValue;
        CreditCardListResponse creditCardValue = creditCardListResponse.body();
        if (creditCardValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(creditCardValue, "creditCardListResponse.body()!!");
        CreditCardListResponse creditCardBody = creditCardValue;
        // Response.success builds a new 200 response, so the status codes and headers of the three
        // source responses are not carried over.
        return Response.success(new SummaryPaymentReCurringResponse(packageBody, recurringBody, creditCardBody));
    }
}
