/*
 * StatusCodeException with fixed internal-error text; ResultChecker raises it for code 500.
 */
package com.braravia.nextwork.exception;

public class InternalErrorException extends StatusCodeException {
    public InternalErrorException(int result) {
        super(result, "An internal server error occurred");
    }
}
