/*
 * Stands in for LocalizationActivity's (akexorcist) OnLocaleChangedListener: told around a change
 * of the app's language made through LocalizationActivityDelegate.
 */
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
