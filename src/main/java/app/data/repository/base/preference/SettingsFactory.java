package app.data.repository.base.preference;

/**
 * Supplies the holder's singleton; every call to e() returns the same RedirectSettings.
 */
final class SettingsFactory extends n.r.d.h<RedirectSettings> implements n.r.c.a<RedirectSettings> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    SettingsFactory() {
        super(0);
    }

    @Override
    public final RedirectSettings e() {
        return RedirectSettings.SingletonHolder.INSTANCE.getInstance();
    }
}
