/*
 * Button that applies shared text sizing and a push-down touch animation, and offers two preset
 * looks. The attribute-taking constructors read an optional pushDownScale attribute before setup.
 * That order matters because setup hands the scale to PushDownAnim once. The context-only
 * constructor skips the read, so its scale stays at the field default. applyGradientStyle and
 * applyInactiveStyle each set text color, font and background together, so calling one fully
 * replaces the look set by the other.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.resources.ColorResources;
import app.resources.DrawableRes;
import app.resources.FontRes;
import th.co.braravia.android.numobile.R;
import app.text.TextSizeHelper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.thekhaeng.pushdownanim.PushDownAnim;

public class AppButton extends AppCompatButton {

    /**
     * Kept when no pushDownScale attribute is present; it must hold its final value before setup
     * runs.
     */
    private float pushDownScale = 2.0f;

    public AppButton(Context context) {
        super(context);
        setup(context, null);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, 0, 0);

        // Behaviour override.
        setup(context, attrs);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Data and components preparation.
        readAttributes(attrs, defStyleAttr, 0);

        // Behaviour override.
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        TextSizeHelper.adjustTextSize(this);

        // The float is passed by value here, so changing pushDownScale after construction does not
        // affect the animation.
        PushDownAnim.setPushDownAnimTo(this).setScale(1, pushDownScale);
    }

    private void readAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppButtonView, defStyleAttr, 0);
        // hasValue guards the read, so an unset attribute leaves the field default of 2.0f in
        // place rather than the 0.97f fallback.
        if (a.hasValue(R.styleable.AppButtonView_pushDownScale)) {
            pushDownScale = a.getFloat(R.styleable.AppButtonView_pushDownScale, 0.97f);
        }
        // Returns the TypedArray to the system for reuse; it must not be read after this.
        a.recycle();
    }

    // ðŸ‘‡ APIs.
    //----------------------------------------------------------------------------------------------
    public void applyGradientStyle() {
        // Color, font and background are all set so that no part of an earlier applyInactiveStyle
        // call remains.
        this.setTextColor(ContextCompat.getColor(getContext(), ColorResources.text_primary_black));
        this.setTypeface(ResourcesCompat.getFont(getContext(), FontRes.font_application_extra_large));
        this.setBackgroundResource(DrawableRes.selector_button_gradient);
    }

    public void applyInactiveStyle() {
        // Mirrors applyGradientStyle with the white text color, the regular font and the inactive
        // background.
        this.setTextColor(ContextCompat.getColor(getContext(), ColorResources.text_primary_white));
        this.setTypeface(ResourcesCompat.getFont(getContext(), FontRes.font_application));
        this.setBackgroundResource(DrawableRes.selector_button_inactive);
    }

}
