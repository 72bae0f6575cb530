/*
 * Static helpers that turn a null nested response object into a placeholder instance with empty
 * strings and zero numbers, so callers can use its getters without null checks. A non-null
 * argument is returned as is, not copied.
 */
package com.braravia.common.module.profile.network.model.reponse.sub;

public final class NonNullKt {
    public static final ValueData orDefaultValueData(ValueData valueData) {
        return valueData == null ? new ValueData("", "") : valueData;
    }

    public static final UsageData orDefaultUsageData(UsageData usageData) {
        return usageData == null ? new UsageData(0, 0, 0, "") : usageData;
    }

    public static final UsageInternetData orDefaultUsageInternetData(UsageInternetData usageInternetData) {
        return usageInternetData == null ? new UsageInternetData(Double.valueOf(0.0d), Double.valueOf(0.0d), 0, "") : usageInternetData;
    }

    public static final StringData orDefaultStringData(StringData stringData) {
        // mask 60: sub_th, sub_en, value and icons fall back to their defaults
        return stringData == null ? new StringData("", "", null, null, null, null, 60, null) : stringData;
    }
}
