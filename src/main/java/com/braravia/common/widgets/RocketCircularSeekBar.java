package com.braravia.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * Usage gauge of the home tab: a seek bar whose progress is the remaining percentage and whose
 * pointer (thumb) is the drawable given by setPointerDrawable.
 */
public class RocketCircularSeekBar extends AppCompatSeekBar {

    public RocketCircularSeekBar(Context context) {
        super(context);
    }

    public RocketCircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RocketCircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPointerDrawable(int drawableRes) {
        this.setThumb(ContextCompat.getDrawable(getContext(), drawableRes));
    }

}
