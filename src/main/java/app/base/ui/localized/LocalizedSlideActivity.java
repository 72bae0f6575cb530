package app.base.ui.localized;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.base.ui.slide.SlideActivity;

import l.a.a.c.b;
import l.a.a.c.f;

public abstract class LocalizedSlideActivity extends SlideActivity implements f {
    /**
     * A field initializer runs during construction, so the delegate exists before
     * attachBaseContext.
     */
    private final b localizationDelegate = new b(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These calls run before super.onCreate, so the delegate is configured before the base
        // class builds the screen.
        localizationDelegate.a("th");
        localizationDelegate.a((f) this);
        localizationDelegate.a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        localizationDelegate.d(this);
    }

    @Override
    public void g() {
    }

    @Override
    public void f() {
    }

    @Override
    public Context getApplicationContext() {
        // Application context, base context and resources all pass through the same delegate.
        return localizationDelegate.b(super.getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localizationDelegate.a(newBase));
    }

    @Override
    public Resources getResources() {
        return localizationDelegate.a(super.getResources());
    }

}
