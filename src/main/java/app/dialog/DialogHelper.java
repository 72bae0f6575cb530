/*
 * Wraps the DialogManager singleton with one static helper per dialog kind, for use from a
 * Fragment or a FragmentActivity. Fragment helpers work in the fragment's child fragment manager
 * and activity helpers in the activity's support fragment manager, so a dialog belongs to the
 * screen that asked for it. The $default variants use a bit mask to replace chosen arguments
 * before calling the plain helper. Result dialogs can be deferred through ThrottleKt.runDelayed,
 * and the finish helpers pass a callback that finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.view.callbacks.ViewRestoreCallback;
import app.view.callbacks.ViewStateCallback;

import com.braravia.library.extension.ThrottleKt;

public final class DialogHelper {
    /**
     * Dismisses the loading dialog, using the fragment's child fragment manager.
     */
    public static final void hideDialog(Fragment fragment) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        manager.dismissLoadingDialog(childFragmentManager);
    }

    /**
     * Shows the port-out dialog; its click finishes the activity returned by getActivity().
     */
    public static final void showDialogAndFinish(final Fragment fragment, String message) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        manager.showPortOutDialog(childFragmentManager, message, new ViewRestoreCallback() {
            @Override
            public void onViewRestored(View view, Bundle bundle) {
                // The activity is looked up when the callback runs, not when the dialog is shown,
                // so a fragment that has been detached by then yields null.
                Activity activity = fragment.getActivity();
                // When getActivity() is null the click does nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public static final void showDialogWithTitle(Fragment fragment, String title, String message, ViewRestoreCallback viewRestoreCallback, ViewStateCallback viewStateCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        // By the same mask convention as the $default helpers, 24 (8 + 16) marks the fourth and
        // fifth arguments, the two zeros, as defaulted, so DialogManager supplies those values;
        // the trailing null fills the handler slot.
        DialogManager.showDialog(manager, childFragmentManager, title, message, 0, 0, viewRestoreCallback, viewStateCallback, 24, null);
    }

    // Bits of the mask mark the arguments that take their default value.
    public static void showDialogWithTitle$default(Fragment fragment, String title, String message, ViewRestoreCallback viewRestoreCallback, ViewStateCallback viewStateCallback, int mask, Object handler) {
        // Mask bit 1 resets title and bit 8 resets viewStateCallback; other bits are ignored, so
        // message and viewRestoreCallback always pass through. For example, mask 9 calls
        // showDialogWithTitle with a null title and no state callback.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 8) != 0) {
            viewStateCallback = null;
        }
        showDialogWithTitle(fragment, title, message, viewRestoreCallback, viewStateCallback);
    }

    public static final void showDialogWithCallback(Fragment fragment, ViewRestoreCallback viewRestoreCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        // Shows the session-expired dialog in the child manager; the activity counterpart is
        // showActivitySessionExpiredDialog.
        manager.showSessionExpiredDialog(childFragmentManager, viewRestoreCallback);
    }

    /**
     * Dismisses the loading dialog in the activity's support fragment manager.
     */
    public static final void hideActivityDialog(FragmentActivity activity) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        manager.dismissLoadingDialog(supportFragmentManager);
    }

    public static final void showActivityDialogAndFinish(final FragmentActivity activity, String message) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // Here the captured activity is finished directly, with no null check, unlike
        // showDialogAndFinish, which reads getActivity() again at click time.
        manager.showUnavailableDialog(supportFragmentManager, message, new ViewRestoreCallback() {
            @Override
            public void onViewRestored(View view, Bundle bundle) {
                activity.finish();
            }
        });
    }

    public static void showActivityDialogAndFinish$default(FragmentActivity activity, String message, int mask, Object handler) {
        // Only bit 1 is honoured: it replaces message with null before the unavailable dialog is
        // shown.
        if ((mask & 1) != 0) {
            message = null;
        }
        showActivityDialogAndFinish(activity, message);
    }

    public static final void showActivityDialogWithTitle(FragmentActivity activity, String title, String message, ViewRestoreCallback viewRestoreCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // Forwards to the custom-message dialog, unlike showActivityDialogWithTitleAndDismiss,
        // which uses the generic showDialog with a state callback.
        manager.showCustomMessageDialog(supportFragmentManager, title, message, viewRestoreCallback);
    }

    public static final void showActivityDialogWithTitleAndDismiss(FragmentActivity activity, String title, String message, ViewRestoreCallback viewRestoreCallback, ViewStateCallback viewStateCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // The same call as showDialogWithTitle, but in the activity's support manager; mask 24
        // again leaves the two zero arguments to DialogManager's defaults.
        DialogManager.showDialog(manager, supportFragmentManager, title, message, 0, 0, viewRestoreCallback, viewStateCallback, 24, null);
    }

    public static void showActivityDialogWithTitleAndDismiss$default(FragmentActivity activity, String title, String message, ViewRestoreCallback viewRestoreCallback, ViewStateCallback viewStateCallback, int mask, Object handler) {
        // Same bits as showDialogWithTitle$default: 1 clears title, 8 clears viewStateCallback.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 8) != 0) {
            viewStateCallback = null;
        }
        showActivityDialogWithTitleAndDismiss(activity, title, message, viewRestoreCallback, viewStateCallback);
    }

    public static final void showActivityDialogWithMessage(FragmentActivity activity, String message, ViewRestoreCallback viewRestoreCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        manager.showMessageDialog(supportFragmentManager, message, viewRestoreCallback);
    }

    public static final void showActivityDialogWithCallback(FragmentActivity activity, ViewRestoreCallback viewRestoreCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // The retry dialog's callback is passed on as given, so what a retry does is up to the
        // caller.
        manager.showRetryDialog(supportFragmentManager, viewRestoreCallback);
    }

    public static final void showActivityErrorResultDialog(final FragmentActivity activity, long delay, final ViewRestoreCallback viewRestoreCallback) {
        // A delay of exactly zero shows the dialog at once; any other value, negative included,
        // goes to ThrottleKt.runDelayed.
        if (delay == 0) {
            DialogManager manager = DialogManager.instance;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
            manager.showErrorResultDialog(supportFragmentManager, viewRestoreCallback);
            return;
        }
        // Shows the same dialog once the delay has passed.
        final class ShowErrorResultDialog extends Lambda implements Function0 {
            /**
             * super(0) declares a lambda taking no arguments, matching Function0.
             */
            ShowErrorResultDialog() {
                super(0);
            }

            @Override
            public Object invoke() {
                show();
                return Unit.INSTANCE;
            }

            public final void show() {
                DialogManager manager = DialogManager.instance;
                // The support manager is read when the delayed call runs, not when it was
                // scheduled; the activity and callback are captured by this local class.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
                manager.showErrorResultDialog(supportFragmentManager, viewRestoreCallback);
            }
        }
        // The method returns right after scheduling; the dialog appears only when runDelayed
        // invokes the lambda.
        ThrottleKt.runDelayed(new ShowErrorResultDialog(), delay);
    }

    public static void showActivityErrorResultDialog$default(FragmentActivity activity, long delay, ViewRestoreCallback viewRestoreCallback, int mask, Object handler) {
        // Bit 1 sets the delay to 0, which shows the dialog immediately; bit 2 drops the callback.
        // Mask 3 therefore shows the error dialog now with a null callback.
        if ((mask & 1) != 0) {
            delay = 0;
        }
        if ((mask & 2) != 0) {
            viewRestoreCallback = null;
        }
        showActivityErrorResultDialog(activity, delay, viewRestoreCallback);
    }

    /**
     * Shows the gradient loading dialog in the child fragment manager.
     */
    public static final void showDialog(Fragment fragment) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        // hideDialog passes this same child manager to dismissLoadingDialog.
        manager.showGradientLoadingDialog(childFragmentManager);
    }

    public static final void showErrorDialog(Fragment fragment, String message) {
        DialogManager manager = DialogManager.instance;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
        // Unlike showActivityDialogAndFinish, no callback is passed; the defaulted callback slot
        // is left to DialogManager.
        DialogManager.showUnavailableDialog(manager, childFragmentManager, message, null, 4, null);
    }

    public static final void showActivityErrorDialog(FragmentActivity activity, String message) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // Mask 4 marks the null third argument as defaulted, as in showErrorDialog.
        DialogManager.showUnavailableDialog(manager, supportFragmentManager, message, null, 4, null);
    }

    public static final void showActivityDialog(FragmentActivity activity) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        // Shows the gradient loading dialog in the support fragment manager.
        manager.showGradientLoadingDialog(supportFragmentManager);
    }

    public static final void showActivitySessionExpiredDialog(FragmentActivity activity, ViewRestoreCallback viewRestoreCallback) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        manager.showSessionExpiredDialog(supportFragmentManager, viewRestoreCallback);
    }

    public static final void showActivitySuccessResultDialog(final FragmentActivity activity, long delay, final ViewRestoreCallback viewRestoreCallback) {
        // Same scheduling rule as showActivityErrorResultDialog: zero shows now, anything else
        // defers through runDelayed.
        if (delay == 0) {
            DialogManager manager = DialogManager.instance;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
            manager.showSuccessResultDialog(supportFragmentManager, viewRestoreCallback);
            return;
        }
        // Shows the same dialog once the delay has passed.
        final class ShowSuccessResultDialog extends Lambda implements Function0 {
            ShowSuccessResultDialog() {
                super(0);
            }

            @Override
            public Object invoke() {
                show();
                return Unit.INSTANCE;
            }

            public final void show() {
                DialogManager manager = DialogManager.instance;
                // Looked up at run time, so the dialog goes into the activity's support manager as
                // it stands when the delay ends.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
                manager.showSuccessResultDialog(supportFragmentManager, viewRestoreCallback);
            }
        }
        ThrottleKt.runDelayed(new ShowSuccessResultDialog(), delay);
    }

    public static void showActivitySuccessResultDialog$default(FragmentActivity activity, long delay, ViewRestoreCallback viewRestoreCallback, int mask, Object handler) {
        // Bit 1 forces an immediate show and bit 2 a null callback, as in the error variant.
        if ((mask & 1) != 0) {
            delay = 0;
        }
        if ((mask & 2) != 0) {
            viewRestoreCallback = null;
        }
        showActivitySuccessResultDialog(activity, delay, viewRestoreCallback);
    }

    /**
     * Returns Unit.INSTANCE after dismissing. When getContext() is null, it touches nothing and returns null.
     */
    public static final Unit dismissIfShowing(Fragment fragment) {
        Unit unit;
        // getContext() is null while the fragment is not attached; only an attached fragment gets
        // its dialogs dismissed.
        if (fragment.getContext() != null) {
            DialogManager manager = DialogManager.instance;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "this.childFragmentManager");
            // dismissDialogs takes no fragment manager, so which dialogs close is decided inside
            // DialogManager rather than by this fragment.
            manager.dismissDialogs();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    /**
     * Dismisses the tracked dialogs with no precondition check.
     */
    public static final void dismissActivityDialog(FragmentActivity activity) {
        DialogManager manager = DialogManager.instance;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "this.supportFragmentManager");
        manager.dismissDialogs();
    }
}
