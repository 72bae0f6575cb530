package app.base.ui.localized;

import android.app.Activity;
import android.content.Context;

import app.base.ui.slide.IntroFragment;
import app.data.preference.LanguagePreference;

import l.a.a.c.b;

public abstract class LocalizedFragment extends IntroFragment {
    /**
     * The delegate is set only in onAttach with an Activity context; setLanguage and
     * startFirstAnimator fail with a NullPointerException before that.
     */
    private b localizationDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            localizationDelegate = new b(activity);
        }

    }

    @Override
    public void T() {
        super.T();
        clearViewCache();
    }

    public final void setLanguage(String appLanguage) {
        // The preference is saved before the delegate is told.
        LanguagePreference.getInstance().saveLanguage(appLanguage);
        localizationDelegate.a(getContext(), appLanguage);
    }

    public final String startFirstAnimator() {
        return localizationDelegate.c(getActivity()).toString();
    }

}
