/*
 * Runs one network call per instance and publishes its states through a MediatorLiveData. It emits
 * loading first, then either the processed body as success, saved through saveCallResult before it
 * goes out, or the call's error. Subclasses supply createCall, processResponse and optionally
 * getTrigger. asLiveData starts the work and must come first: until then result holds nothing.
 */
package nextwork.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.braravia.nextwork.engine.model.NextworkResource;
import com.braravia.nextwork.engine.model.NextworkResponse;

/**
 * A resource read from the network only: loading, then the mapped body as success (saved first),
 * or the call's error. The trigger goes out as every state's payload.
 */
public abstract class NetworkBoundResource<ResultType, RequestType, Response extends NextworkResponse<RequestType>, Resource extends NextworkResource<ResultType>> {
    private final MediatorLiveData<Resource> result = new MediatorLiveData<>();
    private final ConfigProvider config;
    protected final ResourceMapper<ResultType, Resource> mapper;
    /**
     * Guards start, so repeated asLiveData calls share one call and one result LiveData.
     */
    private boolean started;

    public NetworkBoundResource(ConfigProvider config, ResourceMapper<ResultType, Resource> mapper) {
        this.config = config;
        this.mapper = mapper;
    }

    protected abstract LiveData<Response> createCall();

    public abstract ResultType processResponse(RequestType response);

    public abstract String getCacheKey();

    protected void saveCallResult(ResultType item) {
    }

    public Object getTrigger() {
        return null;
    }

    public final ConfigProvider getConfig() {
        return config;
    }

    // Started by the first asLiveData call, once the subclass is fully built.
    private void start() {
        // Loading carries no data, because nothing was read before the call.
        result.setValue(mapper.loading(null, getTrigger(), false));
        final LiveData<Response> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<Response>() {
            @Override
            public void onChanged(Response response) {
                // The source is dropped at the first answer, so a call LiveData that emits again
                // is not processed or saved twice.
                result.removeSource(apiResponse);
                if (response.isSuccessful()) {
                    ResultType item = processResponse(response.body);
                    saveCallResult(item);
                    result.setValue(mapper.success(item, getTrigger(), false, false));
                } else {
                    // The error state carries null data, since this resource reads no stored value
                    // to fall back on.
                    result.setValue(mapper.error(response.error, null, getTrigger(), false));
                }
            }
        });
    }

    /**
     * Call on the main thread: start uses setValue, which LiveData allows only there.
     */
    public final LiveData<Resource> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }
}
