/*
 * Response whose payload is a list of ProfilePackageMobileData; the wildcard lets elements be read
 * as that type but blocks adding new ones, and construction passes fixed defaults to BaseResult.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.profile.network.model.reponse.data.ProfilePackageMobileData;

import java.util.List;

/**
 * Profile Package Response
 */
public final class ProfilePackageResponse extends BaseResult<List<? extends ProfilePackageMobileData>> {


    public ProfilePackageResponse() {
        super(null, null, null, null, 15, null);
    }
}
