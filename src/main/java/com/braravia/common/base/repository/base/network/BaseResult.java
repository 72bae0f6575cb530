/*
 * Holds the common envelope of an API result: a nullable status code, message, error text and a
 * payload of type T, each with a getter and a setter. isSuccess treats only a status code of
 * exactly 200 as success, and hasData checks only that the payload is not null.
 */
package com.braravia.common.base.repository.base.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.braravia.nextwork.engine.model.NextworkResult;

abstract public class BaseResult<T> extends NextworkResult {
    private Integer statusCode;
    private String message;
    private String error;
    private T data;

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

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final boolean isSuccess() {
        return statusCode != null && 200 == statusCode.intValue();
    }

    public final boolean hasData() {
        return data != null;
    }

    /**
     * Mask 15 sets all four low bits, so every field takes its default: status -1, empty message
     * and error, and null data. isSuccess is then false.
     */
    public BaseResult() {
        this(null, null, null, null, 15, null);
    }

    public BaseResult(Integer statusCode, String message, String error, T data) {
        this.statusCode = statusCode;
        this.message = message;
        this.error = error;
        this.data = data;
    }

    // Each set bit of mask replaces the matching argument with its default
    public BaseResult(Integer statusCode, String message, String error, Object data, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given status, error and data and replaces only message with
        // "".
        this(
                (mask & 1) != 0 ? Integer.valueOf(-1) : statusCode,
                (mask & 2) != 0 ? "" : message,
                (mask & 4) != 0 ? "" : error,
                (T) ((mask & 8) != 0 ? null : data)
        );
    }
}
