/*
 * Placeholder list row with only an id and the fixed type code 22, added when a usage list is
 * empty.
 */
package th.com.braravia.android.numobile.module.sliding.history.adapter.item;

import android.annotation.SuppressLint;

import com.braravia.library.base.view.holder.base.BaseItem;

@SuppressLint("ParcelCreator")
public class HistoryEmptyItem extends BaseItem {
	
	public HistoryEmptyItem( int id ) {
		super( id, 22 );
	}
	
	
}
