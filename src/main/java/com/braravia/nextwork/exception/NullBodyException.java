package com.braravia.nextwork.exception;

/**
 * A response without a body; the message is the raw error body, which callers read as JSON.
 */
public class NullBodyException extends NullPointerException {
    public NullBodyException(String s) {
        super(s);
    }
}
