/*
 * Response wrapper that binds BaseResult's payload type to ProfileInfoData; its no-argument
 * constructor supplies the same fixed superclass arguments as the other responses here.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileInfoData;

/**
 * Profile Info Response
 */
public final class ProfileInfoResponse extends BaseResult<ProfileInfoData> {


    public ProfileInfoResponse() {
        super(null, null, null, null, 15, null);
    }

}
