/*
 * Runs the base ResultChecker transformation on a login response stream, then flat-maps through
 * LoginResultMapper, so responses that pass the base stage can still end as errors.
 */
package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import io.reactivex.Single;

import retrofit2.Response;

public final class LoginResultChecker extends ResultChecker<LoginResponse> {

    @Override
    public Single<Response<LoginResponse>> apply(Single<Response<LoginResponse>> upstream) {
        return super.apply(upstream)
                .flatMap(LoginResultMapper.INSTANCE);
    }
}
