/*
 * Adds one step to AppResponseChecker: after the base checks pass, a response whose body data is
 * an empty Collection fails with EmptyDataListException, which carries the body's error text.
 * Responses whose data is not a Collection, or is a non-empty one, pass through unchanged.
 */
package com.braravia.common.base.repository.base.network.checker;

import com.braravia.common.base.repository.base.network.BaseResult;

import io.reactivex.Single;

import retrofit2.Response;
import android.os.Build;
import com.braravia.common.base.repository.base.network.exception.EmptyDataListException;
import java.util.Collection;
import io.reactivex.functions.Function;

public class AppListResponseChecker<T extends BaseResult<?>> extends AppResponseChecker<T> {
    @Override
    public Single<Response<T>> apply(Single<Response<T>> single) {
        // An empty data list is turned into an EmptyDataListException
        Single checked = super.apply(single).flatMap(EmptyDataListCheck.INSTANCE);
        // The flatMap runs only on responses that passed the base checks, so a null body or null
        // data has already failed by this point.
        return checked;
    }

    private static final class EmptyDataListCheck<T, R> implements Function {
        /**
         * Holds no state, so one shared instance serves every checker.
         */
        public static final EmptyDataListCheck INSTANCE = new EmptyDataListCheck();

        @Override
        public Object apply(Object o) {
            return apply((Response) o);
        }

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

            // instanceof is false for null, so a missing body or missing data goes to the
            // pass-through branch.
            if (data instanceof Collection && ((Collection) data).isEmpty()) {
                BaseResult errorResult = (BaseResult) response.body();
                // text is still null here, so the exception message is the body's error field, or
                // null when the body is missing.
                String error = text;
                if (errorResult != null) {
                    error = errorResult.getError();
                }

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
}
