package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import m.a.q_2;

import retrofit2.Response;

public final class MsisdnResultChecker extends ResultChecker<MsisdnResponse> {

    @Override
    public q_2<Response<MsisdnResponse>> apply(q_2<Response<MsisdnResponse>> upstream) {
        // The base checks run first, and only what they emit reaches MsisdnResultMapper for the
        // status-code test.
        return super.apply(upstream)
                .a(MsisdnResultMapper.INSTANCE);
    }
}
