/*
 * Carries one OneTimeManualPaymentBody: the constructor stores it without any check, the field is
 * final, and getBody returns that same reference.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.OneTimeManualPaymentBody;

/**
 * Sends the given request body.
 */
public final class OneTimeManualPaymentTrigger {
    private final OneTimeManualPaymentBody body;

    public OneTimeManualPaymentTrigger(OneTimeManualPaymentBody body) {
        this.body = body;
    }

    public final OneTimeManualPaymentBody getBody() {
        return body;
    }
}
