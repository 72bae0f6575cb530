/*
 * Runs the base ResultChecker transformation on an MSISDN response stream, then flat-maps through
 * MsisdnResultMapper, so only a body with status code "200" reaches subscribers.
 */
package app.login.network.check;

import com.braravia.common.module.login.network.model.reponse.MsisdnResponse;
import com.braravia.nextwork.engine.model.ResultChecker;

import io.reactivex.Single;

import retrofit2.Response;

public final class MsisdnResultChecker extends ResultChecker<MsisdnResponse> {

    @Override
    public Single<Response<MsisdnResponse>> apply(Single<Response<MsisdnResponse>> upstream) {
        return super.apply(upstream)
                .flatMap(MsisdnResultMapper.INSTANCE);
    }
}
