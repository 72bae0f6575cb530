/*
 * Deferred action that the throttle helper runs for showGradientLoadingDialog. Unless a
 * LoadingDialog is already attached, it creates a non-cancelable GradientLoadingDialog and shows
 * it under the loading tag. It then records it as DialogManager's loading dialog.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

final class GradientLoadingDialogAction extends Lambda implements Function0 {
    GradientLoadingDialogAction(FragmentManager fragmentManager) {
        super(0);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // An attached plain LoadingDialog also passes this instanceof check, so it blocks a
        // gradient one too.
        if(!DialogManager.instance.hasLoadingDialog(this.fragmentManager)) {
            try {
                GradientLoadingDialog dialog = (new GradientLoadingDialog.Factory()).create();
                dialog.show(this.fragmentManager, DialogManager.getLoadingDialogTag(DialogManager.instance));
                DialogManager.setLoadingDialog(DialogManager.instance, dialog);
            }catch (Exception e){
                Timber.e(e);
            }
        }
    }

    final FragmentManager fragmentManager;
}
