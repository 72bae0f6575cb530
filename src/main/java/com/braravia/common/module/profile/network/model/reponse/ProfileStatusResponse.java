/*
 * Response carrying an Integer payload through BaseResult, constructed with the same fixed
 * superclass arguments as its siblings.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;

/**
 * Profile Status Response
 */
public final class ProfileStatusResponse extends BaseResult<Integer> {


    public ProfileStatusResponse() {
        super(null, null, null, null, 15, null);
    }


}
