package com.braravia.common.utils.urlscheme;

/**
 * The fields of a Rabbit LINE Pay result URL: the three '|'-separated parts of its "rocket"
 * query parameter and its "refTransactionId" (UrlSchemeHandler.parseRocket).
 */
public final class RocketInfo {

    private final String transactionId;
    private final String purchaseAmount;
    private final String channelRefId;
    private final String reference;

    public RocketInfo(String transactionId, String purchaseAmount, String channelRefId, String reference) {
        this.transactionId = transactionId;
        this.purchaseAmount = purchaseAmount;
        this.channelRefId = channelRefId;
        this.reference = reference;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getPurchaseAmount() {
        return this.purchaseAmount;
    }

    public final String getChannelRefId() {
        return this.channelRefId;
    }

    public final String getReference() {
        return this.reference;
    }
}
