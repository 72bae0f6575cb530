/*
 * Helpers for callers that handle the no-data failures raised by the checkers: one tells whether a
 * throwable is a NullDataException or an EmptyDataListException, and the other returns its
 * message.
 */
package com.braravia.common.base.repository.base.network.checker;

import com.braravia.common.base.repository.base.network.exception.EmptyDataListException;
import com.braravia.common.base.repository.base.network.exception.NullDataException;

public final class AppResponseCheckerKt {
    public static final int UNAUTHORIZED_CODE = 401;

    public static final boolean isNoDataException(Throwable $this$isNoDataException) {
        return $this$isNoDataException instanceof NullDataException || $this$isNoDataException instanceof EmptyDataListException;
    }

    public static final String isNoDataMessageException(Throwable $this$isNoDataMessageException) {
        String result = "";
        // Any other throwable, or a no-data one without a message, gives the empty string; null
        // also fails the instanceof test here.
        if (!isNoDataException($this$isNoDataMessageException)) {
            return "";
        } else {
            if ($this$isNoDataMessageException != null) {
                String message = $this$isNoDataMessageException.getMessage();
                if (message != null) {
                    result = message;
                }
            }

            return result;
        }
    }
}
