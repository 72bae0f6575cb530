/*
 * Deferred action that the throttle helper runs for showLoadingDialog. Unless a LoadingDialog is
 * already attached, it shows a non-cancelable LoadingDialog under the loading tag. It then records
 * the dialog as DialogManager's loading dialog for later dismissal.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

final class LoadingDialogAction extends Lambda implements Function0 {
    LoadingDialogAction(FragmentManager fragmentManager) {
        super(0);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        if(!DialogManager.instance.hasLoadingDialog(this.fragmentManager)) {
            try {
                LoadingDialog dialog = (new LoadingDialog.Factory()).create();
                dialog.show(this.fragmentManager, DialogManager.getLoadingDialogTag(DialogManager.instance));
                // This is set only after show returns; if show throws, the field keeps its earlier
                // value.
                DialogManager.setLoadingDialog(DialogManager.instance, dialog);
            }catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    final FragmentManager fragmentManager;
}
