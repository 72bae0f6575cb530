/*
 * Holds one OneTimeRlpPaymentBody, assigned once by the constructor without checks; getBody
 * returns that same object on every call.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentBody;

/**
 * Sends the given request body.
 */
public final class OneTimeRlpPaymentTrigger {
    private final OneTimeRlpPaymentBody body;

    public OneTimeRlpPaymentTrigger(OneTimeRlpPaymentBody body) {
        this.body = body;
    }

    public final OneTimeRlpPaymentBody getBody() {
        return body;
    }
}
