/*
 * Turns a call outcome into a status code, a body and an error, built from a thrown failure, a
 * Retrofit response or raw values.
 */
package com.braravia.nextwork.engine.model;

import android.util.Log;

import java.io.IOException;

import retrofit2.Response;

public class NextworkResponse<T> {
    private static final String TAG = "NextworkResponse";

    public final T body;
    public final int code;
    public final Throwable error;

    public NextworkResponse(Throwable e) {
        // A thrown failure has no HTTP code, so it is recorded as 500 and isSuccessful then
        // reports false.
        this.code = 500;
        this.body = null;
        this.error = e;
    }

    public NextworkResponse(Response<T> response) {
        this.code = response.code();
        String error = null;
        if (response.isSuccessful()) {
            this.body = response.body();
            this.error = null;
        } else {
            if (response.errorBody() != null) {
                try {
                    // Reading the error body consumes it. On IOException, error stays null and the
                    // message fallback below applies.
                    error = response.errorBody().string();
                } catch (IOException e) {
                    Log.e(TAG, "error while parsing response");
                }
            }
            // Fall back to the response message when the error body is blank
            if (error == null || error.trim().length() == 0) {
                error = response.message();
            }
            this.error = new IllegalArgumentException(error);
            this.body = null;
        }

    }

    public NextworkResponse(int code, T body, Throwable error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }


    public boolean isSuccessful() {
        // The result depends on the code alone: 204 gives true, and 500 from a throwable gives
        // false.
        return code >= 200 && code < 300;
    }
}
