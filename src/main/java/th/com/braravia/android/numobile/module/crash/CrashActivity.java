/*
 * Screen shown after an uncaught crash through CustomActivityOnCrash. setupView gives the restart
 * button a press-down animation and makes it relaunch the app into LoginWebViewActivity, and each
 * onResume logs the crash stack trace carried by the launching intent. Views are found through a
 * lazily created id-to-view cache.
 */
package th.com.braravia.android.numobile.module.crash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.HashMap;

import app.base.BaseHttpActivity;
import app.support.crash.restart.config.provider.RestartConfigProvider;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

import timber.log.Timber;

public final class CrashActivity extends BaseHttpActivity {
    /**
     * Restarts the app into LoginWebViewActivity with the restart config.
     */
    private final void startLoginWebView() {
        CustomActivityOnCrash.restartApplicationWithIntent(this, new Intent(this, LoginWebViewActivity.class), RestartConfigProvider.get());
    }

    /**
     * Logs the stack trace taken from the launching intent with Timber, tagged with this class
     * name, only when it is non-null.
     */
    private final void logCrashStackTrace() {
        String message = CustomActivityOnCrash.getStackTraceFromIntent(this.getIntent());
        if (message != null) {
            Timber.tag(CrashActivity.class.getSimpleName()).e(message);
        }

    }

    // Looks up a view by id, caching the result.
    public View _$_findCachedViewById(int id) {
        // The map is created on first use. A null result from findViewById is stored as well, but
        // get then returns null, so the next call with that id searches again.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        // The button is reached through the cache, which requires setupView to run after the
        // layout from getLayoutId has been set.
        PushDownAnim restartButton = PushDownAnim.setPushDownAnimTo((AppCompatButton) this._$_findCachedViewById(ViewIds.btn_restart));
        restartButton.setScale(1, 2.0F);
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CrashActivity.this.startLoginWebView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back to this screen logs the same stack
        // trace again.
        this.logCrashStackTrace();
    }

    /**
     * A raw HashMap keyed by boxed view ids. It stays null until _$_findCachedViewById first runs.
     */
    private HashMap _$_findViewCache;
}
