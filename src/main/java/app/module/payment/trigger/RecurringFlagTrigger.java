/*
 * Stores the given RecurringFlagBody once, in a private final field, with no check for null.
 */
package app.module.payment.trigger;

import com.braravia.common.module.payment.network.model.request.RecurringFlagBody;

/**
 * Asks for the recurring-payment flag.
 */
public final class RecurringFlagTrigger {
    private final RecurringFlagBody body;

    public RecurringFlagTrigger(RecurringFlagBody body) {
        this.body = body;
    }
}
