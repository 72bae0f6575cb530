/*
 * Unchecked error; NPE handlers catch it because it extends NullPointerException.
 */
package com.braravia.nextwork.exception;

public class BadRequestException extends NullPointerException {
    public BadRequestException() {
    }

    public BadRequestException(String s) {
        super(s);
    }
}
