/*
 * Stands in for LocalizationActivity's (akexorcist) LocalizationUtility: puts the chosen language
 * into a context's resources.
 */
package com.akexorcist.localizationactivity.core;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

class LocalizationUtility {
    /** Updates the resources in place when their locale isn't the given one, and returns them. */
    static Resources applyLocale(Resources resources, Locale locale) {
        Configuration current = resources.getConfiguration();
        if (!locale.equals(current.getLocales().get(0))) {
            Configuration config = new Configuration(current);
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }
}
