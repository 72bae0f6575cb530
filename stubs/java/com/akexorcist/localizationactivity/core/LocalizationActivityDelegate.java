/*
 * Stands in for LocalizationActivity's (akexorcist) LocalizationActivityDelegate: gives its activity
 * the app's chosen language (base context, application context, resources), and changes that
 * language by recreating the activity, telling the listeners before and after.
 */
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationActivityDelegate {
    /** Set on the intent of an activity recreated for a new language. */
    static final String KEY_ACTIVITY_LOCALE_CHANGED = "activity_locale_changed";

    private final Activity activity;
    private final List<OnLocaleChangedListener> localeChangedListeners = new ArrayList<>();
    /** The language the activity was created in. */
    private Locale currentLanguage;
    private boolean localeChanged;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener onLocaleChangedListener) {
        localeChangedListeners.add(onLocaleChangedListener);
    }

    public void setDefaultLanguage(String language) {
        LanguageSetting.setDefaultLanguage(activity, language);
    }

    public void onCreate(Bundle savedInstanceState) {
        currentLanguage = LanguageSetting.getLanguage(activity);
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(KEY_ACTIVITY_LOCALE_CHANGED, false)) {
            intent.removeExtra(KEY_ACTIVITY_LOCALE_CHANGED);
            localeChanged = true;
        }
    }

    /** Recreates the activity when the language changed while it was away, or tells of the change it was recreated for. */
    public void onResume(Context context) {
        if (currentLanguage != null && !currentLanguage.equals(LanguageSetting.getLanguage(context))) {
            recreate();
        } else if (localeChanged) {
            localeChanged = false;
            for (OnLocaleChangedListener listener : localeChangedListeners) {
                listener.onAfterLocaleChanged();
            }
        }
    }

    public Context attachBaseContext(Context context) {
        LocalizationUtility.applyLocale(context.getResources(), LanguageSetting.getLanguage(context));
        return context;
    }

    public Context getApplicationContext(Context applicationContext) {
        LocalizationUtility.applyLocale(applicationContext.getResources(), LanguageSetting.getLanguage(applicationContext));
        return applicationContext;
    }

    public Resources getResources(Resources resources) {
        return LocalizationUtility.applyLocale(resources, LanguageSetting.getLanguage(activity));
    }

    public Locale getLanguage(Context context) {
        return LanguageSetting.getLanguage(context);
    }

    public void setLanguage(Context context, String language) {
        if (!LanguageSetting.toLocale(language).equals(LanguageSetting.getLanguage(context))) {
            for (OnLocaleChangedListener listener : localeChangedListeners) {
                listener.onBeforeLocaleChanged();
            }
            LanguageSetting.setLanguage(activity, language);
            recreate();
        }
    }

    private void recreate() {
        activity.getIntent().putExtra(KEY_ACTIVITY_LOCALE_CHANGED, true);
        activity.recreate();
    }
}
