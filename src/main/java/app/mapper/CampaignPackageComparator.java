package app.mapper;

import com.braravia.common.module.packages.network.model.response.data.CampaignPackageData;

import java.util.Comparator;

import n.p.ComparisonsKt;

public final class CampaignPackageComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Arguments must be CampaignPackageData; anything else fails the cast with
        // ClassCastException.
        return ComparisonsKt.a(((CampaignPackageData) a).getSequence(), ((CampaignPackageData) b).getSequence());
    }
}
