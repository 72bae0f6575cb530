package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppLanguage;
import app.data.repository.base.preference.RedirectSettings;

/**
 * App-wide settings kept in the "settings" preferences: the chosen language, which also sets
 * AppLanguage's language code. init must run first (MainApplication.onCreate); it also opens the
 * RedirectSettings store (session tokens), keyed by the package name.
 */
public final class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();
    private SharedPreferences preferences;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public final void init(Context context, String language) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        RedirectSettings.Companion.getInstance().open(context, context.getPackageName());
        AppLanguage.Companion.getInstance().setLanguageCode(language);
    }

    public final void setLanguage(String language) {
        this.preferences.edit().putString("language", language).apply();
        AppLanguage.Companion.getInstance().setLanguageCode(language);
    }
}
