/*
 * Unchecked error; as a NullPointerException subclass, NPE handlers also catch it.
 */
package com.braravia.nextwork.exception;

public class AccessDeniedException extends NullPointerException {
    public AccessDeniedException() {
    }

    public AccessDeniedException(String s) {
        super(s);
    }
}
