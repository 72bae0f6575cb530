package app.login.api;

import n.r.c.Function0;
import app.util.collections.Lambda;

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
