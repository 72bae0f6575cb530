/*
 * Network response whose BaseResult payload type is Boolean, built through a no-argument
 * constructor with fixed superclass arguments.
 */
package com.braravia.common.module.profile.network.model;

import com.braravia.common.base.repository.base.network.BaseResult;

public final class PortOutCancelResponse extends BaseResult<Boolean> {



    public PortOutCancelResponse() {
        super(null, null, null, null, 15, null);
    }



}
