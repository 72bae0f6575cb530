package com.braravia.common.base.repository.base.network.checker;

import android.os.Build;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.base.repository.base.network.exception.EmptyDataListException;

import java.util.Collection;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Response;

final class AppListResponseChecker$apply$1<T, R> implements Function {
    public static final AppListResponseChecker$apply$1 INSTANCE = new AppListResponseChecker$apply$1();

    @Override
    public Object apply(Object o) {
        return apply((Response) o);
    }

    /**
     * A null body or data that is not a Collection passes through; only an empty Collection fails.
     */
    public final Single<Response<T>> apply(Response response) {
        BaseResult result = null;
        Object data;
        Object value = response.body();
        String text = null;
        if (value != null) {
            result = (BaseResult) value;
            data = result.getData();
        } else {
            data = null;
        }

        // Non-empty collections, single objects and null data all yield Single.just.
        if (data instanceof Collection && ((Collection) data).isEmpty()) {
            BaseResult errorResult = (BaseResult) response.body();
            String error = text;
            if (errorResult != null) {
                error = errorResult.getError();
            }

            // Carries the body's error field, which may be null.
            EmptyDataListException exception = new EmptyDataListException(error);
            if (Build.VERSION.SDK_INT >= 19) {
                StringBuilder builder = new StringBuilder();
                text = ((Collection) data).getClass().getSimpleName();
                builder.append(text);
                builder.append(": data list is empty.");
                new Exception(builder.toString());
            }

            value = Single.error(exception);
        } else {
            value = Single.just(response);
        }

        return (Single<Response<T>>) value;
    }
}
