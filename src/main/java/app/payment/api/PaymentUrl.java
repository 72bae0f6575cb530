/*
 * Groups the payment endpoint paths as compile-time String constants, which Java inlines into
 * callers and allows as annotation arguments. The private constructor keeps the class from being
 * instantiated. Most paths begin with /api/payment, while ONTOP_APPLY is under
 * /api/profile/package.
 */
package app.payment.api;

/**
 * The payment paths of PaymentApi, for the endpoint labels.
 */
public final class PaymentUrl {
    public static final String PAYMENT_HISTORY = "/api/payment/history";
    public static final String ONTOP_APPLY = "/api/profile/package/ontop/apply";
    public static final String PAYMENT_ONE_TIME_MANUAL = "/api/payment/one-time/pay/manual";
    public static final String PAYMENT_ONE_TIME_RLP = "/api/payment/one-time/pay/rlp";
    public static final String PAYMENT_ONE_TIME_RLP_SUCCESS = "/api/payment/onetime-rlp-success";
    public static final String REPLACE_CREDITCARD = "/api/payment/replace-card";
    public static final String RETRY_RECURRING = "/api/payment/retry";
    public static final String CREDITCARD_LIST = "/api/payment/card";
    /**
     * SET_DEFAULT_CARD and DELETE_CREDITCARD extend the CREDITCARD_LIST path with brace-marked
     * segments such as {cardId}.
     */
    public static final String SET_DEFAULT_CARD = "/api/payment/card/{cardId}/{sourcePage}/default";
    public static final String RECURRING_FLAG = "/api/payment/recurringFlag";
    public static final String DELETE_CREDITCARD = "/api/payment/card/{cardId}";
    public static final String PAYMENT_METHOD_CONFIG = "/api/payment/payment-method/config/{type}";

    private PaymentUrl() {
    }
}
