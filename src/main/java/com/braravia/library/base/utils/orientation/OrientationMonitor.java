/*
 * Tracks the last seen Configuration.orientation for one activity and reports changes to a
 * listener. setActivity must come first, because every path that reads the activity throws until
 * it is set. initOrientation or restoreState seed lastOrientation. checkOrientation then compares
 * the current value against it, notifies the listener and stores the new value. saveState writes
 * the stored value into a Bundle so restoreState can bring it back after recreation.
 */
package com.braravia.library.base.utils.orientation;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrientationMonitor {
    static {
        new Companion(null);
    }

    private static String lastOrientationKey = "last_orientation";
    private Activity activity;
    /**
     * This starts at 0, which is neither portrait nor landscape, so a first checkOrientation
     * without seeding reports the current orientation as a change.
     */
    private Integer lastOrientation = 0;
    private OrientationMonitor.OrientationListener listener;

    private final void dispatchOrientationChange() {
        Activity it = this.requireActivity();
        if(it != null) {
            Resources resources = it.getResources();
            Configuration config = resources.getConfiguration();
            int orientation = config.orientation;
            Integer previous = this.lastOrientation;
            // For example, with previous 1 and current 2, the listener gets
            // onOrientationChanged(2) then onLandscape(), and 2 is stored. An equal value does
            // nothing, and a null previous always counts as a change.
            if(previous == null || orientation != previous.intValue()) {
                OrientationMonitor.OrientationListener currentListener = this.listener;
                if(currentListener != null) {
                    currentListener.onOrientationChanged(orientation);
                }

                // The values 2 and 1 are Android's landscape and portrait constants. Any other
                // value fires only onOrientationChanged.
                if(orientation == 2) {
                    currentListener = this.listener;
                    if(currentListener != null) {
                        currentListener.onLandscape();
                    }
                } else if(orientation == 1) {
                    currentListener = this.listener;
                    if(currentListener != null) {
                        currentListener.onPortrait();
                    }
                }

                this.lastOrientation = Integer.valueOf(orientation);
            }
        }

    }

    private final Activity requireActivity() {
        Activity current = this.activity;
        if(current == null) {
            throw new IllegalArgumentException("You haven't setActivity(...)");
        } else {
            return current;
        }
    }

    /**
     * Without a Bundle the current orientation is taken from the activity. Otherwise the saved int
     * is used, and getInt yields 0 when the key is absent.
     */
    private final void readState(Bundle savedInstanceState) {
        Integer orientation;
        if(savedInstanceState == null) {
            Activity it = this.requireActivity();
            Resources resources = it != null ? it.getResources() : null;
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            orientation = configuration != null ? Integer.valueOf(configuration.orientation) : null;
        } else {
            orientation = Integer.valueOf(savedInstanceState.getInt(lastOrientationKey));
        }

        this.lastOrientation = orientation;
    }

    private final void writeState(Bundle outInstanceState) {
        if(outInstanceState != null) {
            String key = lastOrientationKey;
            Integer orientation = this.lastOrientation;
            // A null orientation is written as -1, which matches neither 1 nor 2, so the first
            // check after restoring counts as a change.
            outInstanceState.putInt(key, orientation != null?orientation.intValue():-1);
        }

    }

    public final void checkOrientation() {
        this.dispatchOrientationChange();
    }

    /**
     * This only seeds from the activity when there is no saved state. Otherwise lastOrientation is
     * left as it is, for restoreState to fill.
     */
    public final void initOrientation(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            Activity it = this.requireActivity();
            if(it != null) {
                Resources resources = it.getResources();
                this.lastOrientation = Integer.valueOf((resources.getConfiguration()).orientation);
            }
        }

    }

    public final void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void setListener(OrientationMonitor.OrientationListener listener) {
        this.listener = listener;
    }

    public final void restoreState(Bundle savedInstanceState) {
        this.readState(savedInstanceState);
    }

    public final void saveState(Bundle outState) {
        this.writeState(outState);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * onOrientationChanged runs before onPortrait or onLandscape on each detected change.
     */
    public interface OrientationListener {
        void onOrientationChanged(int orientation);

        void onPortrait();

        void onLandscape();
    }

}
