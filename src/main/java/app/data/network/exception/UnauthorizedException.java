/*
 * Status-code exception with a fixed message for requests refused because they need authentication
 * that was not provided; the caller chooses the code.
 */
package app.data.network.exception;

import com.braravia.nextwork.exception.StatusCodeException;

public final class UnauthorizedException extends StatusCodeException {
    public UnauthorizedException(int statusCode) {
        super(statusCode, "for Unauthorized requests, when a request requires authentication but it isn't " +
                "provided");
    }

}
