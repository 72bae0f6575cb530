/*
 * Wraps a loading state for a value of type T and passes status, data, error, message and the
 * renewable and refreshing flags up to NextworkResource. The Companion's factory methods are the
 * readable way to build one: each fixes the status constant and the flags for idle, cached,
 * loading, success or error, then calls the private constructor. The two marker constructors
 * follow Kotlin's default-argument calling convention and end in that same private constructor.
 */
package com.braravia.common.base.repository.base.model;

import com.braravia.nextwork.engine.model.NetworkStatus;
import com.braravia.nextwork.engine.model.NextworkResource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppResource<T> extends NextworkResource<T> {
    private AppResource(
            int status,
            T data,
            Throwable error,
            Object message,
            boolean renewable,
            boolean refreshing
    ) {
        super(status, data, error, message, renewable, refreshing);
    }

    // Default-argument form: bit 0x20 of mask sets refreshing to false
    AppResource(
            int status,
            Object data,
            Throwable error,
            Object message,
            boolean renewable,
            boolean refreshing,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 0x20 with refreshing true gives refreshing false, and any mask without
        // that bit keeps the value passed in. The cast of data to T is unchecked at run time.
        this(status, (T) data, error, message, renewable, (mask & 0x20) != 0 ? false : refreshing);
    }

    public AppResource(
            int status,
            Object data,
            Throwable error,
            Object message,
            boolean renewable,
            boolean refreshing,
            DefaultConstructorMarker marker
    ) {
        this(status, (T) data, error, message, renewable, refreshing);
    }

    /**
     * The no-argument Companion constructor is private, so the shared instance is built through
     * the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses the CANCEL status with no data, error or message, and refreshing off; the caller
         * chooses only renewable.
         */
        public final <T> AppResource<T> idle(boolean renewable) {
            return new AppResource<T>(
                    NetworkStatus.CANCEL,
                    null,
                    null,
                    null,
                    renewable,
                    false
            );
        }

        /**
         * No data is attached yet, renewable is always false and refreshing is always true.
         */
        public final <T> AppResource<T> cached(Object message) {
            return new AppResource<T>(
                    NetworkStatus.LOADING_FROM_DATABASE,
                    null,
                    null,
                    message,
                    false,
                    true
            );
        }

        public final <T> AppResource<T> success(T data, Object message, boolean refreshing, boolean renewable) {
            return new AppResource<T>(
                    NetworkStatus.SUCCESS,
                    data,
                    null,
                    message,
                    renewable,
                    refreshing
            );
        }

        /**
         * Any data passed with the error is kept, so a caller can still show it; refreshing is
         * always false.
         */
        public final <T> AppResource<T> error(Throwable error, T data, Object message, boolean renewable) {
            return new AppResource<T>(
                    NetworkStatus.ERROR,
                    data,
                    error,
                    message,
                    renewable,
                    false
            );
        }

        public final <T> AppResource<T> loading(T data, Object message, boolean renewable) {
            return new AppResource<T>(
                    NetworkStatus.LOADING_FROM_NETWORK,
                    data,
                    null,
                    message,
                    renewable,
                    false
            );
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
