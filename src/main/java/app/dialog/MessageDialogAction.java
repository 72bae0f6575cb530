/*
 * Shows a caller-worded alert with a single OK button; DialogManager.showMessageDialog runs it
 * through the throttle helper. execute returns early when a fragment is attached under the
 * success-result tag. Otherwise it dismisses the tracked dialogs, shows the alert under the
 * message tag and records it as the current dialog.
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

final class MessageDialogAction extends Lambda implements Function0 {
    MessageDialogAction(FragmentManager fragmentManager, String message, ViewRestoreCallback callback) {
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
        // The lookup runs only while state is unsaved. After a state save the code goes on to
        // show, and the exception that commit raises is caught and logged.
        if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
            Fragment existing = this.fragmentManager.findFragmentByTag(DialogManager.getSuccessResultDialogTag(DialogManager.instance));
            if(existing != null) {
                return;
            }
        }

        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder m = new AlertDialogFragment.Builder();
            // The message is passed to the builder unchanged, with no fallback text.
            m.setMessage(this.message);
            m.setType(2);
            m.setPositiveButton(StringIds.ok, this.callback);
            DialogFragment dialog = m.build();
            dialog.show(this.fragmentManager, DialogManager.getMessageDialogTag(DialogManager.instance));
            DialogManager.setCurrentDialog(DialogManager.instance, dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    final FragmentManager fragmentManager;
    final String message;
    final ViewRestoreCallback callback;
}
