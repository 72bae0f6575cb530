/*
 * Static helpers that read app state through a Context: the language the settings saved and
 * whether the screen counts as large.
 */
package com.braravia.library.extension;

import android.content.Context;
import android.content.res.Configuration;

public final class ContextExtensions {
    private ContextExtensions() {
    }

    /**
     * The language saved by SettingsManager, "th" (the screens' default) until one is saved.
     */
    public static final String getLanguage(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", "th");
    }

    public static final boolean isLargeScreen(Context context) {
        // Only the size bits of screenLayout count, so LARGE and XLARGE give true, while SMALL,
        // NORMAL and an undefined size (0) give false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
