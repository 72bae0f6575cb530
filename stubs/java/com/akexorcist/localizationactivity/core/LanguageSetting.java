/*
 * Stands in for LocalizationActivity's (akexorcist) LanguageSetting: the app's chosen language and
 * its default, kept in shared preferences.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguageSetting {
    private static final String PREFERENCE_LANGUAGE = "pref_language";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT_LANGUAGE = "key_default_language";

    public static void setDefaultLanguage(Context context, String language) {
        preferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, language).apply();
    }

    public static void setLanguage(Context context, String language) {
        preferences(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The chosen language, else the default one, else the device's. */
    public static Locale getLanguage(Context context) {
        SharedPreferences preferences = preferences(context);
        String language = preferences.getString(KEY_LANGUAGE, preferences.getString(KEY_DEFAULT_LANGUAGE, null));
        return language != null ? toLocale(language) : Locale.getDefault();
    }

    /** "th" or "en_US" to a Locale. */
    static Locale toLocale(String language) {
        String[] parts = language.split("[_-]", 2);
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE);
    }
}
