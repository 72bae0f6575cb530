/*
 * Declares a concrete BaseResult subclass whose payload is a single PackageDataV2; the constructor
 * only forwards fixed arguments upward.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;

public final class PackageResponseV2 extends BaseResult<PackageDataV2> {

    public PackageResponseV2() {
        super(null, null, null, null, 15, null);
    }

}
