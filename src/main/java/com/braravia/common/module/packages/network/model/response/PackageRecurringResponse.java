/*
 * Declares a concrete BaseResult subclass whose payload is a PackageRecurringData; the constructor
 * only forwards fixed arguments to the base class.
 */
package com.braravia.common.module.packages.network.model.response;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.packages.network.model.response.data.PackageRecurringData;

public final class PackageRecurringResponse extends BaseResult<PackageRecurringData> {

    public PackageRecurringResponse() {
        super(null, null, null, null, 15, null);
    }

}
