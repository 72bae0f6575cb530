/*
 * Typed subclass of NextworkResponse, built either from a Retrofit Response or from the Throwable
 * raised when a call failed.
 */
package com.braravia.common.base.repository.base.model;

import com.braravia.nextwork.engine.model.NextworkResponse;

import retrofit2.Response;

public final class AppResponse<T> extends NextworkResponse<T> {
    public AppResponse(Throwable throwable) {
        super(throwable);
    }

    public AppResponse(Response<T> response) {
        super(response);
    }
}
