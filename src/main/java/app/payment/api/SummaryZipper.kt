/*
 * Merges a package list response and a credit card list response into one successful summary
 * response for Single.zip.
 */
package app.payment.api;

import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentResponse;

import io.reactivex.functions.BiFunction;

import retrofit2.Response;

internal object SummaryZipper : BiFunction<Response<PackageResponseV2>, Response<CreditCardListResponse>, Response<SummaryPaymentResponse>> {

    override fun apply(packageResponse: Response<PackageResponseV2>, creditCardListResponse: Response<CreditCardListResponse>): Response<SummaryPaymentResponse> {
        // Both bodies are forced non-null with !!, so an empty body on either side throws inside
        // zip.
        return Response.success(SummaryPaymentResponse(packageResponse.body()!!, creditCardListResponse.body()!!))
    }
}
