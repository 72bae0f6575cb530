/*
 * Wraps one ChangeCardOnTopPaymentBody in a final field; the constructor stores it without checks,
 * and getBody returns that same reference.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody;

/**
 * Sends the given request body.
 */
public final class ChangeCardOnTopPaymentTrigger {
    private final ChangeCardOnTopPaymentBody body;

    public ChangeCardOnTopPaymentTrigger(ChangeCardOnTopPaymentBody body) {
        this.body = body;
    }

    public final ChangeCardOnTopPaymentBody getBody() {
        return body;
    }
}
