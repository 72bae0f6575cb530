package app.view.callbacks;

import android.os.Bundle;
import android.view.View;

/**
 * Callback that receives a view together with a bundle holding its stored state.
 */
public interface ViewRestoreCallback {

    /**
     * @param view  The associated view.
     * @param state The bundle that stored the view state.
     */
    void onViewRestored(View view,
                        Bundle state);
}
