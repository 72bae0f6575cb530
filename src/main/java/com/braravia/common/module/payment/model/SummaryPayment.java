/*
 * Gathers the values for a payment summary in mutable fields that callers fill through setters:
 * package id, main number, price and summary price, voice and sms text, a default card, a card
 * list, a display name and detail lines. It is a NextworkModel under the fixed id "no_id" and
 * reports shouldFetch() as true.
 */
package com.braravia.common.module.payment.model;

import com.braravia.common.module.profile.model.sub.CreditCardModel;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SummaryPayment extends NextworkModel {

    private String packageId;
    private String mainMobileNumber;
    private String price;
    private String summaryPrice;
    private String voice;
    private String sms;
    private CreditCardModel defaultCreditCard;
    private List<CreditCardModel> creditCardList;
    private String displayname;
    private List<StringData> details;

    /**
     * None of the setters copies its argument, so lists passed in stay shared with the caller.
     */
    public final void setCreditCardList(List<CreditCardModel> list) {
        this.creditCardList = list;
    }

    public final void setDefaultCreditCard(CreditCardModel creditCardModel) {
        this.defaultCreditCard = creditCardModel;
    }

    public final void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public final void setDetails(List<StringData> list) {
        this.details = list;
    }

    public final void setMainMobileNumber(String mainMobileNumber) {
        this.mainMobileNumber = mainMobileNumber;
    }

    public final void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setSms(String sms) {
        this.sms = sms;
    }

    public final void setSummaryPrice(String priceSummary) {
        this.summaryPrice = priceSummary;
    }

    public final void setVoice(String voice) {
        this.voice = voice;
    }

    public final List<CreditCardModel> getCreditCardList() {
        return this.creditCardList;
    }

    public final CreditCardModel getDefaultCreditCard() {
        return this.defaultCreditCard;
    }

    public final List<StringData> getDetails() {
        return this.details;
    }

    public final String getDisplayname() {
        return this.displayname;
    }

    public final String getMainMobileNumber() {
        return this.mainMobileNumber;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSummaryPrice() {
        return this.summaryPrice;
    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

    public SummaryPayment() {
        // 1023 is 1+2+4+...+512, so all ten mask bits are set. Every argument takes its default:
        // empty strings, a new default CreditCardModel and empty ArrayLists.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public SummaryPayment(String packageId, String mainNumber, String price, String summaryPrice, String voice, String sms, CreditCardModel creditCardModel, List<CreditCardModel> creditCardList, String displayname, List<StringData> list) {
        // Stores the arguments unchanged; the card model and lists are kept by reference.
        super("no_id");
        this.packageId = packageId;
        this.mainMobileNumber = mainNumber;
        this.price = price;
        this.summaryPrice = summaryPrice;
        this.voice = voice;
        this.sms = sms;
        this.defaultCreditCard = creditCardModel;
        this.creditCardList = creditCardList;
        this.displayname = displayname;
        this.details = list;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public SummaryPayment(String packageId, String mainNumber, String price, String summaryPrice, String voice, String sms, CreditCardModel creditCardModel, List creditCardList, String displayname, List details, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow argument order: 1 packageId, 2 mainNumber, 4 price, 8 summaryPrice, 16
        // voice, 32 sms, 64 card, 128 card list, 256 displayname, 512 details. For example, mask 5
        // sets packageId and price to "" and keeps the rest. The displayname test uses == 0 with
        // its branches swapped, which gives the same choice as the other tests. The default card
        // comes from CreditCardModel's own mask constructor with 4095.
        this((mask & 1) != 0 ? "" : packageId, (mask & 2) != 0 ? "" : mainNumber, (mask & 4) != 0 ? "" : price, (mask & 8) != 0 ? "" : summaryPrice, (mask & 16) != 0 ? "" : voice, (mask & 32) != 0 ? "" : sms, (mask & 64) != 0 ? new CreditCardModel(null, null, false, false, null, null, null, false, false, null, null, null, 4095, null) : creditCardModel, (mask & 128) != 0 ? new ArrayList() : creditCardList, (mask & 256) == 0 ? displayname : "", (mask & 512) != 0 ? new ArrayList() : details);
    }
}
