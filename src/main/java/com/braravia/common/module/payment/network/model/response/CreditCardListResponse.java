/*
 * Binds the shared BaseResult envelope to a List of CreditCardData payload; its constructor passes
 * only nulls and 15 upward.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;

import java.util.List;

public final class CreditCardListResponse extends BaseResult<List<CreditCardData>> {
    public CreditCardListResponse() {
        super(null, null, null, null, 15, null);
    }
}
