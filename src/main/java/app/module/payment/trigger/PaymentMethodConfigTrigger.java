package app.module.payment.trigger;

/**
 * Loads the payment-method configuration of the given type.
 */
public final class PaymentMethodConfigTrigger {
    private final String configId;

    public PaymentMethodConfigTrigger(String configId) {
        this.configId = configId;
    }

    public final String getConfigId() {
        return configId;
    }
}
