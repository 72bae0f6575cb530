/*
 * Fragment base that calls refreshContent each time the fragment resumes, after the superclass's
 * onResume.
 */
package app.base;

import app.base.ui.logout.LogoutAwareFragment;

public abstract class BaseResumeFragment extends LogoutAwareFragment {
    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
    }
}
