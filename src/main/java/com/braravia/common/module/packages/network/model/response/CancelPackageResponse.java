/*
 * Declares a BaseResult response carrying a Boolean payload, built with fixed constructor
 * arguments.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;

public final class CancelPackageResponse extends BaseResult<Boolean> {

    public CancelPackageResponse() {
        super(null, null, null, null, 15, null);
    }

}
