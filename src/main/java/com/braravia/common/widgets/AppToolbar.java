/*
 * Replaces the stock Toolbar title and navigation with a custom layout inflated into the toolbar
 * itself. Each constructor zeroes the insets and padding, inflates toolbar_simple, binds a title
 * text view and a back image view, and then pushes the stored title into that text view. The two
 * constructors that take attributes first read the title from the toolbarTitle styled attribute.
 * After construction, callers wire the back view with setBackAction, bindViews(FragmentActivity)
 * or setFinishAction, and each call replaces the listener set by the one before.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import th.co.braravia.android.numobile.R;
import app.resources.ResourceIds;

public class AppToolbar extends Toolbar {
    /**
     * Holds the toolbarTitle attribute until applyTitle passes it to setTitle; with the
     * single-argument constructor it stays null, so the title view receives null text.
     */
    private String title;
    private TextView titleView;
    private ImageView backView;

    public AppToolbar(Context context) {
        super(context);
        applyDefaults();
        inflateToolbarLayout();
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before inflateToolbarLayout, because applyTitle reads the field this call
        // fills.
        readStyledTitle(attrs, 0, 0);
        applyDefaults();
        inflateToolbarLayout();
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledTitle(attrs, defStyleAttr, 0);
        applyDefaults();
        inflateToolbarLayout();
    }

    /**
     * Both callers pass 0 for defStyleRes; recycle comes only after getString, because the array
     * must not be read once it is returned.
     */
    private void readStyledTitle(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AppToolbar, defStyleAttr, defStyleRes);
        title = typedArray.getString(R.styleable.AppToolbar_toolbarTitle);
        typedArray.recycle();
    }

    /**
     * Lookups go through the view returned by inflate, which is this toolbar when a root is given,
     * so both ids are searched across the whole toolbar.
     */
    private void bindViews(final View view) {
        titleView = view.findViewById(ResourceIds.toolbar_tv_title);
        backView = view.findViewById(ResourceIds.toolbar_btn_back);
    }

    private void applyDefaults() {

        // Clearing both absolute and relative insets removes the start gap Toolbar reserves, so
        // the inflated layout can span the full width.
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);

        setPadding(0, 0, 0, 0);
    }

    private void inflateToolbarLayout() {
        View view = ViewGroup.inflate(getContext(), R.layout.toolbar_simple, this);
        bindViews(view);

        // Re-applies the title after binding, because any setTitle call made before titleView
        // existed was dropped.
        applyTitle();
    }

    private void applyTitle() {
        setTitle(title);
    }

    /**
     * Only wires the back action and behaves exactly like setBackAction.
     */
    public void bindViews(final FragmentActivity activity) {
        setBackAction(activity);
    }

    public void setBackAction(final FragmentActivity activity) {
        // Delegates to the activity's onBackPressed, so in AppWebViewActivity a click steps back
        // through web history before leaving the screen.
        backView.setOnClickListener(view -> activity.onBackPressed());
    }

    public void setFinishAction(final FragmentActivity activity) {
        backView.setOnClickListener(view -> {
            // From Lollipop on, finishAfterTransition runs the exit transition before finishing;
            // older versions just finish.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.finishAfterTransition();
            } else {
                activity.finish();
            }
        });
    }

    // Also takes Kotlin's `toolbar.title = ...`; runs from the super constructor before titleView is bound.
    @Override
    public void setTitle(CharSequence title) {
        // Until bindViews runs, titles are ignored rather than stored.
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

}
