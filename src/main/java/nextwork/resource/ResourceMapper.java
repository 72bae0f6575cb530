package nextwork.resource;

import com.braravia.nextwork.engine.model.NextworkResource;

/**
 * Builds the resource states a NetworkBoundResource or NetworkResource emits. localData is the
 * resource's trigger, handed on as the payload.
 */
public interface ResourceMapper<ResultType, Resource extends NextworkResource<ResultType>> {
    Resource cached(Object localData);

    Resource loading(Object data, Object localData, Boolean isFromPersistence);

    Resource success(Object data, Object localData, boolean isFromPersistence, Boolean isLastPage);

    Resource error(Throwable throwable, Object data, Object localData, Boolean isFromPersistence);
}
