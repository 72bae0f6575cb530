/*
 * Rx transformer that turns Retrofit responses into errors through status code and body checks,
 * then converts connection failures into NoInternetConnectionException. The error mapping comes
 * after flatMap, so it sees both upstream failures and errors from the code checks, including an
 * IOException from reading an error body.
 */
package com.braravia.nextwork.engine.model;

import com.braravia.nextwork.exception.InternalErrorException;
import com.braravia.nextwork.exception.NoInternetConnectionException;
import com.braravia.nextwork.exception.NullBodyException;
import com.braravia.nextwork.exception.ServerNotFoundException;
import com.braravia.nextwork.exception.StatusCodeException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import retrofit2.Response;

public class ResultChecker<T extends NextworkResult> implements SingleTransformer<Response<T>, Response<T>> {
    @Override
    public Single<Response<T>> apply(Single<Response<T>> upstream) {
        return
                upstream
                        .flatMap(this::handleExceptionSingle)
                        .onErrorResumeNext(checkExceptionSingle());
    }

    private Function<Throwable, SingleSource<Response<T>>> checkExceptionSingle() {
        return throwable -> {
            // Both an unknown host and a refused connection become NoInternetConnectionException
            // with the original message. Every other error passes through unchanged.
            if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                return Single.error(new NoInternetConnectionException(throwable.getMessage()));
            }
            else {
                return Single.error(throwable);
            }
        };
    }

    private Single<Response<T>> handleExceptionSingle(Response<T> response) throws IOException {
        // The checks run in order: 404, 500, then 409, which passes through without body checks,
        // then 401, a null body, and finally validateResult.
        if (response.code() == 404) {
            return Single.error(new ServerNotFoundException(404));
        } else if (response.code() == 500) {
            return Single.error(new InternalErrorException(500));
        }
        else if (response.code() == 409) {
            return Single.just(response);}
        else if (response.code() == 401) {
            // The 401 error body text becomes the exception message.
            return Single.error(new StatusCodeException(response.code(), response.errorBody().string()));
        }
        else if (response.body() == null) {
            // A 2xx response has no error body, so its message is then "".
            return Single.error(new NullBodyException(response.errorBody() != null ? response.errorBody().string() : ""));
        } else if (response.body() != null) {
            // A non-null validateResult is emitted as the error; otherwise the response passes
            // through.
            if (response.body().validateResult() != null) {
                return Single.error(response.body().validateResult());
            } else
                return Single.just(response);
        } else {
            return Single.just(response);

        }
    }
}
