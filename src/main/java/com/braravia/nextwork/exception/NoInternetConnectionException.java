/*
 * Unchecked and based on NullPointerException; ResultChecker raises it for unknown-host and
 * connect failures.
 */
package com.braravia.nextwork.exception;

public class NoInternetConnectionException extends NullPointerException {
    public NoInternetConnectionException() {
    }

    public NoInternetConnectionException(String s) {
        super(s);
    }
}
