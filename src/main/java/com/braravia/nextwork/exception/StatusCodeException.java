/*
 * Checked exception that holds an int status code and prefixes its message with "Status code: ".
 */
package com.braravia.nextwork.exception;

public class StatusCodeException extends Exception {
    private int statusCode;

    public StatusCodeException(int statusCode) {
        super("Status code: " + statusCode);
        this.statusCode = statusCode;
    }

    public StatusCodeException(int statusCode, String message) {
        // The message is trimmed, so 401 with " expired " gives "Status code: 401 expired".
        super("Status code: " + statusCode + " " + message.trim());
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
