/*
 * Pages four tabs in fixed order (home, change package, credit card and help), building each
 * page's fragment on demand from that fragment's factory. The class overrides only getCount and
 * createFragment on top of the base adapter.
 */
package th.com.braravia.android.numobile.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import app.adapter.AppPagerAdapter;
import app.creditcard.view.CreditCardFragment;
import app.help.HelpFragment;
import app.home.ui.HomeFragment;
import th.com.braravia.android.numobile.module.packages.ChangePackageFragment;

/**
 * Supplies the four main tabs. The page count in getCount() and the cases of createFragment must stay in
 * step.
 */
public final class MainPagerAdapter extends AppPagerAdapter {

    public MainPagerAdapter(@NotNull FragmentActivity fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Builds a new fragment on every call rather than reusing one. Position 0 gives home, 1 change
     * package, 2 credit card and 3 help.
     */
    @NotNull
    @Override
    public Fragment createFragment(int position, @NotNull Fragment[] fragments) {
        switch (position) {
            case 0:
                return HomeFragment.Companion.newInstance();
            case 1:
                return ChangePackageFragment.Companion.newInstance();
            case 2:
                return CreditCardFragment.Companion.newInstance();
            case 3:
                return HelpFragment.factory.newInstance();
        }
        // Any position outside 0 to 3, such as 4 or -1, falls through the switch and fails here
        // with an unchecked exception that has no message.
        throw new RuntimeException();
    }

    @SuppressWarnings("NullableProblems")
    public static final class Companion {
        private Companion() {
        }

    }
}
