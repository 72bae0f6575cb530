/*
 * A Parcelable section header row that holds one title string, with type code 21. Its parcel
 * constructor reads the BaseItem part first, then the title, matching writeToParcel.
 */
package th.com.braravia.android.numobile.module.sliding.history.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

public class HistoryTitleItem extends BaseItem {
	/**
	 * Reads back what BaseItem wrote, then the title. It must stay the mirror of writeToParcel below.
	 */
	protected HistoryTitleItem( Parcel in ) {
		super( in );
		this.title = in.readString();
	}
	
	public HistoryTitleItem( int id ) {
		// Type code 21 sets header rows apart from data rows (20) and empty rows (22).
		super( id, 21 );
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public HistoryTitleItem setTitle( final String title ) {
		this.title = title;
		return this;
	}
	
	/**
	 * Starts as null until setTitle is called, and a null title goes through the parcel as is.
	 */
	private String title;
	
	public static final Parcelable.Creator< HistoryTitleItem > CREATOR = new Parcelable.Creator< HistoryTitleItem >() {
		@Override
		public HistoryTitleItem createFromParcel( Parcel in ) {
			return new HistoryTitleItem( in );
		}
		
		@Override
		public HistoryTitleItem[] newArray( int size ) {
			return new HistoryTitleItem[ size ];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		// The title is written after the base fields, so it is the last value the constructor
		// reads.
		dest.writeString( this.title );
	}
	
}
