/*
 * Specializes BaseResult for a RecurringFlagData payload; the no-arg constructor forwards nulls
 * and 15 to the parent.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;

public final class RecurringFlagResponse extends BaseResult<RecurringFlagData> {
    public RecurringFlagResponse() {
        super(null, null, null, null, 15, null);
    }
}
