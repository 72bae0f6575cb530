/*
 * A WebView that takes part in nested scrolling as a child, so a scrolling parent can take part of
 * each vertical drag. onTouchEvent drives the protocol: down starts a vertical nested scroll, each
 * move offers the delta to the parent before and after the WebView scrolls, and up or cancel stops
 * it. The nested-scrolling overrides forward to one NestedScrollingChildHelper, and the two int
 * arrays are reused across moves to receive consumed distances and window offsets.
 */
package com.braravia.library.base.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NestedWebView extends WebView implements NestedScrollingChild {

    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Raw y of the previous event, corrected for window shifts, from which each move's delta is
     * computed.
     */
    private int lastTouchY;
    /**
     * Sum of the window offsets the parent reported during the current gesture; it is added to
     * each event so the WebView sees coordinates as if the view had not moved.
     */
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null, 0, 6, null);
    }

    public NestedWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * mask picks defaults: bit 2 drops the attribute set and bit 4 forces defStyleAttr to 0. The
     * one-argument constructor passes 6 and so ends in (context, null, 0); the two-argument one
     * passes 4 and keeps its attribute set. The marker is unused.
     */
    public NestedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public NestedWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Works on a copy so that offsetting its location never changes the caller's event; the
        // copy is recycled before returning.
        MotionEvent event = MotionEvent.obtain(motionEvent);

        boolean handled = false;
        switch (event.getActionMasked()) {
            // Each new gesture starts with no accumulated offset.
            case MotionEvent.ACTION_DOWN:
                this.nestedOffsetY = 0;
                break;
        }

        // Read before the accumulated offset is applied, so deltas are taken in raw view
        // coordinates.
        int y = (int) event.getY();
        event.offsetLocation(0.0f, (float) this.nestedOffsetY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handled = super.onTouchEvent(event);
                this.lastTouchY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            // Up and cancel both end the nested scroll.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastTouchY 500 and y 480 give deltaY 20; if the parent consumes 8 in
                // the pre-scroll, 12 remains and is later reported to the parent as unconsumed.
                int deltaY = this.lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                    deltaY -= this.scrollConsumed[1];
                    // The parent shifted the view by scrollOffset[1], so the reference point and
                    // the copy are moved by the same amount, keeping the next delta from counting
                    // that shift as finger movement.
                    this.lastTouchY = y - this.scrollOffset[1];
                    event.offsetLocation(0.0f, (float) (-this.scrollOffset[1]));
                    this.nestedOffsetY += this.scrollOffset[1];
                }
                handled = super.onTouchEvent(event);
                // If the parent moves the view again after the WebView scrolls, the new offset is
                // added to the copy, the running total and the reference point.
                if (dispatchNestedScroll(0, this.scrollOffset[1], 0, deltaY, this.scrollOffset)) {
                    event.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                    this.nestedOffsetY += this.scrollOffset[1];
                    this.lastTouchY -= this.scrollOffset[1];
                    break;
                }
                break;
        }

        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }

}
