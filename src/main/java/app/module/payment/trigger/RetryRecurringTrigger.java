/*
 * Holds one RetryRecurringBody set by the constructor; because the field is final, getBody always
 * returns that same reference.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.RetryRecurringBody;

/**
 * Sends the given request body.
 */
public final class RetryRecurringTrigger {
    private final RetryRecurringBody body;

    public RetryRecurringTrigger(RetryRecurringBody body) {
        this.body = body;
    }

    public final RetryRecurringBody getBody() {
        return body;
    }
}
