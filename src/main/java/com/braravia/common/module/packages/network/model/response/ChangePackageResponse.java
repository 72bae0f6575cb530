/*
 * Declares a BaseResult response with a Boolean payload; the constructor only forwards fixed
 * arguments.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;

public final class ChangePackageResponse extends BaseResult<Boolean> {

    public ChangePackageResponse() {
        super(null, null, null, null, 15, null);
    }

}
