/*
 * Checkbox that applies the shared text sizing at construction and adds one call to toggle
 * editability. Unlike AppButton, setup runs before readAttributes, and readAttributes has an empty
 * body.
 */
package com.braravia.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.text.TextSizeHelper;

public class AppCheckBox extends AppCompatCheckBox {

    public AppCheckBox(Context context) {
        super(context);
        setup(context, null);
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, 0, 0);
    }

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, defStyleAttr, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setup(Context context, AttributeSet attrs) {
        TextSizeHelper.adjustTextSize(this);
    }

    private void readAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
    }

    // üëá APIs.
    //----------------------------------------------------------------------------------------------
    public void setEditable(boolean editable) {
        // All four flags get the same value, so with false the box can neither be toggled by touch
        // nor take focus, and true restores all four.
        this.setEnabled(editable);
        this.setFocusable(editable);
        this.setFocusableInTouchMode(editable);
        this.setClickable(editable);
    }

}
