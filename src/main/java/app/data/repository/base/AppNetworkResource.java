/*
 * Same wiring as the network-bound variant, for resources without the bound step: the
 * ConfigProvider singleton plus a freshly built AppResourceFactory mapper go to the parent
 * constructor.
 */
package app.data.repository.base;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;

import nextwork.resource.ConfigProvider;
import nextwork.resource.NetworkResource;

abstract public class AppNetworkResource<ResultType, RequestType> extends NetworkResource<ResultType, RequestType, AppResponse<RequestType>, AppResource<ResultType>> {
    public AppNetworkResource() {
        super(ConfigProvider.getInstance(), AppResourceFactory.createMapper());
    }
}
