package nextwork.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.braravia.nextwork.engine.model.NextworkResource;
import com.braravia.nextwork.engine.model.NextworkResponse;

/**
 * A cached resource: the stored value is read first; when shouldFetch asks for it the network is
 * called, the body mapped against the stored value and saved, otherwise the stored value is the
 * success. The trigger goes out as every state's payload.
 */
public abstract class NetworkResource<ResultType, RequestType, Response extends NextworkResponse<RequestType>, Resource extends NextworkResource<ResultType>> {
    private final MediatorLiveData<Resource> result = new MediatorLiveData<>();
    private final ConfigProvider config;
    protected final ResourceMapper<ResultType, Resource> mapper;
    private boolean started;

    public NetworkResource(ConfigProvider config, ResourceMapper<ResultType, Resource> mapper) {
        this.config = config;
        this.mapper = mapper;
    }

    protected abstract LiveData<Response> createCall();

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract void saveCallResult(ResultType item);

    public abstract ResultType processResponse(ResultType data, RequestType response);

    public abstract String getCacheKey();

    public Object getTrigger() {
        return null;
    }

    /**
     * When true, a fetch reports the cached state instead of loading with the stored value.
     */
    public boolean isCachingEnabled() {
        return false;
    }

    protected void onFetchComplete() {
    }

    protected void onFetchFailed() {
    }

    public final ConfigProvider getConfig() {
        return config;
    }

    // Started by the first asLiveData call, once the subclass is fully built; loading goes out once
    // the stored value is read.
    private void start() {
        final LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType data) {
                result.removeSource(dbSource);
                // The trigger is read only after shouldFetch: some resources' getTrigger rewrites
                // the caller's request (ProfileRepository's forceRefresh) that shouldFetch reads.
                boolean fetch = shouldFetch(data);
                result.setValue(mapper.loading(null, getTrigger(), false));
                if (fetch) {
                    fetchFromNetwork(data);
                } else {
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType newData) {
                            result.setValue(mapper.success(newData, getTrigger(), true, false));
                        }
                    });
                }
            }
        });
    }

    private void fetchFromNetwork(final ResultType data) {
        result.setValue(isCachingEnabled() ? mapper.cached(getTrigger()) : mapper.loading(data, getTrigger(), true));
        final LiveData<Response> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<Response>() {
            @Override
            public void onChanged(Response response) {
                result.removeSource(apiResponse);
                if (response.isSuccessful()) {
                    ResultType item = processResponse(data, response.body);
                    saveCallResult(item);
                    onFetchComplete();
                    result.setValue(mapper.success(item, getTrigger(), false, false));
                } else {
                    onFetchFailed();
                    result.setValue(mapper.error(response.error, data, getTrigger(), true));
                }
            }
        });
    }

    public final LiveData<Resource> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }
}
