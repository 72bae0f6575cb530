/*
 * Exposes the payment endpoints as LiveData streams for callers. Each public request method pairs
 * with a private builder that creates the PaymentApi service, calls one endpoint, runs a response
 * checker and attaches an ApiEndpoint error fallback built from an HTTP-method base URL plus a
 * PaymentUrl path. The request method then composes ResponseTransformer onto that Single and hands
 * it to LiveDataAdapter. The summary request differs: it zips the package list from
 * PackageApiManager with the credit card list through SummaryZipper before the same transform.
 * Callers reach one shared manager through INSTANCE.
 */
package app.payment.api;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.checker.AppListResponseChecker;
import com.braravia.common.base.repository.base.network.checker.AppResponseChecker;
import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody;
import com.braravia.common.module.payment.network.model.request.OnTopPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeManualPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;
import com.braravia.common.module.payment.network.model.request.ReplaceCreditCardBody;
import com.braravia.common.module.payment.network.model.request.RetryRecurringBody;
import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.DeleteCreditCardResponse;
import com.braravia.common.module.payment.network.model.response.OnTopPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeManualPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeRlpPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeRlpPaymentSuccessResponse;
import com.braravia.common.module.payment.network.model.response.PaymentHistoryResponse;
import com.braravia.common.module.payment.network.model.response.PaymentMethodResponse;
import com.braravia.common.module.payment.network.model.response.RecurringFlagResponse;
import com.braravia.common.module.payment.network.model.response.ReplaceCreditCardResponse;
import com.braravia.common.module.payment.network.model.response.RetryRecurringResponse;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import core.livedata.LiveDataAdapter;
import core.network.ApiEndpoint;
import app.data.repository.base.ResponseTransformer;
import app.network.url.HttpUrls;
import app.packages.network.PackageApiManager;
import app.payment.api2.PaymentApi;
import app.payment.api2.PaymentService;
import app.payment.check.CreditCardListChecker;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Holds no state of its own, so the one shared INSTANCE and any separately constructed manager act
 * the same.
 */
class PaymentApiManager {

    /**
     * The same two steps recur in every request method: build the checked Single, compose
     * ResponseTransformer onto it, then wrap it for LiveData. The builder decides the endpoint,
     * checker and fallback, so a new endpoint needs a builder plus a wrapper shaped like this one.
     */
    fun requestPaymentHistory(): LiveData<AppResponse<PaymentHistoryResponse>> {
        return LiveDataAdapter.adapt(
            buildPaymentHistoryRequest().compose(ResponseTransformer())
        )
    }

    fun requestChangeCardOnTop(body: ChangeCardOnTopPaymentBody): LiveData<AppResponse<OnTopPaymentResponse>> {
        return LiveDataAdapter.adapt(
            buildChangeCardOnTopRequest(body).compose(ResponseTransformer())
        )
    }

    fun requestOnTopPayment(body: OnTopPaymentBody): LiveData<AppResponse<OnTopPaymentResponse>> {
        return LiveDataAdapter.adapt(buildOnTopRequest(body).compose(ResponseTransformer()))
    }

    fun requestOneTimeManualPayment(body: OneTimeManualPaymentBody): LiveData<AppResponse<OneTimeManualPaymentResponse>> {
        return LiveDataAdapter.adapt(
            buildOneTimeManualRequest(body).compose(ResponseTransformer())
        )
    }

    fun requestOneTimeRlpPayment(body: OneTimeRlpPaymentBody): LiveData<AppResponse<OneTimeRlpPaymentResponse>> {
        return LiveDataAdapter.adapt(
            buildOneTimeRlpRequest(body).compose(ResponseTransformer())
        )
    }

    fun requestOneTimeRlpSuccess(body: OneTimeRlpPaymentSuccessBody): LiveData<AppResponse<OneTimeRlpPaymentSuccessResponse>> {
        return LiveDataAdapter.adapt(
            buildOneTimeRlpSuccessRequest(body).compose(ResponseTransformer())
        )
    }

    fun requestReplaceCreditCard(body: ReplaceCreditCardBody): LiveData<AppResponse<ReplaceCreditCardResponse>> {
        return LiveDataAdapter.adapt(
            buildReplaceCardRequest(body).compose(ResponseTransformer())
        )
    }

    fun requestRetryRecurring(body: RetryRecurringBody): LiveData<AppResponse<RetryRecurringResponse>> {
        return LiveDataAdapter.adapt(buildRetryRequest(body).compose(ResponseTransformer()))
    }

    /**
     * A null sourcePage is passed straight through to getCreditCards, and the builder shown is
     * also the one the summary request reuses.
     */
    fun requestCreditCardList(sourcePage: String?): LiveData<AppResponse<CreditCardListResponse>> {
        return LiveDataAdapter.adapt(
            buildCreditCardListRequest(sourcePage).compose(ResponseTransformer())
        )
    }

    /**
     * Sets the default card and returns the updated card list, so the result type matches
     * requestCreditCardList.
     */
    fun requestSetDefaultCard(cardId: String?,sourcePage: String?): LiveData<AppResponse<CreditCardListResponse>> {
        return LiveDataAdapter.adapt(
            buildSetDefaultCardRequest(cardId,sourcePage).compose(ResponseTransformer())
        )
    }

    fun requestRecurringFlag(): LiveData<AppResponse<RecurringFlagResponse>> {
        return LiveDataAdapter.adapt(
            buildRecurringFlagRequest().compose(ResponseTransformer())
        )
    }

    fun requestDeleteCreditCard(id: String?): LiveData<AppResponse<DeleteCreditCardResponse>> {
        return LiveDataAdapter.adapt(
            buildDeleteCardRequest(id).compose(ResponseTransformer())
        )
    }

    fun requestPaymentMethodConfig(addOnTypeVer: String?): LiveData<AppResponse<PaymentMethodResponse>> {
        return LiveDataAdapter.adapt(
            buildPaymentMethodConfigRequest(addOnTypeVer).compose(ResponseTransformer())
        )
    }

    /**
     * Single.zip subscribes to both sources and calls SummaryZipper only when both succeed. If
     * either fails, the zipped Single fails before ResultChecker and ResponseTransformer see any
     * summary.
     */
    fun requestSummaryPayment(sourcePage: String): LiveData<AppResponse<SummaryPaymentResponse>> {
        // Combines the package list and the credit card list into one summary response
        val singles = Single.zip(
            PackageApiManager.companion.instance.packageListSingle(), buildCreditCardListRequest(sourcePage), SummaryZipper
        ).compose(ResultChecker())
            .compose(ResponseTransformer())
        // The transformed Single is wrapped like every other request here, so observers handle the
        // summary through the same AppResponse shape.
        return LiveDataAdapter.adapt(singles)
    }

    companion object {
        /**
         * by lazy defers reading ManagerHolder until INSTANCE is first accessed, and every later
         * access returns that same manager.
         */
        val INSTANCE: PaymentApiManager by lazy { ManagerHolder.manager }
    }

    /**
     * Holds the single manager instance; Kotlin initialises an object on first use, and only
     * INSTANCE's lazy block touches it.
     */
    private object ManagerHolder {
        val manager = PaymentApiManager()
    }

    /**
     * Public, unlike most builders here, so other code can take the raw checked Single without the
     * ResponseTransformer or LiveData wrapping.
     */
    fun buildPaymentHistoryRequest(): Single<Response<PaymentHistoryResponse>> {
        // Each builder creates a fresh service from PaymentService on every call instead of
        // caching one, and casts the result to PaymentApi.
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .getPaymentHistory()
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlGet() + PaymentUrl.PAYMENT_HISTORY))
    }

    /**
     * Calls applyChangeCardOnTop, but the error fallback uses the same ONTOP_APPLY path as
     * buildOnTopRequest below.
     */
    private fun buildChangeCardOnTopRequest(body: ChangeCardOnTopPaymentBody): Single<Response<OnTopPaymentResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .applyChangeCardOnTop(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.ONTOP_APPLY))
    }

    private fun buildOnTopRequest(body: OnTopPaymentBody): Single<Response<OnTopPaymentResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .applyOnTop(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.ONTOP_APPLY))
    }

    private fun buildOneTimeManualRequest(body: OneTimeManualPaymentBody): Single<Response<OneTimeManualPaymentResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .payOneTimeManual(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.PAYMENT_ONE_TIME_MANUAL))
    }

    private fun buildOneTimeRlpRequest(body: OneTimeRlpPaymentBody): Single<Response<OneTimeRlpPaymentResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .payOneTimeRlp(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.PAYMENT_ONE_TIME_RLP))
    }

    private fun buildOneTimeRlpSuccessRequest(body: OneTimeRlpPaymentSuccessBody): Single<Response<OneTimeRlpPaymentSuccessResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .reportOneTimeRlpSuccess(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.PAYMENT_ONE_TIME_RLP_SUCCESS))
    }

    /**
     * The fallback is built on the PUT base URL, in line with replacing an existing card.
     */
    private fun buildReplaceCardRequest(body: ReplaceCreditCardBody): Single<Response<ReplaceCreditCardResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .replaceCard(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPut() + PaymentUrl.REPLACE_CREDITCARD))
    }

    private fun buildRetryRequest(body: RetryRecurringBody): Single<Response<RetryRecurringResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .retryRecurring(body)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.RETRY_RECURRING))
    }

    /**
     * Uses CreditCardListChecker, not the generic AppResponseChecker, and stays public because
     * requestSummaryPayment zips this Single directly.
     */
    fun buildCreditCardListRequest(sourcePage:String?): Single<Response<CreditCardListResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .getCreditCards(sourcePage)
            .compose(CreditCardListChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlGet() + PaymentUrl.CREDITCARD_LIST))
    }

    /**
     * Both cardId and sourcePage may be null and go unchanged to setDefaultCard. The fallback uses
     * the POST base URL with SET_DEFAULT_CARD.
     */
    private fun buildSetDefaultCardRequest(cardId: String?,sourcePage:String?): Single<Response<CreditCardListResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .setDefaultCard(cardId, sourcePage)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.SET_DEFAULT_CARD))
    }

    /**
     * Checked with AppListResponseChecker rather than AppResponseChecker, as is
     * buildDeleteCardRequest. Its fallback joins the GET base URL and RECURRING_FLAG.
     */
    private fun buildRecurringFlagRequest(): Single<Response<RecurringFlagResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .getRecurringFlag()
            .compose(AppListResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlGet() + PaymentUrl.RECURRING_FLAG))
    }

    /**
     * The fallback joins the DELETE base URL and DELETE_CREDITCARD, and the id, nullable, goes
     * unchanged to deleteCard.
     */
    private fun buildDeleteCardRequest(id: String?): Single<Response<DeleteCreditCardResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .deleteCard(id)
            .compose(AppListResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlDelete() + PaymentUrl.DELETE_CREDITCARD))
    }

    /**
     * The fallback is built on the POST base URL, even though the request reads a configuration.
     */
    private fun buildPaymentMethodConfigRequest(addOnTypeVer: String?): Single<Response<PaymentMethodResponse>> {
        val paymentService = PaymentService.companion.create().createApi("https://api.example") as PaymentApi
        return paymentService
            .getPaymentMethodConfig(addOnTypeVer)
            .compose(AppResponseChecker())
            .onErrorResumeNext(ApiEndpoint(HttpUrls.getUrlPost() + PaymentUrl.PAYMENT_METHOD_CONFIG))
    }

}
