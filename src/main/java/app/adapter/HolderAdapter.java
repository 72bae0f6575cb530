package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bus.adapter.BasePagerAdapter;

/**
 * Untyped counterpart of GenericHolderAdapter, built on a fragment or an activity.
 */
public abstract class HolderAdapter extends BasePagerAdapter {
    public HolderAdapter(Fragment fragment) {
        super(fragment);
    }

    public HolderAdapter(FragmentActivity activity) {
        super(activity);
    }
}
