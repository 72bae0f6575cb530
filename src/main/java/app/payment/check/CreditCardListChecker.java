/*
 * Applies the list-response checks of AppListResponseChecker to credit card list responses.
 */
package app.payment.check;

import com.braravia.common.base.repository.base.network.checker.AppListResponseChecker;
import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Checker for checking result from server.
 */
public class CreditCardListChecker extends AppListResponseChecker<CreditCardListResponse> {
    /**
     * Hands the stream straight to the superclass; the override only fixes the generic type.
     */
    @Override
    public Single<Response<CreditCardListResponse>> apply(Single<Response<CreditCardListResponse>> upstream) {
        return super.apply(upstream);
    }
}
