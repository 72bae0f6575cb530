/*
 * Adds slide animations to a BaseActivity: a slide-in on fresh creation, a slide-out on back press
 * or finish unless the activity is the task root, and a single onSlideInFinished call from the
 * first options-menu creation after a fresh start.
 */
package app.base.ui.slide;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import core.R;
import core.base.ui.activity.BaseActivity;

public abstract class SlideActivity extends BaseActivity {

    private boolean transitionPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A non-null savedInstanceState means the activity is being recreated, so the slide-in and
        // the pending hook are skipped.
        if (savedInstanceState == null) {
            transitionPending = true;
            playSlideIn();
        }
        super.onCreate(savedInstanceState);
    }

    public void playSlideIn() {
        overridePendingTransition(R.anim.fragment_action_open_slide_another_from_right_in, R.anim.fragment_action_open_slide_current_to_left_out);
    }

    public void playSlideOut() {
        overridePendingTransition(R.anim.fragment_action_pop_slide_another_from_left_in, R.anim.fragment_action_pop_slide_current_to_right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A transition override right after super.onBackPressed or finish applies to the close
        // that call started; the task root gets no slide-out.
        if (!isTaskRoot()) {
            playSlideOut();
        }
    }

    @Override
    public void finish() {


        super.finish();

        if (!isTaskRoot()) {
            playSlideOut();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        if (transitionPending) {
            transitionPending = false;
            onSlideInFinished();
        }

        return true;

    }

    public final void showFocusView(View focusView) {}

    protected final void onSlideInFinished() {}

}
