/*
 * RecyclerView subclass whose setup and readAttributes hooks have empty bodies. Its one added
 * behaviour is applyPerformanceOptions, which callers must invoke themselves.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AppRecyclerView extends RecyclerView {

    public AppRecyclerView(Context context) {
        super(context);
        setup(context, null);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, 0, 0);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Behaviour override.
        setup(context, attrs);

        // Data and components preparation.
        readAttributes(attrs, defStyleAttr, 0);
    }

    private void setup(Context context, AttributeSet attrs) {
        // Do nothing here.
    }

    private void readAttributes(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        // Do nothing here.
    }

    // üëá APIs.
    //----------------------------------------------------------------------------------------------
    public void applyPerformanceOptions() {
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip a
        // full relayout; this holds only when the view's size does not depend on its content.
        this.setHasFixedSize(true);
        // Keeps up to 5 off-screen item views ready to reattach without rebinding.
        this.setItemViewCacheSize(5);
        this.setDrawingCacheEnabled(true);
        this.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
    }

}
