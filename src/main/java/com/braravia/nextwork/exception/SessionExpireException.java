package com.braravia.nextwork.exception;

/**
 * Unchecked session-expiry error that extends NullPointerException, so NPE handlers catch it.
 */
public class SessionExpireException extends NullPointerException {
    public SessionExpireException() {
    }

    public SessionExpireException(String s) {
        super(s);
    }
}
