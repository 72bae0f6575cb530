package app.bus.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager of fragments, built on a fragment (child fragment manager) or an activity (support
 * fragment manager). Subclasses give getCount() pages and create page n in createFragment, which
 * also receives the pages created so far.
 */
public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {
    private final Fragment fragment;
    private final FragmentActivity activity;
    private Fragment[] fragments;

    public BasePagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager());
        this.fragment = fragment;
        this.activity = null;
    }

    public BasePagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.fragment = null;
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position, Fragment[] fragments);

    public Context getContext() {
        return fragment != null ? fragment.getContext() : activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null || fragments.length != getCount()) {
            fragments = new Fragment[getCount()];
        }
        Fragment page = createFragment(position, fragments);
        fragments[position] = page;
        return page;
    }
}
