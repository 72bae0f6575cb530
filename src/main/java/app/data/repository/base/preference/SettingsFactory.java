package app.data.repository.base.preference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the holder's singleton; every call to invoke() returns the same RedirectSettings.
 */
final class SettingsFactory extends Lambda<RedirectSettings> implements Function0<RedirectSettings> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    SettingsFactory() {
        super(0);
    }

    @Override
    public final RedirectSettings invoke() {
        return RedirectSettings.SingletonHolder.INSTANCE.getInstance();
    }
}
