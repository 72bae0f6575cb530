/*
 * ViewPager whose touch paging can be switched off. While swipeLocked is set, both touch hooks
 * return false, so the pager neither takes gestures from its pages nor drags them; once it is
 * cleared, both hooks defer to ViewPager.
 */
package com.braravia.library.base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NonSwipeViewPager extends ViewPager {

    private boolean swipeLocked;

    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setSwipeLocked(boolean locked) {
        this.swipeLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves the whole gesture to the child views.
        return swipeLocked ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeLocked ? false : super.onTouchEvent(event);
    }

}
