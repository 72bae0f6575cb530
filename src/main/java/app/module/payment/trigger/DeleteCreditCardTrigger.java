/*
 * Holds one card id, set once by the constructor and returned unchanged by getCardId.
 */
package app.module.payment.trigger;

/**
 * Deletes the given card.
 */
public final class DeleteCreditCardTrigger {
    private final String cardId;

    public DeleteCreditCardTrigger(String cardId) {
        this.cardId = cardId;
    }

    public final String getCardId() {
        return cardId;
    }
}
