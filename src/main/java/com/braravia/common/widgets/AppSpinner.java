/*
 * Spinner subclass that adds no behaviour. Each constructor forwards to AppCompatSpinner and then
 * calls setup and, in the attribute-taking constructors, readAttributes. Both hooks have empty
 * bodies.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class AppSpinner extends AppCompatSpinner {

    public AppSpinner(Context context) {
        super(context);
        setup(context, null);
    }

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, 0, 0);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, defStyleAttr, 0);
    }

    /**
     * Code added here would run before readAttributes in the attribute-taking constructors.
     */
    private void setup(Context context, AttributeSet attrs) {
        // Do nothing here.
    }

    private void readAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        // Do nothing here.
    }

}
