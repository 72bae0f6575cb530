package app.data.repository.base.preference;

import android.content.Context;

import com.braravia.library.extension.HashUtils;

import l.i.a.g;
import l.i.a.h;

import n.d;
import n.e;
import app.util.collections.j_2;
import app.util.collections.m_2;

/**
 * Process-wide store. Each key is the prefix from open(), a colon and a field name, hashed
 * together, so different prefixes keep separate entries.
 */
public final class RedirectSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * These are only used as key names; their text goes into the hash exactly as written.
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
    private static final d instanceLazy = e.a(SettingsFactory.INSTANCE);
    /**
     * Before open() runs, the prefix is empty, so keys are hashed from ":" plus the field name.
     */
    private String prefix = "";

    private RedirectSettings() {
    }

    public RedirectSettings(n.r.d.e defaultConstructorMarker) {
        this();
    }

    // Keys are hashed before they reach the storage.
    private final String toStorageKey(String key) {
        // Stored keys therefore have a fixed length, whatever the length of the prefix and name.
        return HashUtils.instance.sha256Hex(key);
    }

    /**
     * The file name is the hash of the bare prefix. The prefix is recorded only after builder
     * setup, so if setup throws, the old prefix stays.
     */
    public final void open(Context context, String prefix) {
        h builder = g.a(context);
        builder.a(new SharedPreferencesStore(context, toStorageKey(prefix)));
        builder.a();
        this.prefix = prefix;
    }

    public final void setButtonText(String value) {
        // Example: with prefix "user1", the stored key is the hash of "user1:button_text".
        g.a(toStorageKey(this.prefix + ":" + buttonText), value);
    }

    public final boolean clearAll() {
        return g.a();
    }

    public final String getButtonText() {
        return (String) g.a(toStorageKey(this.prefix + ":" + buttonText));
    }

    public final void setKeyThree(String value) {
        g.a(toStorageKey(this.prefix + ":" + keyThree), value);
    }

    public final String getKeyThree() {
        return (String) g.a(toStorageKey(this.prefix + ":" + keyThree));
    }

    public final void setKeyTwo(String value) {
        g.a(toStorageKey(this.prefix + ":" + keyTwo), value);
    }

    public final String getKeyTwo() {
        return (String) g.a(toStorageKey(this.prefix + ":" + keyTwo));
    }

    public final void setRedirectMessage(String value) {
        g.a(toStorageKey(this.prefix + ":" + redirectMessage), value);
    }

    public final String getRedirectMessage() {
        return (String) g.a(toStorageKey(this.prefix + ":" + redirectMessage));
    }

    public final void setRedirectUrl(String value) {
        g.a(toStorageKey(this.prefix + ":" + redirectUrl), value);
    }

    public final String getRedirectUrl() {
        return (String) g.a(toStorageKey(this.prefix + ":" + redirectUrl));
    }

    public final void setKeyFour(String value) {
        g.a(toStorageKey(this.prefix + ":" + keyFour), value);
    }

    public final String getKeyFour() {
        return (String) g.a(toStorageKey(this.prefix + ":" + keyFour));
    }

    public final void setShouldOpenWithDeviceBrowser(String value) {
        g.a(toStorageKey(this.prefix + ":" + shouldOpenWithDeviceBrowser), value);
    }

    public final String getShouldOpenWithDeviceBrowser() {
        return (String) g.a(toStorageKey(this.prefix + ":" + shouldOpenWithDeviceBrowser));
    }

    public final void setShouldRedirect(String value) {
        g.a(toStorageKey(this.prefix + ":" + shouldRedirect), value);
    }

    public final String getShouldRedirect() {
        return (String) g.a(toStorageKey(this.prefix + ":" + shouldRedirect));
    }

    public final void setTempTransactionId(String value) {
        g.a(toStorageKey(this.prefix + ":" + tempTransactionId), value);
    }

    public final String getTempTransactionId() {
        return (String) g.a(toStorageKey(this.prefix + ":" + tempTransactionId));
    }

    public final void setKeyOne(String value) {
        g.a(toStorageKey(this.prefix + ":" + keyOne), value);
    }

    public final String getKeyOne() {
        return (String) g.a(toStorageKey(this.prefix + ":" + keyOne));
    }

    /**
     * The single instance is created when this holder class is first loaded.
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
        static final n.t.g[] $$delegatedProperties;

        static {
            n.t.g[] properties = new n.t.g[1];
            // Property metadata for the delegated instance; getInstance reads it, but only the
            // lazy value is returned.
            j_2 reference = new j_2(m_2.a(Companion.class), "instance",
                    "getInstance()Lcom/braravia/common/base/repository/base/database/hawk/RocketStringDatabase;");
            m_2.a(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        private Companion() {
        }

        public Companion(n.r.d.e defaultConstructorMarker) {
            this();
        }

        /**
         * Always yields the holder's one instance, since the factory behind the lazy only ever
         * returns that.
         */
        public final RedirectSettings getInstance() {
            d lazy = RedirectSettings.instanceLazy;
            Companion companion = RedirectSettings.Companion;
            n.t.g property = $$delegatedProperties[0];
            return (RedirectSettings) lazy.getValue();
        }
    }
}
