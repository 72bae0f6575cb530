/*
 * Wraps one ReplaceCreditCardBody; the constructor assigns the final field once, and getBody
 * returns that object unchanged on every call.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.ReplaceCreditCardBody;

/**
 * Sends the given request body.
 */
public final class ReplaceCreditCardTrigger {
    private final ReplaceCreditCardBody body;

    public ReplaceCreditCardTrigger(ReplaceCreditCardBody body) {
        this.body = body;
    }

    public final ReplaceCreditCardBody getBody() {
        return body;
    }
}
