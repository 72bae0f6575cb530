/*
 * Declares the payment endpoints as a Retrofit interface. Each method maps to one HTTP call and
 * returns a Single that emits the raw Response, so a non-2xx status arrives as a Response to
 * inspect, while a transport failure errors the Single. Request bodies are serialized from the
 * body models, and replies are parsed into the response models, by whatever converter the building
 * client installs. Every path starts with a slash, so Retrofit resolves it against the host root
 * of the base URL and drops any path segment the base URL carries.
 */
package app.payment.api2;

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

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api for manager all payment function from server
 **/
public interface PaymentApi {
    /**
     * This GET takes no parameters, so its result depends only on server state and on the headers
     * the client adds.
     */
    @GET("/api/payment/recurringFlag")
    Single<Response<RecurringFlagResponse>> getRecurringFlag();

    @POST("/api/profile/package/ontop/apply")
    Single<Response<OnTopPaymentResponse>> applyOnTop(@Body OnTopPaymentBody body);

    /**
     * This uses the same URL and verb as applyOnTop; the two differ only in the body model
     * serialized into the request.
     */
    @POST("/api/profile/package/ontop/apply")
    Single<Response<OnTopPaymentResponse>> applyChangeCardOnTop(@Body ChangeCardOnTopPaymentBody body);

    @POST("/api/payment/one-time/pay/manual")
    Single<Response<OneTimeManualPaymentResponse>> payOneTimeManual(@Body OneTimeManualPaymentBody body);

    @POST("/api/payment/one-time/pay/rlp")
    Single<Response<OneTimeRlpPaymentResponse>> payOneTimeRlp(@Body OneTimeRlpPaymentBody body);

    @POST("/api/payment/onetime-rlp-success")
    Single<Response<OneTimeRlpPaymentSuccessResponse>> reportOneTimeRlpSuccess(@Body OneTimeRlpPaymentSuccessBody body);

    @POST("/api/payment/replace-card")
    Single<Response<ReplaceCreditCardResponse>> replaceCard(@Body ReplaceCreditCardBody body);

    @POST("/api/payment/retry")
    Single<Response<RetryRecurringResponse>> retryRecurring(@Body RetryRecurringBody body);

    /**
     * Retrofit URL-encodes the type string into the {type} segment. A null value makes Retrofit
     * throw when the call is built.
     */
    @GET("/api/payment/payment-method/config/{type}")
    Single<Response<PaymentMethodResponse>> getPaymentMethodConfig(@Path("type") String type);

    /**
     * The two strings fill the path segments in order, so cardId "42" and sourcePage "home" give
     * /api/payment/card/42/home/default. The reply is the whole card list, not just the changed
     * card.
     */
    @POST("/api/payment/card/{cardId}/{sourcePage}/default")
    Single<Response<CreditCardListResponse>> setDefaultCard(@Path("cardId") String cardId, @Path("sourcePage") String sourcePage);

    @GET("/api/payment/history")
    Single<Response<PaymentHistoryResponse>> getPaymentHistory();

    /**
     * paymentType becomes the query parameter ?paymentType=value. Retrofit leaves the parameter
     * out when the value is null, so the request then goes to /api/payment/card with no query
     * string.
     */
    @GET("/api/payment/card")
    Single<Response<CreditCardListResponse>> getCreditCards(@Query("paymentType") String paymentType);

    /**
     * This shares the card path with setDefaultCard but uses DELETE and has no trailing segments.
     */
    @DELETE("/api/payment/card/{cardId}")
    Single<Response<DeleteCreditCardResponse>> deleteCard(@Path("cardId") String cardId);
}
