/*
 * Response wrapper that binds the BaseResult payload to ValidateIdCardData; its no-argument
 * constructor supplies four nulls, the value 15 and a null to BaseResult.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.ValidateIdCardData;

/**
 * Validate Id Card Response
 */
public final class ValidateIdCardResponse extends BaseResult<ValidateIdCardData> {



    public ValidateIdCardResponse() {
        super(null, null, null, null, 15, null);
    }

}
