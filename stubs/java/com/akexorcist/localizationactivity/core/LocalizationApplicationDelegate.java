/*
 * Stands in for LocalizationActivity's (akexorcist) LocalizationApplicationDelegate: gives the
 * application's contexts the app's chosen language, again after each configuration change.
 */
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;

public class LocalizationApplicationDelegate {
    public LocalizationApplicationDelegate(Application application) {
    }

    public Context attachBaseContext(Context context) {
        LocalizationUtility.applyLocale(context.getResources(), LanguageSetting.getLanguage(context));
        return context;
    }

    public Context getApplicationContext(Context applicationContext) {
        LocalizationUtility.applyLocale(applicationContext.getResources(), LanguageSetting.getLanguage(applicationContext));
        return applicationContext;
    }

    public void onConfigurationChanged(Context context) {
        LocalizationUtility.applyLocale(context.getResources(), LanguageSetting.getLanguage(context));
    }
}
