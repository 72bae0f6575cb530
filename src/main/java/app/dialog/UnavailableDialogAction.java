/*
 * Shows a service-unavailable alert with an OK button; showUnavailableDialog runs it through the
 * throttle helper. execute skips the work when a fragment is attached under the unavailable tag.
 * Otherwise it dismisses the tracked dialogs and picks the caller's message or the stock text. It
 * then shows the alert under that same tag and records it as DialogManager's current dialog.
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

final class UnavailableDialogAction extends Lambda implements Function0 {
    UnavailableDialogAction(FragmentManager fragmentManager, String message, ViewRestoreCallback callback) {
        super(0);
        this.fragmentManager = fragmentManager;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
            Fragment existing = this.fragmentManager.findFragmentByTag(DialogManager.getUnavailableDialogTag(DialogManager.instance));
            if(existing != null) {
                return;
            }
        }

        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder m = new AlertDialogFragment.Builder();
            String msg = this.message;
            // A null message, which the static showUnavailableDialog bridge also produces when
            // mask bit 2 is set, falls back to the stock service-unavailable string resource.
            if(msg == null) {
                m.setMessage(StringIds.alert_service_unavailable);
            } else {
                m.setMessage(this.message);
            }

            m.setType(2);
            m.setPositiveButton(StringIds.ok, this.callback);
            DialogFragment dialog = m.build();
            dialog.show(this.fragmentManager, DialogManager.getUnavailableDialogTag(DialogManager.instance));
            DialogManager.setCurrentDialog(DialogManager.instance, dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }

    }

    final FragmentManager fragmentManager;
    final String message;
    final ViewRestoreCallback callback;
}
