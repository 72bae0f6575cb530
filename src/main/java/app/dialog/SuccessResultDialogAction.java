/*
 * Shows the fixed success-result alert with an OK button; showSuccessResultDialog runs it through
 * the throttle helper. The duplicate check and the show both use the success-result tag, so an
 * attached fragment under that tag stops it. Otherwise the tracked dialogs are dismissed first,
 * and the new alert becomes DialogManager's current dialog.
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

final class SuccessResultDialogAction extends Lambda implements Function0 {
    SuccessResultDialogAction(FragmentManager fragmentManager, ViewRestoreCallback callback) {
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
        // The lookup is skipped after the FragmentManager saves state. The show then fails inside
        // the try and is logged instead of crashing.
        if(DialogManager.instance.canShowDialog(this.fragmentManager)) {
            Fragment existing = this.fragmentManager.findFragmentByTag(DialogManager.getSuccessResultDialogTag(DialogManager.instance));
            if(existing != null) {
                return;
            }
        }

        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder m = new AlertDialogFragment.Builder();
            m.setMessage(StringIds.alert_success_result);
            m.setType(2);
            m.setPositiveButton(StringIds.ok, this.callback);
            DialogFragment dialog = m.build();
            dialog.show(this.fragmentManager, DialogManager.getSuccessResultDialogTag(DialogManager.instance));
            DialogManager.setCurrentDialog(DialogManager.instance, dialog);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    final FragmentManager fragmentManager;
    final ViewRestoreCallback callback;
}
