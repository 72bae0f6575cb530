/*
 * Hides the soft keyboard for either an Activity or a View by fetching the input method service
 * and asking it to hide input for a window token. A missing or unexpected service makes either
 * function do nothing.
 */
package com.braravia.library.extension;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardKt {

    public static final void hideKeyboard(Activity activity) {
        View currentFocus = activity != null ? activity.getCurrentFocus() : null;
        // With no focused view, a new unattached View is used, and its window token is null.
        if (currentFocus == null)
            currentFocus = new View(activity);
        Object systemService = activity != null ? activity.getSystemService("input_method") : null;
        // Anything other than an InputMethodManager, including null, becomes null, so the hide
        // call below is skipped.
        if (!(systemService instanceof InputMethodManager))
            systemService = null;
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static final void hideKeyboard(View view) {
        Context context;
        // A null view or a null context leaves systemService null, so nothing is hidden.
        Object systemService = (view == null || (context = view.getContext()) == null)
                ? null
                : context.getSystemService("input_method");

        if (!(systemService instanceof InputMethodManager))
            systemService = null;

        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
    }

}
