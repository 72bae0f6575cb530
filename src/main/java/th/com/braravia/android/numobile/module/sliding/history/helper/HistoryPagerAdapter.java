/*
 * Pager adapter with three fixed pages, each with its own fragment and titled from a string
 * resource. Positions 0 to 2 pair a fragment with a title, and any other position throws. A static
 * block builds one Companion object and does not keep it.
 */
package th.com.braravia.android.numobile.module.sliding.history.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.adapter.AppPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.sliding.history.fragment.HistoryFilterListFragment;
import th.com.braravia.android.numobile.module.sliding.history.fragment.HistoryItemListFragment;
import th.com.braravia.android.numobile.module.sliding.history.fragment.UsageHistoryFragment;

public final class HistoryPagerAdapter extends AppPagerAdapter {
	public HistoryPagerAdapter( Fragment fragment ) {
		super( fragment );
	}
	
	@Override
	public int getCount() {
		// This must match the number of cases in createFragment and getPageTitle, or the pager
		// asks for a position that throws.
		return 3;
	}
	
	@Override
	public Fragment createFragment( int position, Fragment[] fragments ) {
		Fragment f = null;
		// A new fragment is made on every call; the fragments array is not used.
		switch( position ) {
			case 0:
				f = HistoryFilterListFragment.Companion.newInstance();
				break;
			case 1:
				f = UsageHistoryFragment.Companion.create();
				break;
			case 2:
				f = HistoryItemListFragment.Companion.newInstance();
				break;
			default:
				throw new RuntimeException();
		}
		return f;
	}
	
	@Override
	public CharSequence getPageTitle( int position ) {
		Context ctx;
		String text = null;
		switch( position ) {
			case 0:
				ctx = getContext();
				// With no context the title is null instead of throwing; position 0 uses
				// R.string.history_net.
				text = ctx == null ? null : ctx.getString( R.string.history_net );
				break;
			case 1:
				ctx = getContext();
				text = ctx == null ? null : ctx.getString( R.string.history_tel );
				break;
			case 2:
				ctx = getContext();
				text = ctx == null ? null : ctx.getString( R.string.history_sms );
				break;
			// Positions outside 0 to 2 throw, just as in createFragment.
			default:throw new RuntimeException();
		}
		return text;
	}
	
	static {
		// The new Companion is not stored, so nothing can reach it later.
		new Companion( ( DefaultConstructorMarker ) null );
	}
	
	public static final class Companion {
		
		/**
		 * Takes the marker argument and hands off to the private no-argument constructor.
		 */
		public Companion( DefaultConstructorMarker $constructor_marker ){
			this();
		}
		
		private Companion() {}
	}
}
