/*
 * Orders campaign package entries by priority: both arguments are cast to CampaignPackageData, and
 * Kotlin's compareValues ranks a null priority before any value.
 */
package app.mapper;

import com.braravia.common.module.packages.network.model.response.data.CampaignPackageData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CampaignPackageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((CampaignPackageData) a).getPriority(), ((CampaignPackageData) b).getPriority());
    }
}
