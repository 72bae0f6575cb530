/*
 * Opens fragments inside an activity's container view, using settings supplied by a constructor or
 * by chained setters that each return this. open adds the fragment, while openWithAnimations
 * replaces whatever the container holds and applies custom animations. Both tag the fragment with
 * its class's simple name and throw if containerId is still 0. Both add the transaction to the
 * back stack only when backStackName is non-empty, and openWithAnimations also honours
 * skipBackStack. Settings persist between calls, so one navigator can open several fragments with
 * the same container and animations.
 */
package com.braravia.library.base.delegate;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentNavigator {

    static {
        new Companion(null);
    }

    private int containerId;
    private int enterAnim;
    private int exitAnim;
    private String backStackName;
    private boolean skipBackStack;
    private int popEnterAnim;
    private int popExitAnim;

    public FragmentNavigator (boolean skipBackStack, String backStackName, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, int containerId) {
        this.skipBackStack = skipBackStack;
        this.backStackName = backStackName;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
        this.containerId = containerId;
    }

    /**
     * Each set bit in mask swaps the matching argument for its default: bit 1 gives skipBackStack
     * false, bit 2 an empty name, and bits 4 to 64 zero for the four animations and the container.
     * For example, mask 66 (2 + 64) keeps the flag and animations but clears the name and
     * containerId.
     */
    public FragmentNavigator (boolean skipBackStack, String backStackName, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, int containerId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : skipBackStack, (mask & 2) != 0 ? "" : backStackName, (mask & 4) != 0 ? 0 : enterAnim, (mask & 8) != 0 ? 0 : exitAnim, (mask & 16) != 0 ? 0 : popEnterAnim, (mask & 32) != 0 ? 0 : popExitAnim, (mask & 64) != 0 ? 0 : containerId);
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction beginTransaction2(FragmentActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager()
         .beginTransaction();
        return transaction;
    }

    private FragmentTransaction beginTransactionWithAnimations(FragmentActivity activity) {
        FragmentTransaction beginTransaction = beginTransaction2(activity);
        // Animations are applied when either pair is complete. With enterAnim set but exitAnim 0,
        // and no pop pair, nothing is set. With only the pop pair set, the enter and exit values
        // are passed as 0.
        if ((this.enterAnim != 0 && this.exitAnim != 0) || (this.popEnterAnim != 0 && this.popExitAnim != 0)) {
            beginTransaction.setCustomAnimations(this.enterAnim, this.exitAnim, this.popEnterAnim, this.popExitAnim);
        }
        return beginTransaction;
    }

    public final FragmentNavigator setContainerId(int layout) {
        this.containerId = layout;
        return this;
    }

    public final FragmentNavigator setEnterAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public final FragmentNavigator setBackStackName(String backStackName) {
        this.backStackName = backStackName;
        return this;
    }

    public final FragmentNavigator setSkipBackStack(boolean skipBackStack) {
        this.skipBackStack = skipBackStack;
        return this;
    }

    @SuppressLint("CommitTransaction")
    public final void open(FragmentActivity activity, Fragment fragment) {
        // A containerId of 0 counts as unset, so opening fails immediately rather than committing
        // to no view.
        if (this.containerId == 0) {
            throw new RuntimeException("setContainerLayout(layout) before open.");
        }
        // Two fragments of the same class get the same tag, and the tag is also used as the back
        // stack entry name. backStackName only switches the back stack on or off.
        String tag = fragment.getClass()
                             .getSimpleName();
        FragmentTransaction transaction = beginTransaction2(activity);
        transaction.add(this.containerId, fragment, tag);
        // skipBackStack is not consulted here, unlike in openWithAnimations.
        if (this.backStackName.length() > 0) {
            transaction.addToBackStack(tag);
        }
        // commit schedules the transaction rather than running it at once, and FragmentManager
        // throws if the activity's state has already been saved.
        transaction.commit();
    }

    public final FragmentNavigator setPopAnimations(int popEnterAnim, int popExitAnim) {
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
        return this;
    }

    @SuppressLint("CommitTransaction")
    public final void openWithAnimations(FragmentActivity activity, Fragment fragment) {
        if (this.containerId == 0) {
            throw new RuntimeException("setContainerLayout(layout) before open.");
        }
        String tag = fragment.getClass()
                             .getSimpleName();
        FragmentTransaction transaction = beginTransactionWithAnimations(activity);
        // replace removes the fragments already added to this container before adding the new one.
        transaction.replace(this.containerId, fragment, tag);
        if (this.backStackName.length() > 0 && !this.skipBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion (DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
