/*
 * Opens activities on behalf of a fragment or an activity that is held only through a weak
 * reference. Each open method starts from a fresh launcher with every option at its default, then
 * sets the extras and its own option. dispatch runs the launcher from the activity if one is still
 * reachable, otherwise from the fragment. Once destroyView clears the references, or the target
 * has been collected, the open calls do nothing.
 */
package com.braravia.library.base.delegate;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeakNavigator implements ActivityOpener {
    private WeakReference<Fragment> fragmentRef;
    private WeakReference<Activity> activityRef;

    public WeakNavigator(@NonNull Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public WeakNavigator(@NonNull FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Each constructor fills only one reference, so at most one branch applies; with both gone,
     * the launcher is dropped unused.
     */
    private void dispatch(ActivityLauncher launcher, Class<?> cls) {
        if (getActivity() != null) {
            launcher.launchFromActivity(getActivity(), cls);
        } else if (getFragment() != null) {
            launcher.launchFromFragment(getFragment(), cls);
        }

    }

    private Activity getActivity() {
        return this.activityRef != null ? this.activityRef.get() : null;
    }

    private Fragment getFragment() {
        return this.fragmentRef != null ? this.fragmentRef.get() : null;
    }

    @NonNull
    public final ActivityLauncher newOptions() {
        // Mask 255 replaces all eight arguments, giving requestCode, flags and both animations of
        // -1, no extras and no shared elements.
        return new ActivityLauncher(false, (Bundle) null, 0, 0, false, 0, 0, (Pair[]) null, 255, (DefaultConstructorMarker) null);
    }

    @Override
    public void openActivity(@NonNull Class<?> cls, int requestCode, @Nullable Bundle options, int flags) {
        ActivityLauncher launcher = this.newOptions();
        launcher.setExtras(options);
        launcher.setRequestCode(requestCode);
        launcher.setFlags(flags);
        this.dispatch(launcher, cls);
    }

    @Override
    public void openActivityWithAllFinish(@NonNull Class<?> cls, @Nullable Bundle options) {
        ActivityLauncher launcher = this.newOptions();
        launcher.setExtras(options);
        // clearTop adds FLAG_ACTIVITY_CLEAR_TOP and keeps the caller from being finished.
        launcher.setClearTop(true);
        this.dispatch(launcher, cls);
    }

    @Override
    public void openActivityWithFinish(@NonNull Class<?> cls, @Nullable Bundle options) {
        ActivityLauncher launcher = this.newOptions();
        launcher.setExtras(options);
        launcher.setFinishAfter(true);
        this.dispatch(launcher, cls);
    }

    /**
     * Dropping both references on ON_DESTROY makes later open calls find no target and launch
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyView() {
        this.activityRef = null;
        this.fragmentRef = null;
    }
}
