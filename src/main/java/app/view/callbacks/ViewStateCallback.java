package app.view.callbacks;

import android.os.Bundle;
import android.view.View;

/**
 * Callback that receives a view together with a bundle for its state.
 */
public interface ViewStateCallback {

    /**
     * @param view  The associated view.
     * @param state The bundle for the view state.
     */
    void onViewStateChanged(View view,
                            Bundle state);
}
