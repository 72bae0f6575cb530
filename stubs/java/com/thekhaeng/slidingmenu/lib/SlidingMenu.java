/*
 * Stands in for SlidingMenu (thekhaeng's com.thekhaeng.slidingmenu.lib): a side menu behind an
 * activity's content. The content slides right by the menu's width to show it, by toggle or by a
 * drag (from the left margin in TOUCHMODE_MARGIN, anywhere in TOUCHMODE_FULLSCREEN); a tap on the
 * shifted content closes it.
 */
package com.thekhaeng.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    private static final long DURATION = 250L;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private int behindWidth = -1;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int marginThreshold;
    private boolean open;
    private boolean slidingEnabled = true;
    private boolean dragging;
    private float downX;
    private float downOffset;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginThreshold = (int) (48 * getResources().getDisplayMetrics().density);
    }

    /** Moves the activity's window content (SLIDING_WINDOW) or its content view (SLIDING_CONTENT) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // Any slideStyle other than SLIDING_WINDOW is taken as SLIDING_CONTENT here, while
        // SlidingMenu throws IllegalArgumentException for a style that is neither constant.
        ViewGroup parent = slideStyle == SLIDING_WINDOW ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        // Every child of the parent moves above the menu here, while SlidingMenu moves only the
        // parent's first child.
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            above.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        behind.getLayoutParams().width = width;
        behind.requestLayout();
    }

    public void setTouchModeAbove(int mode) {
        // Any int is kept as the mode here, while SlidingMenu throws IllegalStateException for a
        // value that is none of the three TOUCHMODE constants.
        touchModeAbove = mode;
    }

    public void setTouchmodeMarginThreshold(int touchmodeMarginThreshold) {
        marginThreshold = touchmodeMarginThreshold;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return open;
    }

    public void toggle() {
        settle(!open);
    }

    public void showContent() {
        settle(false);
    }

    /** Whether a drag may open or close the menu; toggle and showContent work either way. */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    private int menuWidth() {
        return behindWidth > 0 ? behindWidth : getWidth();
    }

    private void settle(final boolean toOpen) {
        boolean changed = open != toOpen;
        open = toOpen;
        if (toOpen) {
            behind.setVisibility(VISIBLE);
        }
        above.animate().cancel();
        above.animate().translationX(toOpen ? menuWidth() : 0).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!open) {
                    behind.setVisibility(INVISIBLE);
                }
            }
        }).start();
        if (changed && toOpen && onOpenedListener != null) {
            onOpenedListener.onOpened();
        } else if (changed && !toOpen && onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = above.getTranslationX();
                dragging = false;
                // a touch on the shifted content is the content's no more: it closes or drags the menu
                return open && downX >= above.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                boolean fromEdge = touchModeAbove == TOUCHMODE_FULLSCREEN
                        || (touchModeAbove == TOUCHMODE_MARGIN && downX <= marginThreshold);
                if ((open || fromEdge) && touchModeAbove != TOUCHMODE_NONE
                        && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    behind.setVisibility(VISIBLE);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return open;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    behind.setVisibility(VISIBLE);
                }
                if (dragging) {
                    float offset = downOffset + event.getX() - downX;
                    above.setTranslationX(Math.max(0, Math.min(menuWidth(), offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a drag settles on the nearer side; a tap on the shifted content closes the menu
                settle(dragging && above.getTranslationX() > menuWidth() / 2f);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
