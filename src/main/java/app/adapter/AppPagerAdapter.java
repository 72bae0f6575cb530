package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bus.adapter.BasePagerAdapter;

/**
 * The pager adapter of the app's tabbed screens, built on a fragment or an activity.
 */
public abstract class AppPagerAdapter extends BasePagerAdapter {
    public AppPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public AppPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
