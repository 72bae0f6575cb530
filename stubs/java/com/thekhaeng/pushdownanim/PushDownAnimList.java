/*
 * Stands in for PushDownAnim's (thekhaeng) PushDownAnimList: the push-down press effect on several
 * views at once.
 */
package com.thekhaeng.pushdownanim;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each given view in its own PushDownAnim, then passes each scale setting and click listener
 * on to every one of them.
 */
public class PushDownAnimList {
    private final List<PushDownAnim> pushDownList = new ArrayList<>();

    PushDownAnimList(View... views) {
        for (View view : views) {
            pushDownList.add(PushDownAnim.setPushDownAnimTo(view));
        }
    }

    public PushDownAnimList setScale(int mode, float scale) {
        for (PushDownAnim pushDown : pushDownList) {
            pushDown.setScale(mode, scale);
        }
        return this;
    }

    public PushDownAnimList setOnClickListener(View.OnClickListener listener) {
        for (PushDownAnim pushDown : pushDownList) {
            pushDown.setOnClickListener(listener);
        }
        return this;
    }
}
