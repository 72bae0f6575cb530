/*
 * Response wrapper that binds the BaseResult payload to ProfileUsageData, which TabHomeResponse
 * pairs with a package response; construction passes fixed defaults upward.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileUsageData;

/**
 * Profile Usage Response
 */
public final class ProfileUsageResponse extends BaseResult<ProfileUsageData> {



    public ProfileUsageResponse() {
        super(null, null, null, null, 15, null);
    }

}
