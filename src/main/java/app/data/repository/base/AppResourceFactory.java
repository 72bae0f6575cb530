/*
 * Builds the mapper that turns raw results into AppResource states: cached, loading, success and
 * error. Each call returns a new anonymous mapper. Its untyped overrides cast the data to
 * ResultType, unbox the Boolean flags and forward to typed methods, which call AppResource's
 * companion factories.
 */
package app.data.repository.base;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.nextwork.engine.model.NextworkResource;

import nextwork.resource.ResourceMapper;

public final class AppResourceFactory {
    /**
     * The anonymous class implements the raw ResourceMapper type, so the ResultType casts below
     * are unchecked and never fail at this point.
     */
    public static final <ResultType> ResourceMapper<ResultType, AppResource<ResultType>> createMapper() {
        return new ResourceMapper() {
            @Override
            public AppResource<ResultType> cached(Object localData) {
                return AppResource.Companion.cached(localData);
            }

            public AppResource<ResultType> error(Throwable throwable, ResultType data, Object localData, boolean isFromPersistence) {
                return AppResource.Companion.error(throwable, data, localData, isFromPersistence);
            }

            public AppResource<ResultType> loading(ResultType data, Object localData, boolean isFromPersistence) {
                return AppResource.Companion.loading(data, localData, isFromPersistence);
            }

            public AppResource<ResultType> success(ResultType data, Object localData, boolean isFromPersistence, boolean isLastPage) {
                return AppResource.Companion.success(data, localData, isFromPersistence, isLastPage);
            }

            // The overrides below unbox the flags and delegate to the typed variants above.
            @Override
            public NextworkResource loading(Object data, Object localData, Boolean isFromPersistence) {
                // A null isFromPersistence throws NullPointerException when unboxed; the same
                // holds for isLastPage in success and for the flag in error.
                return loading((ResultType) data, localData, isFromPersistence.booleanValue());
            }

            @Override
            public NextworkResource success(Object data, Object localData, boolean isFromPersistence, Boolean isLastPage) {
                return success((ResultType) data, localData, isFromPersistence, isLastPage.booleanValue());
            }

            @Override
            public NextworkResource error(Throwable throwable, Object data, Object localData, Boolean isFromPersistence) {
                return error(throwable, (ResultType) data, localData, isFromPersistence.booleanValue());
            }
        };
    }
}
