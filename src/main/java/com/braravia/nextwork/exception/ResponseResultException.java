/*
 * Checked exception for invalid results that can carry a string status code and a link. Only the
 * three-argument constructor sets these, the others leave both null, and setters can change them
 * later.
 */
package com.braravia.nextwork.exception;

public class ResponseResultException extends Exception {
    private String statusCode;
    private String link;

    public ResponseResultException(Class<?> c, String message) {
        // Class Foo with message x gives two lines: "Foo Result is not valid." and "message: x".
        super(c.getSimpleName() + " Result is not valid.\n" + "message: " + message);
    }

    public ResponseResultException(String statusCode, String link, String s) {
        super(s);
        this.statusCode = statusCode;
        this.link = link;
    }

    public ResponseResultException(String message) {
        super(message);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
