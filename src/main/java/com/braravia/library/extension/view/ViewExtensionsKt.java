/*
 * Android view helpers: null-tolerant visibility setters that use the platform codes 0 visible, 4
 * invisible and 8 gone, density conversions based on the system display metrics, and a
 * press-animation click binder.
 */
package com.braravia.library.extension.view;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setVisibleIf(View view, Boolean visible) {
        if (view != null) {
            // Only an explicit true shows the view; both false and null make it gone.
            view.setVisibility(Intrinsics.areEqual(visible, Boolean.valueOf(true)) ? 0 : 8);
        }
    }

    public static final void setGone(View view) {
        // This reduces to a non-null view that is not already gone, so a repeat call skips
        // setVisibility. setInvisible and setVisible follow the same pattern.
        if ((view == null || view.getVisibility() != 8) && view != null) {
            view.setVisibility(8);
        }
    }

    public static final void setInvisible(View view) {
        if ((view == null || view.getVisibility() != 4) && view != null) {
            view.setVisibility(4);
        }
    }

    public static final float dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        // Unit 1 is dip, so 10 dp on a display with density 2 gives 20 px.
        return TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public static final float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static final float pxToSp(float px) {
        Resources resources = Resources.getSystem();
        return px / resources.getDisplayMetrics().scaledDensity;
    }

    public static final void setTextSizeAndClick(View view, float size, View.OnClickListener listener) {
        PushDownAnim helper = PushDownAnim.setPushDownAnimTo(view);
        helper.setOnClickListener(listener);
        helper.setScale(1, size);
    }

    public static final void setVisible(View view) {
        if ((view == null || view.getVisibility() != 0) && view != null) {
            view.setVisibility(0);
        }
    }
}
