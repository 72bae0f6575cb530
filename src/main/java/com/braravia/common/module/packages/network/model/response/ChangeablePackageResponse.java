/*
 * A BaseResult subclass typed to a Boolean payload, passing fixed arguments to its base.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;

public final class ChangeablePackageResponse extends BaseResult<Boolean> {

    public ChangeablePackageResponse() {
        super(null, null, null, null, 15, null);
    }

}
