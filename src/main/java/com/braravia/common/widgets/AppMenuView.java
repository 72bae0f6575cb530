/*
 * Compound view that shows an icon and a title, inflated from the widget_menu layout on top of
 * BaseViewGroup. The overrides split its setup into choosing the layout, finding the two views,
 * reading the menuIcon and menuTitle attributes, and binding the values to the views. initData
 * uses both the views and the attribute values, so it relies on the other steps having run first.
 * The public setters update the stored value and the view together.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravia.library.base.view.BaseViewGroup;

import th.co.braravia.android.numobile.R;
import app.resources.ResourceIds;

public class AppMenuView extends BaseViewGroup {

    // Icon.
    private AppCompatImageView iconView;
    private int iconRes;

    // Title.
    private AppCompatTextView titleView;
    private String title;

    public AppMenuView(Context context) {
        super(context);
    }

    public AppMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onInitViews() {
        this.iconView = findViewById(ResourceIds.menu_icon);
        this.titleView = findViewById(ResourceIds.menu_tv_title);
    }

    @Override
    protected void onReadAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppMenuView, defStyleAttr, 0);
        // -1 is stored when no menuIcon attribute is set, and initData passes that value on
        // unchanged.
        this.iconRes = a.getResourceId(R.styleable.AppMenuView_menuIcon, -1);
        this.title = a.getString(R.styleable.AppMenuView_menuTitle);
        a.recycle();
    }

    @Override
    protected void initData() {
        // Copies the attribute values read in onReadAttributes into the views found in
        // onInitViews.
        this.iconView.setImageResource(this.iconRes);
        this.titleView.setText(this.title);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_menu;
    }

    // üëá APIs.
    //----------------------------------------------------------------------------------------------
    public void setIconRes(int iconRes) {
        // The field and the view are updated together; the setters need onInitViews to have run,
        // since the view references are null until then.
        this.iconRes = iconRes;
        this.iconView.setImageResource(this.iconRes);
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(this.title);
    }

}
