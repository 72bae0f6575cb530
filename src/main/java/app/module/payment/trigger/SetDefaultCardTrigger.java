/*
 * Pairs a card id with a token id, both fixed at construction.
 */
package app.module.payment.trigger;

/**
 * Sets a card as the default one.
 */
public final class SetDefaultCardTrigger {
    private final String cardId;
    private final String tokenId;

    /**
     * Both parameters are Strings, so a call with the two swapped still compiles.
     */
    public SetDefaultCardTrigger(String cardId, String tokenId) {
        this.cardId = cardId;
        this.tokenId = tokenId;
    }

    public final String getCardId() {
        return cardId;
    }

    public final String getTokenId() {
        return tokenId;
    }
}
