/*
 * Supplies a two-page pager: position 0 is the card management fragment and position 1 the payment
 * history fragment. Each page is created by its Companion.newInstance, and its title comes from a
 * string resource. getCount, createFragment and getPageTitle must agree on positions, and any
 * position other than 0 or 1 throws RuntimeException.
 */
package app.creditcard.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.adapter.AppPagerAdapter;
import app.creditcard.manage.CreditCardManageFragment;
import app.creditcard.manage.PaymentHistoryFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;

public final class CreditCardPagerAdapter extends AppPagerAdapter {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public CreditCardPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getCount() {
        // Raising this count without adding cases to both switches below makes the new positions
        // throw.
        return 2;
    }

    @Override
    public Fragment createFragment(int position, Fragment[] fragments) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = CreditCardManageFragment.Companion.newInstance();
                break;
            case 1:
                fragment = PaymentHistoryFragment.Companion.newInstance();
                break;
            default:
                throw new RuntimeException();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        Context context;
        switch (position) {
            case 0:
                context = getContext();
                // When getContext returns null, the title is null rather than an exception being
                // thrown. The same holds for position 1.
                title = context != null ? context.getString(R.string.credit_card_payment) : null;
                break;
            case 1:
                context = getContext();
                title = context != null ? context.getString(R.string.credit_card_history) : null;
                break;
            default:
                throw new RuntimeException();
        }
        return title;
    }
}
