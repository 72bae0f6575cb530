/*
 * Shows the session-expired alert with an OK button; showSessionExpiredDialog runs it through the
 * throttle helper. It checks and shows under the same session tag, so an attached session dialog
 * stops a second one. Otherwise it dismisses the tracked dialogs and records the new alert as
 * DialogManager's current dialog.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources.StringIds;
import app.view.callbacks.ViewRestoreCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

final class SessionExpiredDialogAction extends Lambda implements Function0 {
    SessionExpiredDialogAction(FragmentManager fragmentManager, ViewRestoreCallback callback) {
        super(0);
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
            Fragment existing = this.fragmentManager.findFragmentByTag(DialogManager.getSessionDialogTag(DialogManager.instance));
            if(existing != null) {
                return;
            }
        }

        // Closing the tracked alert and loading dialog first means this notice replaces whichever
        // tracked dialog is attached.
        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder m = new AlertDialogFragment.Builder();
            m.setMessage(StringIds.alert_session_expired);
            m.setType(2);
            m.setPositiveButton(StringIds.ok, this.callback);
            DialogFragment dialog = m.build();
            dialog.show(this.fragmentManager, DialogManager.getSessionDialogTag(DialogManager.instance));
            DialogManager.setCurrentDialog(DialogManager.instance, dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    final FragmentManager fragmentManager;
    final ViewRestoreCallback callback;
}
