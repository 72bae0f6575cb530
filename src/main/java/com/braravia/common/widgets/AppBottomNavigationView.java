/*
 * Bottom navigation bar that restyles its menu items right after construction. It reaches the
 * Material library's private menu view by reflection. For every item it hides the BaselineLayout
 * at child index 1, clears the padding and turns off shifting. All three constructors run this
 * adjustment once, after the parent constructor. Items that exist at that moment are changed, and
 * items added later are not.
 */
package com.braravia.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;

import java.lang.reflect.Field;

import timber.log.Timber;

public class AppBottomNavigationView extends BottomNavigationView {

    public AppBottomNavigationView(Context context) {
        super(context);

        // Initializer.
        adjustMenuItems();
    }

    public AppBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initializer.
        adjustMenuItems();
    }

    public AppBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Initializer.
        adjustMenuItems();
    }

    /**
     * Each child of the menu view is cast to BottomNavigationItemView, and that item's child at
     * index 1 is cast to BaselineLayout. A different child order or type in the library would
     * throw here during construction.
     */
    @SuppressLint("RestrictedApi")
    private void adjustMenuItems() {
        final ViewGroup mainView = this.getBottomMenuView();
        // When reflection fails, the bar keeps the library's default item layout.
        if (mainView != null) {
            for (int i = 0; i < mainView.getChildCount(); i++) {
                final BottomNavigationItemView child = (BottomNavigationItemView) mainView.getChildAt(i);
                final BaselineLayout child2 = (BaselineLayout) child.getChildAt(1);

                // Adjust each menu items as needed.
                child2.setVisibility(View.GONE);
                child.setPadding(0, 0, 0, 0);
                child.setShifting(false);
            }
        }
    }

    /**
     * Returns the library's menu view, or null after logging through Timber when the field cannot
     * be found or read.
     */
    private BottomNavigationMenuView getBottomMenuView() {
        Field field;
        BottomNavigationMenuView result = null;
        try {
            // Reads the library's private menuView field; if it is absent or inaccessible the
            // result stays null and no item is changed.
            field = BottomNavigationView.class.getDeclaredField("menuView");
            // Required because the field is private; without it field.get throws
            // IllegalAccessException and the method returns null.
            field.setAccessible(true);
            final Object object = field.get(this);
            result = (BottomNavigationMenuView) object;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
        }
        return result;
    }

}
