package th.com.braravia.android.numobile.module.crash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.HashMap;

import app.base.BaseHttpActivity;
import app.support.crash.restart.config.provider.RestartConfigProvider;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

public final class CrashActivity extends BaseHttpActivity {
    /**
     * Hands this activity, a LoginWebViewActivity intent and the restart config to j.a.a.a.a.
     */
    private final void startLoginWebView() {
        j.a.a.a.a(this, new Intent(this, LoginWebViewActivity.class), RestartConfigProvider.get());
    }

    /**
     * Passes the string taken from the launching intent to t.a.a.b, tagged with this class name,
     * only when it is non-null.
     */
    private final void performLogout() {
        String message = j.a.a.a.c(this.getIntent());
        if (message != null) {
            t.a.a.b(CrashActivity.class.getSimpleName(), message);
        }

    }

    // Looks up a view by id, caching the result.
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null lookup is stored but still reads as a miss, so ids missing from the layout are
        // looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_crash;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        l.j.a.b restartButton = l.j.a.b.a((AppCompatButton) this._$_findCachedViewById(ViewIds.btn_restart));
        restartButton.a(1, 2.0F);
        // Tapping restart goes to startLoginWebView.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CrashActivity.this.startLoginWebView();
            }
        });
    }

    @Override
    public void onResume2() {
        super.onResume2();
        // This runs on every resume, not only the first.
        this.performLogout();
    }

    private HashMap _$_findViewCache;
}
