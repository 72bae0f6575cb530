/*
 * A StaggeredGridLayoutManager with only the four-argument constructor, the one used when it is
 * named in XML, so span count and orientation come from those attributes. setup is an empty hook.
 */
package com.braravia.library.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DefaultStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    static {
        new Companion(null);
    }

    public DefaultStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion (DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
