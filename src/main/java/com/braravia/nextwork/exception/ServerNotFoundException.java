/*
 * StatusCodeException with fixed not-found text; ResultChecker raises it for code 404.
 */
package com.braravia.nextwork.exception;

public class ServerNotFoundException extends StatusCodeException {
    public ServerNotFoundException(int result) {
        super(result, "for Not found requests, when a resource can't be found to fulfill the request");
    }
}
