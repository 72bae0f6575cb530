/*
 * Fixes the generic network-bound resource to the app's response and resource wrappers; each
 * constructor call passes the shared ConfigProvider instance and a new mapper from
 * AppResourceFactory.
 */
package app.data.repository.base;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;

import nextwork.resource.ConfigProvider;
import nextwork.resource.NetworkBoundResource;

abstract public class AppNetworkBoundResource<ResultType, RequestType> extends NetworkBoundResource<ResultType, RequestType, AppResponse<RequestType>, AppResource<ResultType>> {
    public AppNetworkBoundResource() {
        super(ConfigProvider.getInstance(), AppResourceFactory.createMapper());
    }
}
