/*
 * Response whose BaseResult payload type is Boolean; its no-argument constructor hands four nulls,
 * the value 15 and a null to the superclass.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;

/**
 * Port Out Request Response
 */
public final class PortOutRequestResponse extends BaseResult<Boolean> {



    public PortOutRequestResponse() {
        super(null, null, null, null, 15, null);
    }


}
