/*
 * Singleton that creates and tracks the app's alert and loading dialogs. Public show methods
 * either hand a small action object to the throttle helper, keyed by a per-kind tag, or build the
 * dialog inline. Alert paths other than showDialog first look for an attached fragment under their
 * tag, and the loading paths ask hasLoadingDialog instead. Every path then calls dismissDialogs
 * (the loading paths skip it), shows the new DialogFragment and records it in the static
 * currentDialog or loadingDialog field. Those two static fields are the shared state that the
 * dismiss methods later clear. The static getters and setters let the action classes read the tags
 * and update the fields.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collection;
import java.util.Iterator;

import app.resources.StringIds;
import app.view.callbacks.ViewRestoreCallback;
import app.view.callbacks.ViewStateCallback;
import com.braravia.library.extension.ThrottleKt;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class DialogManager {
    /**
     * These tag strings name each dialog kind in the FragmentManager and also serve as keys for
     * the throttle helper; the static block below assigns them.
     */
    private static String dialogTag;

    private static String loadingDialogTag;

    private static String unavailableDialogTag;

    private static String errorResultDialogTag;

    private static String successResultDialogTag;

    private static String messageDialogTag;

    private static String sessionDialogTag;

    private static String retryDialogTag;

    private static String portOutDialogTag;

    /**
     * Every action class goes through this single instance; the private constructor means no other
     * instance is created.
     */
    public static final DialogManager instance;
    /**
     * The last alert shown by any path. It is static, so it is shared across all FragmentManagers
     * and screens that use the manager.
     */
    private static DialogFragment currentDialog;
    /**
     * The last loading dialog shown by LoadingDialogAction or GradientLoadingDialogAction,
     * recorded through setLoadingDialog.
     */
    private static DialogFragment loadingDialog;
    static {
        dialogTag = "tag_dialog";
        loadingDialogTag = "tag_loading_dialog";
        unavailableDialogTag = "tag_unavailable_dialog";
        errorResultDialogTag = "tag_error_result_dialog";
        successResultDialogTag = "tag_error_result_dialog";
        messageDialogTag = "tag_message_dialog";
        sessionDialogTag = "tag_session_dialog";
        retryDialogTag = "tag_retry_dialog";
        portOutDialogTag = "tag_port_out_dialog";

        instance = new DialogManager();
        dialogTag = "tag_dialog";
        loadingDialogTag = "tag_loading_dialog";
        unavailableDialogTag = "tag_unavailable_dialog";
        errorResultDialogTag = "tag_error_result_dialog";
        successResultDialogTag = "tag_error_result_dialog";
        messageDialogTag = "tag_message_dialog";
        sessionDialogTag = "tag_session_dialog";
        retryDialogTag = "tag_retry_dialog";
        portOutDialogTag = "tag_port_out_dialog";
    }


    private DialogManager() {
    }



    /**
     * Dismisses the tracked alert, then the tracked loading dialog. A field is cleared only when
     * isAdded() returns true; otherwise the reference is kept. An exception in the first branch skips
     * the second, and any exception goes to Timber.e.
     */
    public final void dismissDialogs() {
        try {
            if(currentDialog != null && currentDialog.isAdded()) {
                DialogFragment dialog = currentDialog;
                if(dialog != null) {
                    dialog.dismiss();
                }
                currentDialog = null;
            }
            if(loadingDialog != null && loadingDialog.isAdded()) {
                DialogFragment dialog2 = loadingDialog;
                if(dialog2 != null) {
                    dialog2.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Calls dismissAllowingStateLoss() on every LoadingDialog in the manager, including GradientLoadingDialog instances,
     * since that class extends LoadingDialog. The loadingDialog field is cleared only if at least
     * one is found, so an empty fragment list changes nothing.
     */
    public final void dismissLoadingDialog(FragmentManager fragmentManager) {
        Collection fragmentList = fragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragmentList, "manager.fragments");
        Iterator fragment = fragmentList.iterator();

        while(fragment.hasNext()) {
            Fragment dialog = (Fragment)fragment.next();
            if(dialog instanceof LoadingDialog) {
                ((LoadingDialog) dialog).dismissAllowingStateLoss();
                loadingDialog = (DialogFragment) null;
            }
        }
    }

    public final void showDialog(
            FragmentManager fragmentManager,
            String title,
            String message,
            int positiveBtnText,
            int negativeBtnText,
            ViewRestoreCallback positiveCallback,
            ViewStateCallback negativeCallback) {
        // The tracked alert and loading dialog are closed first, so this dialog replaces them.
        // Unlike the other alert paths, there is no duplicate check by tag here.
        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder alert = new AlertDialogFragment.Builder();
            // This is the only path that sets type 3 and adds a negative button; the other alerts
            // set type 2 with a positive button only.
            alert.setType(3);
            // Title and message are optional, and a null simply skips the matching setter call.
            if (title != null) {
                alert.setTitle(title);
            }

            if (message != null) alert.setMessage(message);
            alert.setPositiveButton(positiveBtnText, positiveCallback);
            alert.setNegativeButton(negativeBtnText, negativeCallback);


            DialogFragment dialog = alert.build();
            dialog.show(fragmentManager, dialogTag);

            // This is recorded only after show returns. If building or showing throws,
            // currentDialog keeps whatever dismissDialogs left in it.
            currentDialog = dialog;
        }catch (Exception ex){
            Timber.e(ex);
        }

    }

/**
 * Bridge that applies default button texts from a bit mask before delegating. Bit 8 replaces
 * positiveBtnText with StringIds.ok, and bit 16 replaces negativeBtnText with StringIds.cancel.
 * For example, mask 24 uses both defaults, while mask 8 keeps the given negative text.
 */
public static void showDialog(DialogManager instance, FragmentManager fragmentManager, String title, String message, int positiveBtnText, int negativeBtnText, ViewRestoreCallback positiveCallback, ViewStateCallback negativeCallback, int mask, Object marker) {
        instance.showDialog(fragmentManager, title, message, (mask & 8) != 0 ? StringIds.ok : positiveBtnText, (mask & 16) != 0 ? StringIds.cancel : negativeBtnText, positiveCallback, negativeCallback);
    }

    public final void showCustomMessageDialog(
            FragmentManager fragmentManager,
            String message,
            String buttonText,
            ViewRestoreCallback callback) {
        // This is keyed by successResultDialogTag, so it shares its throttle key with
        // showMessageDialog and showSuccessResultDialog. The dialog appears only when the helper
        // invokes the action.
        ThrottleKt.throttle$default(successResultDialogTag, 0L, new CustomMessageDialogAction(fragmentManager, message, buttonText, callback), 2, null);
    }

    public final void showMessageDialog(
            FragmentManager fragmentManager,
            String message,
            ViewRestoreCallback callback) {
        ThrottleKt.throttle$default(successResultDialogTag, 0L, new MessageDialogAction(fragmentManager, message, callback), 2, null);
    }

    public final void showErrorResultDialog(
            FragmentManager fragmentManager,
            ViewRestoreCallback callback) {
        // The dialog is built in AlertErrorResultAction.execute when the throttle helper runs it,
        // not during this call.
        ThrottleKt.throttle$default(errorResultDialogTag, 0L, new AlertErrorResultAction(fragmentManager, callback), 2, null);
    }

    public final void showUnavailableDialog(
            FragmentManager fragmentManager,
            String message,
            ViewRestoreCallback callback) {
        // A null message makes UnavailableDialogAction fall back to the stock service-unavailable
        // text.
        ThrottleKt.throttle$default(unavailableDialogTag, 0L, new UnavailableDialogAction(fragmentManager, message, callback), 2, null);
    }

public static void showUnavailableDialog(DialogManager instance, FragmentManager fragmentManager, String message, ViewRestoreCallback callback, int mask, Object marker) {
        // Bit 2 forces the message to null and bit 4 forces the callback to null. Mask 6 therefore
        // shows the stock text with a null callback.
        instance.showUnavailableDialog(fragmentManager, (mask & 2) != 0 ? (String) null : message, (mask & 4) != 0 ? (ViewRestoreCallback) null : callback);
    }

    public final void showSessionExpiredDialog(
            FragmentManager fragmentManager,
            ViewRestoreCallback callback) {
        // SessionExpiredDialogAction checks and shows under the same sessionDialogTag used as the
        // throttle key here, so an attached session dialog blocks repeats.
        ThrottleKt.throttle$default(sessionDialogTag, 0L, new SessionExpiredDialogAction(fragmentManager, callback), 2, null);
    }

    public final boolean canShowDialog(
            FragmentManager fragmentManager) {
        // Returns false once the FragmentManager has saved its state, when committing a show would
        // throw. Callers use the result only to decide whether to run the duplicate lookup.
        return !fragmentManager.isStateSaved();
    }

    public final boolean hasLoadingDialog(FragmentManager fragmentManager) {
        // Scans the attached fragments and returns true at the first LoadingDialog, which includes
        // a GradientLoadingDialog since it is a subclass. An empty list returns false, and the tag
        // is never consulted.
        Collection fragmentList = fragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragmentList, "manager.fragments");
        Iterator iterator = fragmentList.iterator();

        Fragment fragment;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            fragment = (Fragment)iterator.next();
        } while(!(fragment instanceof LoadingDialog));

        return true;
    }

    public final void showLoadingDialog(FragmentManager fragmentManager) {
        // Both loading variants use loadingDialogTag as their throttle key. Also, hasLoadingDialog
        // stops either variant while one of them is attached.
        ThrottleKt.throttle$default(loadingDialogTag, 0L, new LoadingDialogAction(fragmentManager), 2, null);
    }

    public final void showGradientLoadingDialog(FragmentManager fragmentManager) {
        ThrottleKt.throttle$default(loadingDialogTag, 0L, new GradientLoadingDialogAction(fragmentManager), 2, null);
    }

    public final void showSuccessResultDialog(
            FragmentManager fragmentManager,
            ViewRestoreCallback callback) {
        ThrottleKt.throttle$default(successResultDialogTag, 0L, new SuccessResultDialogAction(fragmentManager, callback), 2, null);
    }

    public final void showPortOutDialog(
            FragmentManager fragmentManager,
            String message,
            ViewRestoreCallback callback) {
        // The duplicate check looks up portOutDialogTag, the same tag the dialog below is shown
        // under. An attached port-out dialog therefore stops a second one.
        Object tag = portOutDialogTag;
        if(canShowDialog(fragmentManager)) {
            Fragment people = fragmentManager.findFragmentByTag((String)tag);
            if(people != null) {
                return;
            }
        }
        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder alert = new AlertDialogFragment.Builder();
            alert.setMessage(message);
            alert.setType(2);
            // The single button uses the port-out back label, and the caller's message is passed
            // through unchanged.
            alert.setPositiveButton(StringIds.port_out_dialog_back_button, callback);
            tag = portOutDialogTag;
            DialogFragment dialog = alert.build();
            dialog.show(fragmentManager, (String)tag);
            currentDialog = dialog;
        }catch (Exception ex){
            Timber.e(ex);
        }
    }

    public final void showRetryDialog(FragmentManager fragmentManager, ViewRestoreCallback callback) {
        Object tag = retryDialogTag;
        // Unlike the throttled paths, this method and showPortOutDialog build and show the dialog
        // at once, on the calling thread.
        if(canShowDialog(fragmentManager)) {
            Fragment people = fragmentManager.findFragmentByTag((String)tag);
            if(people != null) {
                return;
            }
        }
        DialogManager.instance.dismissDialogs();
        try {
            AlertDialogFragment.Builder alert = new AlertDialogFragment.Builder();
            // The retry dialog reuses the service-unavailable text, and its only button carries
            // the retry label and the callback.
            alert.setMessage(StringIds.alert_service_unavailable);
            alert.setType(2);
            alert.setPositiveButton(StringIds.retry, callback);
            DialogFragment dialog = alert.build();
            dialog.show(fragmentManager, (String) tag);
            currentDialog = dialog;
        }catch (Exception ex){
            Timber.e(ex);
        }
    }

    /**
     * These getters ignore their argument and return the static tag. They take the manager only to
     * match the call shape the action classes use.
     */
    public static final String getErrorResultDialogTag(
            DialogManager manager) {
        return errorResultDialogTag;
    }

    public static final String getLoadingDialogTag(DialogManager manager) {
        return loadingDialogTag;
    }

    public static final String getMessageDialogTag(DialogManager manager) {
        return messageDialogTag;
    }

    public static final String getSessionDialogTag(DialogManager manager) {
        return sessionDialogTag;
    }

    public static final String getSuccessResultDialogTag(DialogManager manager) {
        return successResultDialogTag;
    }

    public static final String getUnavailableDialogTag(DialogManager manager) {
        return unavailableDialogTag;
    }

    /**
     * The action classes call these setters to record the dialog they just showed, so the dismiss
     * methods can close it later; passing null just clears the field.
     */
    public static final void setCurrentDialog(DialogManager manager, DialogFragment dialog) {
        currentDialog = dialog;
    }

    public static final void setLoadingDialog(DialogManager manager, DialogFragment dialog) {
        loadingDialog = dialog;
    }
}
