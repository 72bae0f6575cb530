/*
 * Declares a concrete BaseResult subclass whose payload is a list of PackageData items; the
 * constructor only forwards fixed arguments upward.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.packages.network.model.response.data.PackageData;

import java.util.List;

public final class PackageResponse extends BaseResult<List<PackageData>> {

    public PackageResponse() {
        super(null, null, null, null, 15, null);
    }

}
