package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.LoginResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import m.a.q_2;

import retrofit2.Response;

public final class LoginResultChecker extends ResultChecker<LoginResponse> {

    @Override
    public q_2<Response<LoginResponse>> apply(q_2<Response<LoginResponse>> upstream) {
        // The base checks run first, and only what they emit reaches LoginResultMapper for the
        // result-code test.
        return super.apply(upstream)
                .a(LoginResultMapper.INSTANCE);
    }
}
