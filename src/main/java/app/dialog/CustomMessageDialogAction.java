/*
 * Shows an alert with a caller-supplied message and button label;
 * DialogManager.showCustomMessageDialog runs it through the throttle helper. execute returns early
 * if a fragment is attached under the tag from getSuccessResultDialogTag. Otherwise it dismisses
 * DialogManager's tracked dialogs and shows the new alert under the message tag. It then stores
 * the alert as the current dialog, so the next dismissDialogs call can close it.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.view.callbacks.ViewRestoreCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

final class CustomMessageDialogAction extends Lambda implements Function0 {
    CustomMessageDialogAction(FragmentManager fragmentManager, String message, String buttonText, ViewRestoreCallback callback) {
        super(0);
        this.fragmentManager = fragmentManager;
        this.message = message;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
            Fragment existing = this.fragmentManager.findFragmentByTag(DialogManager.getSuccessResultDialogTag(DialogManager.instance));
            if(existing != null) {
                return;
            }
        }

        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder m = new AlertDialogFragment.Builder();
            m.setMessage(this.message);
            m.setType(2);
            // Unlike MessageDialogAction, the button label here is the given String, not a
            // resource id, and it goes to setPositiveButton together with the callback.
            m.setPositiveButton(this.buttonText, this.callback);
            DialogFragment dialog = m.build();
            dialog.show(this.fragmentManager, DialogManager.getMessageDialogTag(DialogManager.instance));
            DialogManager.setCurrentDialog(DialogManager.instance, dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    final FragmentManager fragmentManager;
    final String message;
    final String buttonText;
    final ViewRestoreCallback callback;
}
