/*
 * Groups three usage histories (voice, SMS and internet entries of UsageHistoryData's nested
 * types) as one NextworkModel whose lists can be read and replaced. The defaults are Kotlin empty
 * lists, which reject additions. Callers extend a list by setting a new one rather than adding to
 * the current one.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.profile.network.model.reponse.data.UsageHistoryData;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UsageHistory extends NextworkModel {

    private List<UsageHistoryData.VoiceData> voiceList;
    private List<UsageHistoryData.SmsData> smsList;
    private List<UsageHistoryData.InternetData> internetList;

    /**
     * Keeps the given list references as they are; nulls are replaced only by the set bits of the
     * mask constructor.
     */
    public UsageHistory(final List<UsageHistoryData.VoiceData> voiceList, final List<UsageHistoryData.SmsData> smsList, final List<UsageHistoryData.InternetData> internetList) {
        super("id_usage_history");
        this.voiceList = voiceList;
        this.smsList = smsList;
        this.internetList = internetList;
    }

    public UsageHistory() {
        // Builds the defaults directly rather than through the mask constructor; the result
        // matches passing mask 7.
        this(CollectionsKt.emptyList() /* voiceList */,
                CollectionsKt.emptyList() /* smsList */,
                CollectionsKt.emptyList() /* internetList */);
    }

    // Each set bit of defaultsMask replaces the matching argument with an empty list.
    public UsageHistory(final List<UsageHistoryData.VoiceData> voiceList, final List<UsageHistoryData.SmsData> smsList,
                        final List<UsageHistoryData.InternetData> internetList, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so voiceList and internetList become empty while
        // smsList is kept as passed.
        this((defaultsMask & 1) != 0 ? CollectionsKt.emptyList() : voiceList,
                (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : smsList,
                (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : internetList);
    }

    public final List<UsageHistoryData.VoiceData> getVoiceList() {
        return voiceList;
    }

    public final void setVoiceList(List<UsageHistoryData.VoiceData> voiceList) {
        this.voiceList = voiceList;
    }

    public final List<UsageHistoryData.SmsData> getSmsList() {
        return smsList;
    }

    public final void setSmsList(List<UsageHistoryData.SmsData> smsList) {
        this.smsList = smsList;
    }

    public final List<UsageHistoryData.InternetData> getInternetList() {
        return internetList;
    }

    public final void setInternetList(List<UsageHistoryData.InternetData> internetList) {
        this.internetList = internetList;
    }

    @Override
    public boolean shouldFetch() {
        // Fixed false regardless of the lists' contents, as in the other models here.
        return false;
    }
}
