/*
 * Wraps one OnTopPaymentBody in a final field; getBody returns the same reference the constructor
 * received.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.OnTopPaymentBody;

/**
 * Sends the given request body.
 */
public final class OnTopPaymentTrigger {
    private final OnTopPaymentBody body;

    public OnTopPaymentTrigger(OnTopPaymentBody body) {
        this.body = body;
    }

    public final OnTopPaymentBody getBody() {
        return body;
    }
}
