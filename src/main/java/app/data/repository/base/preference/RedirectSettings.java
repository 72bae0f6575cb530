/*
 * Stores session and redirect strings through Hawk in a SharedPreferences file chosen per prefix.
 * open must run first: it installs a SharedPreferencesStore named by the SHA-256 hex of the prefix
 * and remembers the prefix. Every getter and setter then hashes the prefix plus ':' plus a fixed
 * key name, so values saved under one prefix are not found under another. One lazily created
 * instance, reached through Companion.getInstance, is shared by all callers.
 */
package app.data.repository.base.preference;

import android.content.Context;

import com.braravia.library.extension.HashUtils;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RedirectSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * These four key names are used only as opaque strings; just their hash, joined with the
     * prefix, reaches the storage.
     */
    private static String keyOne = "3C469E9D6C5875D37A43F353D4F88E61FCF812C66EEE3457465A40B0DA4153E0";
    private static String keyTwo = "CE3B035FB5251DE7D68263E33BFD5B205D3B0F08700E47DDACFA15100E0F6449";
    private static String keyThree = "155BAAB7B340903A56047710D37888A9E413ACAC480F5F851FEE2727EBBD0350";
    private static String keyFour = "5C3A09BF22E12411B6AF48DFE0B85C2D9D1181CD391E089574C8CF3CA1E5E4AD";
    private static String shouldRedirect = "should_redirect";
    private static String shouldOpenWithDeviceBrowser = "should_open_with_device_browser";
    private static String redirectMessage = "redirect_message";
    private static String redirectUrl = "redirect_url";
    private static String buttonText = "button_text";
    private static String tempTransactionId = "tempTransactionId";
    /**
     * Lazy delegate whose initializer, SettingsFactory, hands back the holder's single instance;
     * the value is computed on the first getInstance call.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(SettingsFactory.INSTANCE);
    /**
     * Empty until open runs, so calls made before open build keys from ':' plus the key name
     * alone.
     */
    private String prefix = "";

    private RedirectSettings() {
    }

    public RedirectSettings(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    // Keys are hashed before they reach the storage.
    private final String toStorageKey(String key) {
        // The same input always yields the same 64-character hex string, which is why a value
        // written under a key can be read back with it.
        return HashUtils.instance.sha256Hex(key);
    }

    public final void open(Context context, String prefix) {
        // Hawk is used through static calls, so the storage built here serves every later get and
        // put; calling open again with another prefix moves both the file and the key prefix.
        HawkBuilder builder = Hawk.init(context);
        builder.setStorage(new SharedPreferencesStore(context, toStorageKey(prefix)));
        builder.build();
        // For example, prefix "user" names the file sha256Hex("user") and gives keys such as
        // sha256Hex("user:button_text").
        this.prefix = prefix;
    }

    public final void setButtonText(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + buttonText), value);
    }

    public final boolean clearAll() {
        // Clears every entry in the current Hawk storage, not only the keys named in this class,
        // and returns Hawk's success flag.
        return Hawk.deleteAll();
    }

    public final String getButtonText() {
        // Hawk's result is cast to String, and Hawk gives null when nothing is stored under the
        // key; every other getter follows this pattern with its own key name.
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + buttonText));
    }

    public final void setKeyThree(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + keyThree), value);
    }

    public final String getKeyThree() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + keyThree));
    }

    public final void setKeyTwo(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + keyTwo), value);
    }

    public final String getKeyTwo() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + keyTwo));
    }

    public final void setRedirectMessage(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + redirectMessage), value);
    }

    public final String getRedirectMessage() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + redirectMessage));
    }

    public final void setRedirectUrl(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + redirectUrl), value);
    }

    public final String getRedirectUrl() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + redirectUrl));
    }

    public final void setKeyFour(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + keyFour), value);
    }

    public final String getKeyFour() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + keyFour));
    }

    public final void setShouldOpenWithDeviceBrowser(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + shouldOpenWithDeviceBrowser), value);
    }

    public final String getShouldOpenWithDeviceBrowser() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + shouldOpenWithDeviceBrowser));
    }

    public final void setShouldRedirect(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + shouldRedirect), value);
    }

    public final String getShouldRedirect() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + shouldRedirect));
    }

    public final void setTempTransactionId(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + tempTransactionId), value);
    }

    public final String getTempTransactionId() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + tempTransactionId));
    }

    public final void setKeyOne(String value) {
        Hawk.put(toStorageKey(this.prefix + ":" + keyOne), value);
    }

    public final String getKeyOne() {
        return (String) Hawk.get(toStorageKey(this.prefix + ":" + keyOne));
    }

    // The session values: the token is the Authorization value (keyOne)
    public final void setToken(String value) {
        // The token shares its slot with setKeyOne and getKeyOne, so writing through either
        // replaces the other's value.
        setKeyOne(value);
    }

    public final String getToken() {
        return getKeyOne();
    }

    /**
     * The session id, client key and profile id likewise share storage with keyTwo, keyThree and
     * keyFour.
     */
    public final void setSessionId(String value) {
        setKeyTwo(value);
    }

    public final String getSessionId() {
        return getKeyTwo();
    }

    public final void setClientKey(String value) {
        // The client key has only a setter; it is read back through getKeyThree.
        setKeyThree(value);
    }

    public final void setProfileId(String value) {
        setKeyFour(value);
    }

    public final String getProfileId() {
        return getKeyFour();
    }

    /**
     * The profile id is the subscriber's mobile number.
     */
    public final String getPhoneNumber() {
        return getProfileId();
    }

    /**
     * Holds the single RedirectSettings created when the holder class initialises; getInstance
     * always returns that same object.
     */
    static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        private static final RedirectSettings instance = new RedirectSettings(null);

        private SingletonHolder() {
        }

        public final RedirectSettings getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        /**
         * Kotlin property metadata for the lazy instance; getInstance reads it, but the returned
         * object comes from the lazy value alone.
         */
        static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/braravia/common/base/repository/base/database/hawk/RocketStringDatabase;");
            Reflection.property1(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RedirectSettings getInstance() {
            Lazy lazy = RedirectSettings.instanceLazy;
            Companion companion = RedirectSettings.Companion;
            KProperty property = $$delegatedProperties[0];
            // The first call runs SettingsFactory and caches its result; later calls return the
            // cached instance without running it again.
            return (RedirectSettings) lazy.getValue();
        }
    }
}
