/*
 * Binds the BaseResult envelope to a List of PaymentHistoryData entries; its constructor forwards
 * only nulls and 15 and sets nothing.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.payment.network.model.response.data.PaymentHistoryData;

import java.util.List;

public final class PaymentHistoryResponse extends BaseResult<List<PaymentHistoryData>> {
    public PaymentHistoryResponse() {
        super(null, null, null, null, 15, null);
    }
}
