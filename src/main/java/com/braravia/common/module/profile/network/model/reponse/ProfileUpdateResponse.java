/*
 * Response wrapper whose BaseResult payload is a ProfileUpdateData; its no-argument constructor
 * gives the superclass four nulls, the value 15 and a null.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileUpdateData;

/**
 * Profile Update Response
 */
public final class ProfileUpdateResponse extends BaseResult<ProfileUpdateData> {



    public ProfileUpdateResponse() {
        super(null, null, null, null, 15, null);
    }


}
