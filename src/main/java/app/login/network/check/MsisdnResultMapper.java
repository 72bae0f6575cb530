/*
 * Serves as MsisdnResultChecker's flatMap step. Unlike the login check, it tests the body's status
 * code rather than a result code, and the raw apply only casts its argument to the typed overload.
 */
package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.nextwork.exception.ResponseResultException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Passes the response on when its status code is "200", otherwise emits a {@link ResponseResultException}.
 */
final class MsisdnResultMapper<T, R> implements Function {

    public static final MsisdnResultMapper INSTANCE = new MsisdnResultMapper<>();

    public final Single<Response<MsisdnResponse>> apply(Response<MsisdnResponse> wrapper) {
        // Any null body, null status code or other value fails. A body with status code "500"
        // yields an error carrying "500" with its link and error, and a null body yields one with
        // all three fields null.
        if (!(wrapper.body() != null && wrapper.body().getStatusCode() != null
                && Intrinsics.areEqual("200", wrapper.body() != null ? wrapper.body().getStatusCode() : null))) {
            return Single.error(new ResponseResultException(
                    wrapper.body() != null ? wrapper.body().getStatusCode() : null,
                    wrapper.body() != null ? wrapper.body().getLink() : null,
                    wrapper.body() != null ? wrapper.body().getError() : null
            ));
        } else {
            return Single.just(wrapper);
        }
    }

    @Override
    public Object apply(Object o) {
        return apply((Response<MsisdnResponse>) o);
    }
}
