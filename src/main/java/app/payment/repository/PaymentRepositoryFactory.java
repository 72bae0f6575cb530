/*
 * Kotlin Function0 serving as the initializer of PaymentRepository's Lazy; invoke returns
 * RepositoryHolder's existing repository instead of constructing a new one.
 */
package app.payment.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaymentRepositoryFactory  extends Lambda<PaymentRepository> implements Function0<PaymentRepository> {
    public static final PaymentRepositoryFactory INSTANCE = new PaymentRepositoryFactory();

    @Override
    public final PaymentRepository invoke() {
        return PaymentRepository.RepositoryHolder.INSTANCE.getRepository();
    }

    PaymentRepositoryFactory() {
        super(0);
    }
}
