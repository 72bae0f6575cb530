/*
 * Two-label switch made of an off label, an on label and a Switch from the widget_switch layout.
 * Tapping a label sets the Switch. The Switch's internal change listener then restyles the labels:
 * the active side gets the white color and extra large font, and the other side the secondary
 * color and regular font. The listener then forwards the change to any listener set from outside.
 * initData sets the label texts, installs that internal listener and styles the labels for the
 * current checked state, so the labels are correct before any change happens.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravia.library.base.view.BaseViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.resources.ColorResources;
import app.resources.FontRes;
import th.co.braravia.android.numobile.R;
import app.resources.ResourceIds;

public class AppSwitch extends BaseViewGroup {

    private AppCompatTextView tvOff;
    private AppCompatTextView tvOn;
    private Switch switchValue;
    private String textOff;
    private String textOn;
    /**
     * Optional outside listener; it is called after the labels are restyled and is skipped while
     * null.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public AppSwitch(Context context) {
        super(context);
    }

    public AppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void onClick(View view) {
        // Compares by identity with the two stored labels; clicks from any other view change
        // nothing.
        if (view == this.tvOff) {
            // CompoundButton only notifies when the value actually changes, so tapping the already
            // active label neither restyles nor calls the outside listener.
            this.switchValue.setChecked(false);
        } else if (view == this.tvOn) {
            this.switchValue.setChecked(true);
        }
    }

    private void updateLabels(boolean isOn) {
        // Exactly one label gets the active style: the on label when isOn is true, the off label
        // otherwise.
        if (isOn) {
            this.applyActiveStyle(this.tvOn);
            this.applyInactiveStyle(this.tvOff);
        } else {
            this.applyInactiveStyle(this.tvOn);
            this.applyActiveStyle(this.tvOff);
        }
    }

    private void applyActiveStyle(AppCompatTextView textView) {
        final Context context = this.getContext();
        textView.setTextColor(ContextCompat.getColor(context, ColorResources.text_primary_white));
        textView.setTypeface(ResourcesCompat.getFont(context, FontRes.font_application_extra_large));
    }

    private void applyInactiveStyle(AppCompatTextView textView) {
        final Context context = this.getContext();
        textView.setTextColor(ContextCompat.getColor(context, ColorResources.text_secondary_white));
        textView.setTypeface(ResourcesCompat.getFont(context, FontRes.font_application));
    }

    @Override
    protected void onInitViews() {
        this.tvOff = findViewById(ResourceIds.switch_tv_off);
        this.tvOn = findViewById(ResourceIds.switch_tv_on);
        this.switchValue = findViewById(ResourceIds.switch_value);

        // Views and listeners.
        this.tvOff.setOnClickListener(this.inflateLayout());
        this.tvOn.setOnClickListener(this.inflateLayout());
    }

    @Override
    protected void onReadAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.AppSwitch, defStyleAttr, 0);
        this.textOn = a.getString(R.styleable.AppSwitch_switchTextOn);
        this.textOff = a.getString(R.styleable.AppSwitch_switchTextOff);
        a.recycle();
    }

    @Override
    protected void initData() {
        this.tvOff.setText(this.textOff);
        this.tvOn.setText(this.textOn);
        // The Switch keeps this internal listener for its whole life; outside listeners are stored
        // separately and called from inside it.
        this.switchValue.setOnCheckedChangeListener(this.getListener());
        // Styles the labels for the starting state, since the listener fires only on later
        // changes.
        this.updateLabels(this.switchValue.isChecked());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_switch;
    }

    public void setChecked(boolean status) {
        // Goes through the Switch, so a real change restyles the labels and reaches the outside
        // listener, while setting the current value again does neither.
        this.switchValue.setChecked(status);
    }

    private View.OnClickListener inflateLayout() {
        return this::onClick;
    }

    private CompoundButton.OnCheckedChangeListener getListener() {
        // Restyles the labels first, then passes the same button and value to the outside
        // listener.
        return (CompoundButton buttonView, boolean isChecked) -> {
            updateLabels(isChecked);
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        };
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only stores the listener; the Switch keeps its internal listener, which calls this one.
        this.checkedChangeListener = listener;
    }

}
