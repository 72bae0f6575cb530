package com.braravia.library.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import lib.shared.base.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment 助手
 * <p>
 * FragmentHelperDelegate can open another fragment.<br>
 * Opening is only allowed after {@link #setOpenEnabled(boolean)} was set to true.<br>
 * Lifecycle-{@link LifecycleObserver} was annotated to detect when destroyed.<br>
 * You must call {@link #bindFragmentContainer(int)} before call {@link #initFragment(Fragment, Bundle)}
 * or {@link #openFragment(Fragment)}.
 */
public final class FragmentHelperDelegate implements FragmentInitializer, LifecycleObserver {

    private final Lifecycle lifecycle;
    /**
     * Weak so the delegate does not keep the activity alive. getActivity throws
     * NullPointerException once the activity is collected.
     */
    private WeakReference<FragmentActivity> activityRef;
    private int containerId = -1;
    private boolean openEnabled;

    public FragmentHelperDelegate(FragmentActivity activity) {
        lifecycle = activity.getLifecycle();
        activityRef = new WeakReference<>(activity);
        lifecycle.addObserver(this);
    }

    @NonNull
    private FragmentActivity getActivity() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            throw null;
        }
        return activity;
    }

    /**
     * Compares exact runtime classes, so canOpen refuses a fragment of the same class as the
     * current top one.
     */
    private boolean isSameType(@NonNull Fragment fragment) {
        Fragment topFragment = getTopFragment();
        return topFragment != null && topFragment.getClass() == fragment.getClass();
    }

    /**
     * Returns the first non-null fragment, in FragmentManager order, for which isVisible() returns true,
     * or null if there is none.
     */
    private Fragment findVisibleFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        List<Fragment> visibleFragments = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                visibleFragments.add(fragment);
            }
        }

        Iterator<Fragment> iterator = visibleFragments.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * -1 means no container has been bound yet.
     */
    private void checkContainerBound() {
        if (containerId == -1) {
            throw new NullPointerException("bindFragmentContainer() first.");
        }
    }

    @NonNull
    public final FragmentNavigator newOptions() {
        // 127 sets the seven low mask bits.
        return new FragmentNavigator(false, null, 0, 0, 0, 0, 0, 127, null);
    }

    /**
     * 绑定 Fragment 容器
     *
     * @param id 容器id
     */
    public void bindFragmentContainer(int id) {
        containerId = id;
    }

    @Override
    public void initFragment(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState) {
        checkContainerBound();
        // After recreation the FragmentManager restores its fragments itself, so adding the
        // fragment again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentNavigator navigator = newOptions();
            navigator.setContainerId(containerId);
            navigator.open(getActivity(), fragment);
        }
    }

    /**
     * 设置是否允许 openFragment 打开新的 Fragment
     *
     * @param enabled true 表示使能
     */
    public final void setOpenEnabled(boolean enabled) {
        // While it is false (the default), openFragment does nothing.
        openEnabled = enabled;
    }

    /**
     * 是否可以 打开这个 Fragment
     */
    public final boolean canOpen(@NonNull Fragment fragment) {
        return !isSameType(fragment) && openEnabled;
    }

    /**
     * @return 第一个可见的 Fragment，没有则为 null
     */
    public Fragment getTopFragment() {
        return findVisibleFragment();
    }

    public void openFragment(@NonNull Fragment fragment) {
        if (!canOpen(fragment)) return;

        FragmentNavigator navigator = newOptions();
        navigator.setSkipBackStack(false);
        navigator.setContainerId(containerId);
        navigator.setEnterAnimations(
                R.anim.fragment_action_open_slide_another_from_right_in,
                R.anim.fragment_action_open_slide_current_to_left_out);
        navigator.setPopAnimations(
                R.anim.fragment_action_pop_slide_another_from_left_in,
                R.anim.fragment_action_pop_slide_current_to_right_out);

        // The back stack entry is named after the fragment's simple class name.
        String simpleName = fragment.getClass().getSimpleName();
        navigator.setBackStackName(simpleName);
        navigator.openWithAnimations(getActivity(), fragment);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyView() {
        // Unregisters on destroy so the lifecycle no longer holds this delegate.
        lifecycle.removeObserver(this);
    }


}
