/*
 * Wraps one value in a LiveData that already holds it when created. setValue runs in the
 * initializer, and LiveData requires that on the main thread, so toLiveData must be called there.
 */
package com.braravia.library.extension;

import androidx.lifecycle.LiveData;

public final class LiveDataKt {

    public static final <T> LiveData<T> toLiveData(final T t) {
        return new LiveData<T>() {
            {
                setValue((T) t);
            }
        };
    }

}
