/*
 * Base non-cancelable loading dialog with a transparent, title-less window that ignores outside
 * touches. Factory.create builds instances through the static Creator. GradientLoadingDialog
 * extends this class with its own layout, and DialogManager detects both kinds with instanceof
 * LoadingDialog when deciding whether to show or dismiss one.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import th.co.braravia.android.numobile.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LoadingDialog extends DialogFragment {
    private HashMap cachedViews;
    public static final LoadingDialog.Creator factory = new LoadingDialog.Creator((DefaultConstructorMarker)null);

    private void setupViews(View view) {
       }

    private void setupListeners() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireDialog throws if the fragment has no dialog yet. getWindow may still return null,
        // hence the null checks before each window call.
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

        // Outside touches do not dismiss the dialog, and the back key is governed by
        // setCancelable(false) from the Creator.
        this.requireDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.dialog_loading, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupViews(view);
        this.setupListeners();
    }

    /**
     * This method is public and non-final so a subclass can override it; onDestroyView calls it
     * after the view is torn down.
     */
    public void clearCachedViews() {
        HashMap cache = this.cachedViews;
        if(cache != null) {
            cache.clear();
        }
    }

    public static final class Factory {
        public final LoadingDialog create() {
            return LoadingDialog.factory.newInstance(false);
        }
    }

    public static final class Creator {
        /**
         * Although private, this is reachable from Factory because nested classes of the same
         * outer class share private access.
         */
        private final LoadingDialog newInstance(boolean isCancelable) {
            LoadingDialog dialog = new LoadingDialog();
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
