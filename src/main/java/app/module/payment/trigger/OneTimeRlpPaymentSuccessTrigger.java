/*
 * Carries one OneTimeRlpPaymentSuccessBody; the final field is assigned once in the constructor,
 * so each getBody call returns the same reference, null included.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;

/**
 * Sends the given request body.
 */
public final class OneTimeRlpPaymentSuccessTrigger {
    private final OneTimeRlpPaymentSuccessBody body;

    public OneTimeRlpPaymentSuccessTrigger(OneTimeRlpPaymentSuccessBody body) {
        this.body = body;
    }

    public final OneTimeRlpPaymentSuccessBody getBody() {
        return body;
    }
}
