/*
 * Supplies the shared LoginApiManager to the Lazy in LoginApiManager: a zero-argument function
 * whose invoke returns the instance held in LoginApiManager.Holder.
 */
package app.login.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginApiManagerSupplier extends Lambda<LoginApiManager> implements Function0<LoginApiManager> {
    public static final LoginApiManagerSupplier INSTANCE = new LoginApiManagerSupplier();

    LoginApiManagerSupplier() {
        super(0);
    }

    @Override
    public final LoginApiManager invoke() {
        return LoginApiManager.Holder.INSTANCE.getInstance();
    }

}
