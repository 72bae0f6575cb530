/*
 * Stands in for PushDownAnim (thekhaeng, com.thekhaeng.pushdownanim): a view shrinks while pressed
 * and springs back on release; its click goes through unchanged.
 */
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim {
    /** The scale is a factor of the view's size. */
    public static final int MODE_SCALE = 0;
    /** The scale is a fixed inset in dp, whatever the view's size. */
    public static final int MODE_STATIC_DP = 1;
    public static final float DEFAULT_PUSH_SCALE = 0.97f;
    private static final long DURATION_PUSH = 50L;
    private static final long DURATION_RELEASE = 125L;

    private final View view;
    private int mode = MODE_SCALE;
    private float scale = DEFAULT_PUSH_SCALE;

    @SuppressLint("ClickableViewAccessibility")
    private PushDownAnim(View view) {
        this.view = view;
        view.setClickable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN && v.isEnabled()) {
                    animateTo(pushedScale(), DURATION_PUSH);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animateTo(1f, DURATION_RELEASE);
                }
                // the view's own touch handling still runs, so its click listener fires
                return false;
            }
        });
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    public static PushDownAnimList setPushDownAnimTo(View... views) {
        return new PushDownAnimList(views);
    }

    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    private float pushedScale() {
        if (mode == MODE_STATIC_DP) {
            float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scale,
                    view.getResources().getDisplayMetrics());
            int size = Math.max(view.getWidth(), view.getHeight());
            return size > 0 ? Math.max(0f, (size - 2 * inset) / size) : 1f;
        }
        return scale;
    }

    private void animateTo(float value, long duration) {
        view.animate().cancel();
        view.animate().scaleX(value).scaleY(value).setDuration(duration).start();
    }
}
