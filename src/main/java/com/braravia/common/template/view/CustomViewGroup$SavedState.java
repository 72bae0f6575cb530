package com.braravia.common.template.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.BaseViewGroup;

/**
 * Adds no fields, so its parcel layout is exactly that of ChildSavedState.
 */
class CustomViewGroup$SavedState extends BaseViewGroup.ChildSavedState {

    private CustomViewGroup$SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes nothing beyond the base class, which matches what the read side expects.
        super.writeToParcel(out, i);
    }

    public static final Parcelable.ClassLoaderCreator<CustomViewGroup$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<CustomViewGroup$SavedState>() {

        public CustomViewGroup$SavedState createFromParcel(Parcel source) {
            return null;
        }

        // The private constructor is reachable only through this variant.
        public CustomViewGroup$SavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new CustomViewGroup$SavedState(source, loader);
        }

        public CustomViewGroup$SavedState[] newArray(int size) {
            return new CustomViewGroup$SavedState[size];
        }

    };

}
