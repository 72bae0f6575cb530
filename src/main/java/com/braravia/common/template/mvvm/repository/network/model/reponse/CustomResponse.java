/*
 * Response type whose payload type is CustomData.
 */
package com.braravia.common.template.mvvm.repository.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.template.mvvm.repository.network.model.request.CustomData;

public final class CustomResponse extends BaseResult<CustomData> {

    public CustomResponse() {
        // Every argument is null except the fifth, which is 15; what each position means is
        // defined by BaseResult.
        super(null, null, null, null, 15, null);
    }

}
