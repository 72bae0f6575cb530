/*
 * Adds app-specific rules on top of ResultChecker for Single streams of Retrofit responses whose
 * body is a BaseResult. Errors from the base check go through checkExceptionSingle, which turns a
 * 401 status into UnauthorizedException and a NullBodyException into NullDataException with a
 * message read from JSON. A response that gets through must carry non-null data in its body;
 * otherwise the error body's message becomes a NullDataException. Subclasses can chain more steps
 * after calling this apply.
 */
package com.braravia.common.base.repository.base.network.checker;

import android.os.Build;

import com.google.gson.Gson;
import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.base.repository.base.network.BaseResultNoData;
import com.braravia.common.base.repository.base.network.exception.NullDataException;
import com.braravia.nextwork.engine.model.ResultChecker;
import com.braravia.nextwork.exception.NullBodyException;
import com.braravia.nextwork.exception.StatusCodeException;

import java.io.IOException;

import app.data.network.exception.UnauthorizedException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class AppResponseChecker<T extends BaseResult<?>> extends ResultChecker<T> {
    // Reads the "message" field of an error body, or "" when there is none
    private final String getErrorMessage(String value) {
        Timber.e("getErrorMessage : " + value);
        String errorMessage = "";
        // Gson returns null for a null or empty input string, which leaves the empty default;
        // malformed JSON throws JsonSyntaxException instead.
        BaseResultNoData result = (BaseResultNoData) (new Gson()).fromJson(value, BaseResultNoData.class);
        if (result != null) {
            String message = result.getMessage();
            if (message != null) {
                errorMessage = message;
            }
        }

        return errorMessage;
    }

    // Maps a 401 status to UnauthorizedException and a missing body to NullDataException
    private final Function<Throwable, SingleSource<Response<T>>> checkExceptionSingle() {
        return new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Throwable) o);
            }

            public final Single<Response<T>> apply(Throwable throwable) {
                Single result;
                if (throwable instanceof StatusCodeException) {
                    // Example: a StatusCodeException with code 401 becomes
                    // UnauthorizedException(401), while any other code, such as 500, is passed on
                    // unchanged.
                    if (((StatusCodeException) throwable).getStatusCode() == 401) {
                        return Single.error(new UnauthorizedException(401));
                    }

                    result = Single.error(throwable);
                } else if (throwable instanceof NullBodyException) {
                    // The NullBodyException message is parsed as a JSON error body to pull out its
                    // message field.
                    result = Single.error(new NullDataException(getErrorMessage(throwable.getMessage())));
                } else {
                    result = Single.error(throwable);
                }

                return result;
            }
        };
    }

    @Override
    public Single<Response<T>> apply(Single<Response<T>> single) {
        // Order matters here: the error mapping is attached before the flatMap, so errors raised
        // by the data check below skip that mapping and reach the subscriber unchanged.
        Single checked = super.apply(single).onErrorResumeNext(checkExceptionSingle()).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws IOException {
                return apply((Response) o);
            }

            public final Single<Response<T>> apply(Response response) throws IOException {
                Object value = response.body();
                Single result;
                // A null body and a body with null data are treated the same, and both fail.
                if ((value != null ? ((BaseResult) value).getData() : null) != null) {
                    result = Single.just(response);
                } else {
                    AppResponseChecker checker = AppResponseChecker.this;
                    ResponseBody errorBody = response.errorBody();
                    // string() reads the error body, which can throw IOException and can be read
                    // only once.
                    value = checker.getErrorMessage(errorBody != null ? errorBody.string() : null);
                    NullDataException exception = new NullDataException((String) value);
                    if (Build.VERSION.SDK_INT >= 19) {
                        StringBuilder builder = new StringBuilder();
                        BaseResult body = (BaseResult) response.body();
                        Object name;
                        if (body != null) {
                            Class type = body.getClass();
                            name = null;
                            if (type != null) {
                                name = type.getSimpleName();
                            }
                        } else {
                            name = null;
                        }

                        builder.append(name);
                        builder.append(": body is null.");
                        new Exception(builder.toString());
                    }

                    result = Single.error(exception);
                }

                return result;
            }
        });
        return checked;
    }
}
