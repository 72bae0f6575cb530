/*
 * Serves as LoginResultChecker's flatMap step. The typed apply holds the check, and the raw apply
 * adapts it to RxJava's untyped Function by casting its argument.
 */
package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.nextwork.exception.ResponseResultException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Passes the response on when its result code is "20000", otherwise emits a {@link ResponseResultException}.
 */
final class LoginResultMapper<T, R> implements Function {

    public static final LoginResultMapper INSTANCE = new LoginResultMapper<>();

    public final Single<Response<LoginResponse>> apply(Response<LoginResponse> wrapper) {
        // Fails for a null body, a null result code or any other code. For example, a body with
        // result code "40100" yields an error built from its status code, link and error, while a
        // null body yields one with all three fields null.
        if (!(wrapper.body() != null && wrapper.body().getResultCode() != null && Intrinsics.areEqual("20000", wrapper.body() != null ? wrapper.body().getResultCode() : null))) {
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
        return apply((Response<LoginResponse>) o);
    }
}
