/*
 * Supplies the two package tabs: position 0 is the main package list and position 1 the on-top
 * package list, each with a short title string. getCount, getPageTitle and createFragment must
 * agree on these two positions; any other position makes both lookups throw RuntimeException.
 */
package th.com.braravia.android.numobile.module.packages.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.adapter.AppPagerAdapter;
import app.base.BaseRecyclerFragment;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.packages.OntopPackageListFragment;
import th.com.braravia.android.numobile.module.packages.PackageListFragment;

public final class PackagePagerAdapter extends AppPagerAdapter {
    public PackagePagerAdapter(Fragment host) {
        super(host);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str;
        Context context;
        int id;
        if (position == 0) {
            context = getContext();
            // Without a Context the string resource cannot be resolved, so the title is null
            // instead of a string.
            if (context == null) {
                return null;
            }
            id = R.string.package_main_short_title;
        } else if (position == 1) {
            context = getContext();
            if (context == null) {
                return null;
            }
            id = R.string.package_ontop_short_title;
        } else {
            throw new RuntimeException();
        }
        str = context.getString(id);
        return str;
    }

    @Override
    public Fragment createFragment(int position, Fragment[] current) {
        BaseRecyclerFragment fragment;
        if (position == 0) {
            // Each call builds a new fragment through that list fragment's Companion.create.
            fragment = PackageListFragment.Companion.create();
        } else if (position == 1) {
            fragment = OntopPackageListFragment.Companion.create();
        } else {
            throw new RuntimeException();
        }
        return fragment;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
