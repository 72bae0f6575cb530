/*
 * Final checked NetworkErrorException subtype; its constructor only forwards the message to the
 * parent.
 */
package com.braravia.common.base.repository.base.network.exception;

import android.accounts.NetworkErrorException;

public final class NullDataException extends NetworkErrorException {
    public NullDataException(String message) {
        super(message);
    }
}
