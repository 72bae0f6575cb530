/*
 * Binds BaseResult to a single CreditCardData payload; the constructor forwards four nulls and 15
 * and sets nothing itself.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;

public final class DeleteCreditCardResponse extends BaseResult<CreditCardData> {
    public DeleteCreditCardResponse() {
        super(null, null, null, null, 15, null);
    }
}
