/*
 * Shows or hides a view with animated transitions from the transitionseverywhere library.
 * beginDelayedTransition records the current state of the container's children, and the visibility
 * change that follows it is animated on the next frame; changing visibility before that call would
 * make the change instant. Scale and Fade in one TransitionSet run together under one duration and
 * interpolator. The overloads taking a mask fill in a duration when none was given.
 */
package com.braravia.library.extension;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.braravia.library.extension.view.ViewExtensionsKt;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;

public final class ViewAnimationsKt {

    public static final void hideWithTransition(View view, ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup);
        ViewExtensionsKt.setGone(view);
    }

    public static final void hideDecelerated(View view, ViewGroup viewGroup, long duration) {
        // Made visible first so the recorded start state shows the view even if it was hidden,
        // giving the scale and fade something to animate from.
        ViewExtensionsKt.setVisible(view);
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Scale());
        transitionSet.addTransition(new Fade());
        transitionSet.setDuration(duration);
        transitionSet.setInterpolator(new DecelerateInterpolator());
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
        ViewExtensionsKt.setInvisible(view);
    }

    /**
     * Bit 2 of mask means duration was omitted and selects 200 ms.
     */
    public static void hideDecelerated(View view, ViewGroup viewGroup, long duration, int mask, Object unused) {
        long actualDuration;
        if ((mask & 2) != 0) {
            actualDuration = 200;
        } else {
            actualDuration = duration;
        }
        hideDecelerated(view, viewGroup, actualDuration);
    }

    public static final void showWithTransition(View view, ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup);
        ViewExtensionsKt.setVisible(view);
    }

    public static final void showOvershoot(View view, ViewGroup viewGroup, long duration) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Scale());
        transitionSet.addTransition(new Fade());
        transitionSet.setDuration(duration);
        // A tension of 1.0 is below the interpolator's default of 2.0, so the scale overshoots its
        // final size only slightly.
        transitionSet.setInterpolator(new OvershootInterpolator(1.0f));
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
        ViewExtensionsKt.setVisible(view);
    }

    /**
     * Bit 2 of mask means duration was omitted and selects 250 ms.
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
