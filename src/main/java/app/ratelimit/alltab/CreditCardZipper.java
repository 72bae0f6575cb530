/*
 * Joins a credit-card list response and a payment-history response into one successful Response
 * wrapping a TabCreditCardAndPaymentHistoryResponse. It serves as the zipper for
 * AllTabApiManager.zipCreditCardAndHistory. The card-list body is checked first. A null body in
 * either input, which includes an unsuccessful Retrofit response, throws NullPointerException, and
 * Single.zip reports that as its error.
 */
package app.ratelimit.alltab;

import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.PaymentHistoryResponse;
import com.braravia.common.module.profile.network.model.reponse.TabCreditCardAndPaymentHistoryResponse;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

final class CreditCardZipper<T1, T2, R> implements BiFunction<Response<CreditCardListResponse>, Response<PaymentHistoryResponse>, Response<TabCreditCardAndPaymentHistoryResponse>> {
    public static final CreditCardZipper INSTANCE = new CreditCardZipper();

    CreditCardZipper() {
    }

    @Override
    public final Response<TabCreditCardAndPaymentHistoryResponse> apply(Response<CreditCardListResponse> creditCardListResponse, Response<PaymentHistoryResponse> paymentHistoryResponse) {
        Object body = creditCardListResponse.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "creditCardListResponse.body()!!");
            CreditCardListResponse creditCardList = (CreditCardListResponse) body;
            body = paymentHistoryResponse.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "paymentHistoryResponse.body()!!");
                PaymentHistoryResponse paymentHistory = (PaymentHistoryResponse) body;
                // Response.success wraps the pair in a new successful response, so the status
                // codes and headers of both inputs are dropped.
                return Response.success(new TabCreditCardAndPaymentHistoryResponse(creditCardList, paymentHistory));
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
