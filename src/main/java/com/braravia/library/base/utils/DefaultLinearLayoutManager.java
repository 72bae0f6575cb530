/*
 * A LinearLayoutManager that lays out a fixed extra margin beyond the visible area. It logs two
 * layout exceptions instead of letting them propagate.
 */
package com.braravia.library.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultLinearLayoutManager extends LinearLayoutManager {
    public DefaultLinearLayoutManager(Context context) {
        super(context);
        setup(context);
    }

    /**
     * The four-argument form is the one RecyclerView uses when a layout manager is named in XML,
     * so orientation and related settings come from those attributes.
     */
    public DefaultLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {

    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Returns 300 pixels whatever the state, so items that far past the visible edge are laid
        // out ahead of scrolling.
        return 300;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // These two exceptions are passed to Timber.e under this class name and not rethrown, so
        // the layout pass ends early instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        }
        catch (IllegalStateException e) {
            timber.log.Timber.e(e, "DefaultLinearLayoutManager");
        }
        catch ( IndexOutOfBoundsException e) {
            timber.log.Timber.e(e, "DefaultLinearLayoutManager");
        }
    }
}
