package app.common;

final class DefaultInstanceProvider extends n.r.d.h<AppLanguage> implements n.r.c.a<AppLanguage> {
    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();

    DefaultInstanceProvider() {
        super(0);
    }

    @Override
    public final AppLanguage e() {
        // Always returns the holder's single instance, never a new AppLanguage.
        return AppLanguage.InstanceHolder.INSTANCE.getInstance();
    }
}
