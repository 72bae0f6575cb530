/*
 * Specializes BaseResult for a RegisterRecurringRLPData payload; the no-arg constructor hands
 * nulls and 15 to the parent.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.payment.network.model.response.data.RegisterRecurringRLPData;

public final class RegisterRecurringRLPResponse extends BaseResult<RegisterRecurringRLPData> {
    public RegisterRecurringRLPResponse() {
        super(null, null, null, null, 15, null);
    }
}
