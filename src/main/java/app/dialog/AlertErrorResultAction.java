/*
 * Shows the generic error-result alert as a deferred action. DialogManager.showErrorResultDialog
 * hands an instance to the throttle helper, and invoke runs execute. If the same dialog is already
 * attached, execute does nothing. Otherwise it dismisses the tracked dialogs, builds a one-button
 * alert and records it as DialogManager's current dialog.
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

final class AlertErrorResultAction extends Lambda implements Function0 {
    AlertErrorResultAction(FragmentManager fragmentManager, ViewRestoreCallback callback) {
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
    // The duplicate lookup runs only while the manager's state is unsaved. After a state save the
    // code goes straight on to show, and any exception from that is logged by the catch below.
    if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
        Fragment people = this.fragmentManager.findFragmentByTag(DialogManager.getErrorResultDialogTag(DialogManager.instance));
        if(people != null) {
            return;
        }
    }

    DialogManager.instance.dismissDialogs();
    try {
        AlertDialogFragment.Builder alert = new AlertDialogFragment.Builder();
        alert.setMessage(StringIds.alert_error_result);
        alert.setType(2);
        alert.setPositiveButton(StringIds.ok, callback);
        DialogFragment dialog = alert.build();
        dialog.show(fragmentManager, DialogManager.getErrorResultDialogTag(DialogManager.instance));
        DialogManager.setCurrentDialog(DialogManager.instance, dialog);
    }catch (Exception ex){
        Timber.e(ex);
    }

}
    final FragmentManager fragmentManager;
    final ViewRestoreCallback callback;
}
