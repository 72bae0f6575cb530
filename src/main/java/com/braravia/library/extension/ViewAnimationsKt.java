package com.braravia.library.extension;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.braravia.library.extension.view.ViewExtensionsKt;

import l.k.d;
import l.k.i_2;
import l.k.k_2;
import l.k.p.a;

public final class ViewAnimationsKt {

    public static final void hideWithTransition(View view, ViewGroup viewGroup) {
        i_2.b(viewGroup);
        ViewExtensionsKt.setGone(view);
    }

    public static final void showDecelerated(View view, ViewGroup viewGroup, long duration) {
        ViewExtensionsKt.setVisible(view);
        k_2 transitionSet = new k_2();
        transitionSet.b(new a());
        transitionSet.b(new d());
        transitionSet.a_5(duration);
        transitionSet.a_6(new DecelerateInterpolator());
        i_2.a(viewGroup, transitionSet);
        ViewExtensionsKt.setInvisible(view);
    }

    /**
     * Bit 2 of mask replaces duration with 200; other bits are ignored.
     */
    public static void showDecelerated(View view, ViewGroup viewGroup, long duration, int mask, Object unused) {
        long actualDuration;
        if ((mask & 2) != 0) {
            actualDuration = 200;
        } else {
            actualDuration = duration;
        }
        showDecelerated(view, viewGroup, actualDuration);
    }

    public static final void showWithTransition(View view, ViewGroup viewGroup) {
        i_2.b(viewGroup);
        ViewExtensionsKt.setVisible(view);
    }

    public static final void showOvershoot(View view, ViewGroup viewGroup, long duration) {
        k_2 transitionSet = new k_2();
        transitionSet.b(new a());
        transitionSet.b(new d());
        transitionSet.a_5(duration);
        // A tension of 1.0 is half the OvershootInterpolator default of 2.0, so the view passes
        // its end point only slightly before settling.
        transitionSet.a_6(new OvershootInterpolator(1.0f));
        i_2.a(viewGroup, transitionSet);
        ViewExtensionsKt.setVisible(view);
    }

    /**
     * Bit 2 of mask replaces duration with 250.
     */
    public static void showOvershoot(View view, ViewGroup viewGroup, long duration, int mask, Object unused) {
        long actualDuration;
        if ((mask & 2) != 0) {
            actualDuration = 250;
        } else {
            actualDuration = duration;
        }
        showOvershoot(view, viewGroup, actualDuration);
    }

}
