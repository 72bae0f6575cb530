/*
 * Gson-annotated usage snapshot with the next payment date as StringData, internet usage as
 * UsageInternetData, and sms and voice usage as UsageData. It also carries Boolean flags for the
 * pay button, a failed bill payment, and data or voice alerts. Each getter returns its field as
 * parsed, with no defaults applied.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.UsageData;
import com.braravia.common.module.profile.network.model.reponse.sub.UsageInternetData;

/**
 * Profile Usage Data Response
 */
public final class ProfileUsageData extends BaseData {


    @SerializedName("nextPaymentDate")
    private StringData nextPaymentDate;
    /**
     * This boxed Boolean has three states: true, false, or null when the key is absent. Testing it
     * in a plain if unboxes it, and a null then throws NullPointerException.
     */
    @SerializedName("shouldShowPayButton")
    private Boolean shouldShowPayButton;
    @SerializedName("internet")
    private UsageInternetData internet;

    @SerializedName("sms")
    private UsageData sms;
    @SerializedName("voice")
    private UsageData voice;

    /**
     * These three flags have the same three states as shouldShowPayButton;
     * Boolean.TRUE.equals(value) yields false for both false and null.
     */
    @SerializedName("isBillPaymentFailed")
    private Boolean isBillPaymentFailed;
    @SerializedName("isDataRemainingAlert")
    private Boolean isDataRemainingAlert;
    @SerializedName("isVoiceRemainingAlert")
    private Boolean isVoiceRemainingAlert;


    public ProfileUsageData() {
        super();
    }


    public UsageInternetData getInternet() {
        return internet;
    }

    public StringData getNextPaymentDate() {
        return nextPaymentDate;
    }

    public Boolean getShouldShowPayButton() {
        return shouldShowPayButton;
    }

    public UsageData getSms() {
        return sms;
    }

    public UsageData getVoice() {
        return voice;
    }

    public Boolean getIsBillPaymentFailed() {
        return isBillPaymentFailed;
    }

    public Boolean getIsDataRemainingAlert() {
        return isDataRemainingAlert;
    }

    public Boolean getIsVoiceRemainingAlert() {
        return isVoiceRemainingAlert;
    }
}
