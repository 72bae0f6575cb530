/*
 * Checked NetworkErrorException subtype whose only constructor passes its message to the parent.
 */
package com.braravia.common.base.repository.base.network.exception;

import android.accounts.NetworkErrorException;

public final class EmptyDataListException extends NetworkErrorException {
    public EmptyDataListException(String message) {
        super(message);
    }
}
