/*
 * Sliding-menu activity base that sizes the menu and its touch margin from dimension resources and
 * makes the status bar transparent on API 21 and above. It skips orientation locking and unlocking
 * below API 24 or in multi-window mode.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.thekhaeng.slidingmenu.lib.SlidingMenu;

import app.base.ui.logout.LogoutAwareSlideActivity;
import th.co.braravia.android.numobile.R;

public abstract class BaseSlidingActivity extends LogoutAwareSlideActivity {
    @Override
    public void configureSlidingMenu(SlidingMenu slidingMenu) {
        super.configureSlidingMenu(slidingMenu);
        // getDimension returns pixels as a float, and the int cast truncates any fraction.
        slidingMenu.setBehindWidth((int) getResources().getDimension(R.dimen.drawer_navigation_size));
        slidingMenu.setTouchmodeMarginThreshold((int) getResources().getDimension(R.dimen.margin_drawer_touch));
        slidingMenu.setTouchModeAbove(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, which is why it is guarded.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Colour 0 is fully transparent in ARGB.
            window.setStatusBarColor(0);
        }
    }

    // Only applied on API 24+ outside multi-window mode.
    @Override
    public void lockOrientation() {
        if (Build.VERSION.SDK_INT >= 24 && !isInMultiWindowMode()) {
            super.lockOrientation();
        }
    }

    @Override
    public void unlockOrientation() {
        // Same guard as lockOrientation, so the two calls stay paired.
        if (Build.VERSION.SDK_INT >= 24 && !isInMultiWindowMode()) {
            super.unlockOrientation();
        }
    }
}
