package app.mapper;

import androidx.arch.core.util.Function;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.nextwork.exception.NoInternetConnectionException;

import java.lang.ref.WeakReference;

import app.base.ui.logout.AuthGuard;
import app.data.network.exception.UnauthorizedException;

/**
 * Turns a resource failed with NoInternetConnectionException or UnauthorizedException into an idle
 * resource; for UnauthorizedException it also asks the guard to require login. Any other input,
 * including null, is returned unchanged.
 */
public final class RateLimitResourceMapper<X> implements Function<AppResource<X>, AppResource<X>>  {

    @Override public AppResource<X> apply(final AppResource<X> input) {
        if (input != null && input.getException() instanceof NoInternetConnectionException) {
            // Being offline is no reason to log out: no login is requested. The idle resource
            // keeps the input's fetched flag.
            return AppResource.Companion.idle(input.isFetched());
        } else if (input != null && input.getException() instanceof UnauthorizedException) {
            if (cachedRateLimiter != null) {
                AuthGuard rateLimiter = cachedRateLimiter.get();
                if (rateLimiter != null) {
                    rateLimiter.requireLogin();
                }
            }

            return AppResource.Companion.idle(input.isFetched());
        }

        return input;
    }

    /**
     * Held weakly, so the mapper does not keep the guard alive. Once the guard is collected,
     * errors still become idle but no login is requested.
     */
    private WeakReference<AuthGuard> cachedRateLimiter;

    public RateLimitResourceMapper(AuthGuard rateLimiter) {
        this.cachedRateLimiter = new WeakReference<>(rateLimiter);
    }
}
