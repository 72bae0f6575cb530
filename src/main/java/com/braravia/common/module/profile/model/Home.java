/*
 * Carries the data behind a home summary: a package, two int percentages, voice, SMS and internet
 * usage details, a map of string pairs for the next payment, and four boolean flags. All eleven
 * fields are changed through plain getters and setters, which store values as given with no
 * validation. equals, hashCode and toString each cover all eleven fields in declaration order, so
 * a new field must be added to all three to keep equal objects hashing alike. The no-argument
 * constructor fills every reference field with a fresh default instance instead of null.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.profile.network.model.reponse.sub.UsageData;
import com.braravia.common.module.profile.network.model.reponse.sub.UsageInternetData;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Home extends NextworkModel {

    private ProfilePackage profilePackage;
    /**
     * Stored as given; nothing here clamps these percentages to a range or checks how they relate
     * to each other.
     */
    private int percentInternet;
    private int percentVoice;
    private UsageData voice;
    private UsageData sms;
    private UsageInternetData internet;
    /**
     * The getter returns this map itself, so a caller that modifies it changes this model, and
     * equals and hashCode can then give different results.
     */
    private Map<String, String> nextPayment;
    private boolean isBillPaymentFailed;
    private boolean isVoiceRemainingAlert;
    private boolean isDataRemainingAlert;
    private boolean shouldShowPayButton;

    // Overrided methods ===========================================================================

    @Override
    public boolean shouldFetch() {
        // Always false; this model never asks for its own fetch through this method.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Home)) {
            return false;
        }
        Home home = (Home) o;
        // Primitive fields are compared with == and reference fields with the null-safe
        // Intrinsics.areEqual. Two homes built by the no-argument constructor are therefore equal
        // only if their separate default ProfilePackage, UsageData and UsageInternetData instances
        // compare equal themselves.
        return Intrinsics.areEqual(this.profilePackage, home.profilePackage)
                && this.percentInternet == home.percentInternet
                && this.percentVoice == home.percentVoice
                && Intrinsics.areEqual(this.voice, home.voice)
                && Intrinsics.areEqual(this.sms, home.sms)
                && Intrinsics.areEqual(this.internet, home.internet)
                && Intrinsics.areEqual(this.nextPayment, home.nextPayment)
                && this.isBillPaymentFailed == home.isBillPaymentFailed
                && this.isVoiceRemainingAlert == home.isVoiceRemainingAlert
                && this.isDataRemainingAlert == home.isDataRemainingAlert
                && this.shouldShowPayButton == home.shouldShowPayButton;
    }

    @Override
    public int hashCode() {
        int result = this.profilePackage != null ? this.profilePackage.hashCode() : 0;
        // Integer.hashCode returns the int itself, so percentInternet adds its raw value to the
        // running 31-based polynomial.
        result = result * 31 + Integer.hashCode(this.percentInternet);
        result = result * 31 + Integer.hashCode(this.percentVoice);
        result = result * 31 + (this.voice != null ? this.voice.hashCode() : 0);
        result = result * 31 + (this.sms != null ? this.sms.hashCode() : 0);
        result = result * 31 + (this.internet != null ? this.internet.hashCode() : 0);
        result = result * 31 + (this.nextPayment != null ? this.nextPayment.hashCode() : 0);
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237. For example, with every
        // reference null, both percentages 0 and only shouldShowPayButton true, each step
        // multiplies 0 by 31 until the last step adds 1, giving a hash of 1.
        result = result * 31 + (this.isBillPaymentFailed ? 1 : 0);
        result = result * 31 + (this.isVoiceRemainingAlert ? 1 : 0);
        result = result * 31 + (this.isDataRemainingAlert ? 1 : 0);
        result = result * 31 + (this.shouldShowPayButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null parts appear as the text null.
        return "Home(profilePackage=" + this.profilePackage + ", percentInternet=" + this.percentInternet
                + ", percentVoice=" + this.percentVoice + ", voice=" + this.voice + ", sms=" + this.sms
                + ", internet=" + this.internet + ", nextPayment=" + this.nextPayment
                + ", isBillPaymentFailed=" + this.isBillPaymentFailed
                + ", isVoiceRemainingAlert=" + this.isVoiceRemainingAlert
                + ", isDataRemainingAlert=" + this.isDataRemainingAlert
                + ", shouldShowPayButton=" + this.shouldShowPayButton + ")";
    }

    // Getter/Setter ===============================================================================

    public final ProfilePackage getProfilePackage() {
        return this.profilePackage;
    }

    public final void setProfilePackage(ProfilePackage v) {
        this.profilePackage = v;
    }

    public final int getPercentInternet() {
        return this.percentInternet;
    }

    public final void setPercentInternet(int v) {
        this.percentInternet = v;
    }

    public final int getPercentVoice() {
        return this.percentVoice;
    }

    public final void setPercentVoice(int v) {
        this.percentVoice = v;
    }

    public final UsageData getVoice() {
        return this.voice;
    }

    public final void setVoice(UsageData v) {
        this.voice = v;
    }

    public final UsageData getSms() {
        return this.sms;
    }

    public final void setSms(UsageData v) {
        this.sms = v;
    }

    public final UsageInternetData getInternet() {
        return this.internet;
    }

    public final void setInternet(UsageInternetData v) {
        this.internet = v;
    }

    public final Map<String, String> getNextPayment() {
        return this.nextPayment;
    }

    public final void setNextPayment(Map<String, String> v) {
        this.nextPayment = v;
    }

    public final boolean isBillPaymentFailed() {
        return this.isBillPaymentFailed;
    }

    public final void setBillPaymentFailed(boolean v) {
        this.isBillPaymentFailed = v;
    }

    public final boolean isVoiceRemainingAlert() {
        return this.isVoiceRemainingAlert;
    }

    public final void setVoiceRemainingAlert(boolean v) {
        this.isVoiceRemainingAlert = v;
    }

    public final boolean isDataRemainingAlert() {
        return this.isDataRemainingAlert;
    }

    public final void setDataRemainingAlert(boolean v) {
        this.isDataRemainingAlert = v;
    }

    public final boolean isShouldShowPayButton() {
        return this.shouldShowPayButton;
    }

    public final void setShouldShowPayButton(boolean v) {
        this.shouldShowPayButton = v;
    }

    // Lifecycle ===================================================================================

    public Home() {
        // 2047 is 0x7FF, the low eleven bits, one for each constructor argument, so every argument
        // is defaulted and the nulls, zeros and falses passed here are never used.
        this(null, 0, 0, null, null, null, null, false, false, false, false, 2047, null);
    }

    public Home(ProfilePackage profilePackage,
                int percentInternet,
                int percentVoice,
                UsageData voice,
                UsageData sms,
                UsageInternetData internet,
                Map<String, String> nextPayment,
                boolean isBillPaymentFailed,
                boolean isVoiceRemainingAlert,
                boolean isDataRemainingAlert,
                boolean shouldShowPayButton) {
        // Every home shares the id string "id_home".
        super("id_home");
        this.profilePackage = profilePackage;
        this.percentInternet = percentInternet;
        this.percentVoice = percentVoice;
        this.voice = voice;
        this.sms = sms;
        this.internet = internet;
        this.nextPayment = nextPayment;
        this.isBillPaymentFailed = isBillPaymentFailed;
        this.isVoiceRemainingAlert = isVoiceRemainingAlert;
        this.isDataRemainingAlert = isDataRemainingAlert;
        this.shouldShowPayButton = shouldShowPayButton;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public Home(ProfilePackage profilePackage,
                int percentInternet,
                int percentVoice,
                UsageData voice,
                UsageData sms,
                UsageInternetData internet,
                Map<String, String> nextPayment,
                boolean isBillPaymentFailed,
                boolean isVoiceRemainingAlert,
                boolean isDataRemainingAlert,
                boolean shouldShowPayButton,
                int mask,
                DefaultConstructorMarker marker) {
        // Bits follow the parameter order, from 1 for profilePackage up to 0x400 for
        // shouldShowPayButton. Object fields get new instances built with all-bits masks (8191
        // sets thirteen bits for the thirteen arguments passed to ProfilePackage, and 15 sets four
        // for the usage types). voice and sms each get their own UsageData, nextPayment gets an
        // empty LinkedHashMap that keeps insertion order, and primitives get 0 or false. For
        // example, mask 0x40 changes only nextPayment.
        this((mask & 1) != 0
                        ? new ProfilePackage(null, null, 0, null, 0, 0, null, null, null, null, null, false, null, 8191, null)
                        : profilePackage,
                (mask & 2) != 0 ? 0 : percentInternet,
                (mask & 4) != 0 ? 0 : percentVoice,
                (mask & 8) != 0 ? new UsageData(null, null, null, null, 15, null) : voice,
                (mask & 0x10) != 0 ? new UsageData(null, null, null, null, 15, null) : sms,
                (mask & 0x20) != 0 ? new UsageInternetData(null, null, null, null, 15, null) : internet,
                (mask & 0x40) != 0 ? new LinkedHashMap<>() : nextPayment,
                (mask & 0x80) != 0 ? false : isBillPaymentFailed,
                (mask & 0x100) != 0 ? false : isVoiceRemainingAlert,
                (mask & 0x200) != 0 ? false : isDataRemainingAlert,
                (mask & 0x400) != 0 ? false : shouldShowPayButton);
    }

}
