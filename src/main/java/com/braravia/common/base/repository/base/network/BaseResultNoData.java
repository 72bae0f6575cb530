/*
 * Same envelope as BaseResult but without a payload: a nullable status code, message and error.
 * AppResponseChecker parses error bodies into it with Gson to read the message field.
 */
package com.braravia.common.base.repository.base.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.braravia.nextwork.engine.model.NextworkResult;

final public class BaseResultNoData extends NextworkResult {
    private Integer statusCode;
    private String message;
    private String error;

    public final Integer getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getError() {
        return error;
    }

    public final void setError(String error) {
        this.error = error;
    }

    /**
     * A null status code counts as failure instead of throwing on unboxing.
     */
    public final boolean isSuccess() {
        return statusCode != null && 200 == statusCode.intValue();
    }

    /**
     * Mask 7 selects all three defaults: status -1, and empty message and error.
     */
    public BaseResultNoData() {
        this(null, null, null, 7, null);
    }

    public BaseResultNoData(Integer statusCode, String message, String error) {
        this.statusCode = statusCode;
        this.message = message;
        this.error = error;
    }

    /**
     * Bits 1, 2 and 4 of mask replace status, message and error with -1, "" and "", in that order.
     */
    public BaseResultNoData(Integer statusCode, String message, String error, int mask, DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? Integer.valueOf(-1) : statusCode,
                (mask & 2) != 0 ? "" : message,
                (mask & 4) != 0 ? "" : error
        );
    }
}
