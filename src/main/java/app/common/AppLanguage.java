/*
 * Keeps the app's language choice in one shared instance. Companion.getInstance reads the lazy
 * held in instanceLazy. That lazy's initializer, DefaultInstanceProvider, returns the AppLanguage
 * that InstanceHolder creates when that class is loaded. The instance holds a language code, "th"
 * until setLanguageCode replaces it, and getLocale builds a new Locale from it on every call. It
 * also holds a default language, fixed once at construction from the device locale.
 */
package app.common;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** Helper for app language. */
public final class AppLanguage {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceLazy;
    /**
     * Stored without checks; getLocale hands it straight to the Locale constructor, which throws
     * NullPointerException for null.
     */
    private String languageCode = "th";
    private final String defaultLanguage;

    public static final class Companion {
        static final KProperty[] properties;

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppLanguage getInstance() {
            Lazy lazyInstance = getInstanceLazy();
            KProperty property = properties[0];
            return (AppLanguage) lazyInstance.getValue();
        }

        static {
            KProperty[] array = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/braravia/common/utils/AppLanguage;");
            Reflection.property1(reference);
            array[0] = reference;
            properties = array;
        }
    }

    static {
        List<String> supportedByApp = CollectionsKt.listOf(new String[]{"th", "en"});
        // LazyKt.lazy with only an initializer synchronizes the first access, so concurrent
        // callers of getInstance receive the same object.
        instanceLazy = LazyKt.lazy(DefaultInstanceProvider.INSTANCE);
    }

    public AppLanguage() {
        this.defaultLanguage = this.detectDefaultLanguage();
        Locale locale = new Locale(this.languageCode);
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    private final String detectDefaultLanguage() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Only a device language of exactly "th" yields "th"; any other, such as "en" or "ja",
        // yields "en".
        return !Intrinsics.areEqual((Object) "th", (Object) locale.getLanguage()) ? "en" : "th";
    }

    public final String getDefaultLanguage() {
        return this.defaultLanguage;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public final Locale getLocale() {
        return new Locale(this.languageCode);
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        /**
         * Built during class initialization of InstanceHolder, which the JVM runs once, on the
         * first call through DefaultInstanceProvider.
         */
        private static final AppLanguage instance = new AppLanguage();

        private InstanceHolder() {}

        public final AppLanguage getInstance() {
            return instance;
        }
    }

}
