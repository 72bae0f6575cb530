package core.base.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.base.ui.slide.AppActivity;

import com.thekhaeng.slidingmenu.lib.SlidingMenu;

import th.co.braravia.android.numobile.R;

/**
 * AppActivity with a sliding side menu around its content. The menu shows the fragment from
 * createInitialFragment(); configureSlidingMenu lets subclasses size it before it is attached.
 */
public abstract class BaseActivity extends AppActivity {
    private SlidingMenu slidingMenu;

    public abstract Fragment createInitialFragment();

    public final SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        FrameLayout menuFrame = new FrameLayout(this);
        menuFrame.setId(R.id.sliding_menu_frame);
        slidingMenu.setMenu(menuFrame);
        configureSlidingMenu(slidingMenu);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                onSlideOpened();
            }
        });
        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                onSlideClosed();
            }
        });
        // After recreation the fragment manager restores the menu fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.sliding_menu_frame, createInitialFragment()).commit();
        }
    }

    public void configureSlidingMenu(SlidingMenu slidingMenu) {
    }

    public void onSlideOpened() {
    }

    public void onSlideClosed() {
    }
}
