/*
 * Loading indicator that keeps LoadingDialog's type but inflates a gradient layout. Factory
 * creates a non-cancelable instance through the static Creator. onCreateView gives the dialog
 * window a transparent background, no title bar and no dismissal on outside touch before inflating
 * the layout. Because the class extends LoadingDialog, DialogManager's instanceof LoadingDialog
 * checks and dismissals also find it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;

import th.co.braravia.android.numobile.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GradientLoadingDialog extends LoadingDialog {
    private HashMap cachedViews2;
    /**
     * Factory.create uses this creator. It is separate from LoadingDialog.factory so that the
     * result is a GradientLoadingDialog.
     */
    public static final Creator factory2 = new Creator((DefaultConstructorMarker)null);

    private final void setupViews(View view) {
    }

    private final void setupListeners() {
    }


    @Override
    public void onDestroyView() {
        // super.onDestroyView() already reaches this class's clearCachedViews through dynamic dispatch. As a
        // result cachedViews2 is cleared twice, and the parent's cachedViews is cleared by neither
        // call.
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView is overridden in full without calling super, so the parent's dialog_loading
        // layout is never inflated for this class.
        Dialog dialog = this.requireDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if(window != null) {
            // android.R.color.transparent
            window.setBackgroundDrawableResource(17170445);
        }

        dialog = this.requireDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window2 = dialog.getWindow();
        if(window2 != null) {
            // Window.FEATURE_NO_TITLE
            window2.requestFeature(1);
        }

        // Together with setCancelable(false) from the Creator, this keeps the dialog open until
        // code dismisses it.
        this.requireDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.dialog_loading_gradient, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupViews(view);
        this.setupListeners();
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this.cachedViews2;
        if(cache != null) {
            cache.clear();
        }
    }

    public static final class Factory {
        public final GradientLoadingDialog create() {
            // Always passes false, so every dialog built this way is non-cancelable.
            return GradientLoadingDialog.factory2.newInstance(false);
        }
    }

    public static final class Creator {
        private final GradientLoadingDialog newInstance(boolean isCancelable) {
            GradientLoadingDialog dialog = new GradientLoadingDialog();
            dialog.setCancelable(isCancelable);
            return dialog;
        }

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

    }


}
