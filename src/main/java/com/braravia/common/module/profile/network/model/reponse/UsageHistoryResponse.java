/*
 * Response wrapper whose BaseResult payload is UsageHistoryData, which holds the per-category
 * history lists; construction passes fixed defaults to the superclass.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.UsageHistoryData;

/**
 * Usage History Response
 */
public final class UsageHistoryResponse extends BaseResult<UsageHistoryData> {


    public UsageHistoryResponse() {
        super(null, null, null, null, 15, null);
    }


}
