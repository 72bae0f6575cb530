/*
 * Null fallbacks: each function returns its argument, unboxed where needed, or 0, an empty string,
 * an empty list or false when the argument is null.
 */
package com.braravia.library.extension;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NullSafetyKt {

    public static final int orZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    public static final String orEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * A non-null list is returned as the same instance, only recast.
     */
    public static final <T> List<T> orEmptyList(List<? extends T> list) {
        return list != null ? (List<T>) list : CollectionsKt.emptyList();
    }

    public static final boolean orFalse(Boolean bool) {
        return bool != null ? bool.booleanValue() : false;
    }

}
