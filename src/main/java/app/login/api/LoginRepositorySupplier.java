/*
 * Supplies the shared LoginRepository to the Lazy in LoginRepository: a zero-argument function
 * whose invoke returns the instance held in LoginRepository.Holder.
 */
package app.login.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginRepositorySupplier extends Lambda<LoginRepository> implements Function0<LoginRepository> {
    public static final LoginRepositorySupplier INSTANCE = new LoginRepositorySupplier();

    LoginRepositorySupplier() {
        super(0);
    }

    @Override
    public final LoginRepository invoke() {
        return LoginRepository.Holder.INSTANCE.getInstance();
    }

}
