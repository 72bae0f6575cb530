package app.common;

import java.util.List;
import java.util.Locale;

/** Helper for app language. */
public final class AppLanguage {
    public static final Companion Companion = new Companion(null);
    private static final n.d instanceLazy;
    /**
     * Starts as "th" whatever the device locale is. Only setLanguageCode changes it, and getLocale
     * reads it on every call.
     */
    private String languageCode = "th";
    private final String defaultLanguage;

    public static final class Companion {
        static final n.t.g[] properties;

        private Companion() {}

        public Companion(n.r.d.e marker) {
            this();
        }

        public final AppLanguage getInstance() {
            n.d lazyInstance = getInstanceLazy();
            n.t.g property = properties[0];
            return (AppLanguage) lazyInstance.getValue();
        }

        static {
            n.t.g[] array = new n.t.g[1];
            n.r.d.j_2 reference = new n.r.d.j_2(n.r.d.m_2.a(Companion.class), "instance",
                    "getInstance()Lcom/braravia/common/utils/AppLanguage;");
            n.r.d.m_2.a(reference);
            array[0] = reference;
            properties = array;
        }
    }

    static {
        List<String> supportedByApp = n.o.h.a(new String[]{"th", "en"});
        instanceLazy = n.e.a(DefaultInstanceProvider.INSTANCE);
    }

    public AppLanguage() {
        // This is read once here, so later changes to the device locale never update
        // defaultLanguage.
        this.defaultLanguage = this.detectDefaultLanguage();
        Locale locale = new Locale(this.languageCode);
    }

    public static final n.d getInstanceLazy() {
        return instanceLazy;
    }

    private final String detectDefaultLanguage() {
        Locale locale = Locale.getDefault();
        n.r.d.g.a(locale, "Locale.getDefault()");
        // Only an exact "th" language code yields "th"; every other locale yields "en".
        return !n.r.d.g.a((Object) "th", (Object) locale.getLanguage()) ? "en" : "th";
    }

    public final String getDefaultLanguage() {
        return this.defaultLanguage;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public final Locale getLocale() {
        // A new Locale is built on each call. A null code set through setLanguageCode makes this
        // throw NullPointerException.
        return new Locale(this.languageCode);
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        /**
         * The one shared instance, created when InstanceHolder is first loaded.
         */
        private static final AppLanguage instance = new AppLanguage();

        private InstanceHolder() {}

        public final AppLanguage getInstance() {
            return instance;
        }
    }

}
