/*
 * A FrameLayout base whose every constructor runs the same setup. Attributes are read when
 * present, then getLayoutRes is inflated into this view, then onInitViews, onInitListeners and
 * initData are called in that order. These hooks run inside the superclass constructor, before a
 * subclass's own field initialisers. Saving and restoring skip the children's usual traversal.
 * Children are only restored from a ChildSavedState, keyed by child id.
 */
package com.braravia.library.base.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseViewGroup extends FrameLayout {
    public BaseViewGroup(Context context) {
        super(context);
        this.initialize((AttributeSet) null, 0, 0);
    }

    public BaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(attrs, 0, 0);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(attrs, defStyleAttr, 0);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initialize(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Views exist only after inflateLayout, so view lookups belong in onInitViews or later, never
     * in onReadAttributes.
     */
    private final void initialize(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            this.onReadAttributes(attrs, defStyleAttr, defStyleRes);
        }
        this.inflateLayout();
        this.onInitViews();
        this.onInitListeners();
        this.initData();
    }

    private final void inflateLayout() {
        final Context context = this.getContext();
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, this.getLayoutRes(), this);
    }

    protected void onInitViews() {}

    protected void onReadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {}

    protected void onInitListeners() {}

    protected abstract void initData();

    protected abstract int getLayoutRes();

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this view's own state. Children are handled by restoreChildStates, which
        // prevents clashes between children that share ids across several instances.
        this.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        this.dispatchFreezeSelfOnly(container);
    }

    private void restoreChildStates(BaseViewGroup.ChildSavedState stateCast) {
        int i=0;
        for (int childCount = this.getChildCount(); i < childCount; i++) {
            View view = this.getChildAt(i);
            int childId = view.getId();
            // Children with id 0, or with no saved entry, are skipped.
            if (childId != 0 && stateCast.childStates.get(childId) != null) {
                SparseArray childState = (SparseArray) stateCast.childStates.get(childId);
                this.getChildAt(i).restoreHierarchyState(childState);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof ChildSavedState) {
            ChildSavedState stateCast = (ChildSavedState) state;
            // The superclass receives the whole ChildSavedState, which as a BaseSavedState carries
            // the superclass's own state.
            super.onRestoreInstanceState(stateCast);
            this.restoreChildStates(stateCast);
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    public static abstract class ChildSavedState extends View.BaseSavedState {
        SparseArray childStates;

        public ChildSavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel);
            // Reads happen in the same order as writeToParcel: the superclass data first, then the
            // child-state array.
            this.childStates = parcel.readSparseArray(classLoader);
        }

        public ChildSavedState (Parcelable parcelable) {
            // This constructor leaves childStates null until it is assigned.
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeSparseArray(this.childStates);
        }
    }
}
