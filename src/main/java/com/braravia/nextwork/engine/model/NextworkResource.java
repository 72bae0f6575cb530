/*
 * Immutable result holder that pairs an int status with data, an exception, a free-form payload
 * and flags for fetched and cached. It is abstract, so only subclasses are built. equals and
 * hashCode both cover all six fields, which gives value equality within one concrete class.
 */
package com.braravia.nextwork.engine.model;

public abstract class NextworkResource<T> {
    private final int status;

    private final Throwable exception;

    private final T data;

    private final Object payload;

    private final boolean isFetched;

    private final boolean isCached;

    /**
     * Each field is final and set once here; no argument is checked for null.
     */
    public NextworkResource(int status, T data, Throwable exception, Object payload, boolean isFetched, boolean isCached) {
        this.status = status;
        this.data = data;
        this.exception = exception;
        this.payload = payload;
        this.isFetched = isFetched;
        this.isCached = isCached;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because runtime classes are compared, instances of two different subclasses are never
        // equal, even when their fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NextworkResource<?> resource = (NextworkResource<?>) o;

        if (status != resource.status) {
            return false;
        }

        if (isFetched != resource.isFetched) {
            return false;
        }

        if (isCached != resource.isCached) {
            return false;
        }

        // The comparison is null-aware: two null fields match, but a null and a non-null do not.
        if (exception != null ? !exception.equals(resource.exception) : resource.exception != null) {
            return false;
        }

        if (data != null ? !data.equals(resource.data) : resource.data != null) {
            return false;
        }

        return payload != null ? payload.equals(resource.payload) : resource.payload == null;
    }

    public T getData() {
        return data;
    }

    public Throwable getException() {
        return exception;
    }

    public Object getPayload() {
        return payload;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // It combines the same six fields as equals with a 31 multiplier, so equal resources
        // always hash alike.
        int result = status;
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (isFetched ? 1 : 0);
        result = 31 * result + (isCached ? 1 : 0);
        return result;
    }

    public boolean isCached() {
        return isCached;
    }

    public boolean isFetched() {
        return isFetched;
    }

    @Override
    public String toString() {
        // The exception is printed under the label message, using its own toString.
        return "NextworkResource{" +
                "status=" + status +
                ", message='" + exception + ", " +
                "data=" + data +
                ", payload=" + payload +
                ", isFetched=" + isFetched +
                ", isCached=" + isCached +
                '}';
    }
}
