/*
 * Gives an IntroFragment a LocalizationActivityDelegate bound to its host activity, for storing
 * and reading the app language. onAttach creates the delegate; setLanguage persists the code
 * through LanguagePreference and then hands it to the delegate; getLanguage reads it back for the
 * host activity.
 */
package app.base.ui.localized;

import android.app.Activity;
import android.content.Context;

import app.base.ui.slide.IntroFragment;
import app.data.preference.LanguagePreference;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

public abstract class LocalizedFragment extends IntroFragment {
    /**
     * The delegate is set only in onAttach with an Activity context; setLanguage and
     * getLanguage fail with a NullPointerException before that.
     */
    private LocalizationActivityDelegate localizationDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves the delegate unset, and each attach to an
        // Activity builds a new delegate.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            localizationDelegate = new LocalizationActivityDelegate(activity);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void setLanguage(String appLanguage) {
        LanguagePreference.getInstance().saveLanguage(appLanguage);
        localizationDelegate.setLanguage(getContext(), appLanguage);
    }

    public final String getLanguage() {
        return localizationDelegate.getLanguage(getActivity()).toString();
    }

}
