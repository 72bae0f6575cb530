/*
 * Activity base that builds a CcHttp instance with the value 13018 in onCreate and starts it in
 * onStart. It also skips orientation locking and unlocking below API 24 or in multi-window mode.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;

import app.base.ui.logout.LogoutAwareActivity;
import app.net.http.CcHttp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseHttpActivity extends LogoutAwareActivity {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    private CcHttp ccHttp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay in onCreate, because onStart reads this field and throws an
        // uninitialized-property exception if it was never assigned.
        this.ccHttp = new CcHttp(this, 13018);
        new CcHttp(this, 13018, CcHttp.Protocol.HTTPS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CcHttp http = this.ccHttp;
        if (http != null) {
            http.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ccHttp");
            throw null;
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
        // Same guard as lockOrientation, so a lock that was skipped is never followed by an
        // unlock.
        if (Build.VERSION.SDK_INT >= 24 && !isInMultiWindowMode()) {
            super.unlockOrientation();
        }
    }
}
