package core.network;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import timber.log.Timber;

/**
 * Given to onErrorResumeNext: logs the failed call under its label ("VERB: url") and passes the
 * same error on.
 */
public final class ApiEndpoint<T> implements Function<Throwable, SingleSource<T>> {
    private final String label;

    public ApiEndpoint(String label) {
        this.label = label;
    }

    @Override
    public SingleSource<T> apply(Throwable throwable) {
        Timber.w(throwable, "%s", label);
        return Single.error(throwable);
    }
}
