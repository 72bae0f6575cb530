/*
 * A Parcelable list row for one usage record: a category, date, time, destination, summary and
 * note, plus flags for rounded top and bottom corners and for whether it can be selected. Chained
 * setters fill it. The Parcel constructor and writeToParcel must read and write the same fields in
 * the same order, after the BaseItem part. equals and hashCode compare the visible content.
 */
package th.com.braravia.android.numobile.module.sliding.history.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.Objects;

public class HistoryItem extends BaseItem {
	public HistoryItem( int id ) {
		// Type code 20 marks this row kind; the title row uses 21 and the empty row 22.
		super( id, 20 );
	}
	
	/**
	 * Reads the base fields first, then three flag bytes, then six strings, in exactly the order
	 * writeToParcel writes them; a swap would put values in the wrong fields.
	 */
	protected HistoryItem( Parcel in ) {
		super( in );
		this.roundedTop = in.readByte() != 0;
		this.roundedBottom = in.readByte() != 0;
		this.selectable = in.readByte() != 0;
		this.category = in.readString();
		this.date = in.readString();
		this.time = in.readString();
		this.destination = in.readString();
		this.summary = in.readString();
		this.note = in.readString();
	}
	
	public String getCategory() {
		return this.category;
	}
	
	public HistoryItem setCategory( String category ) {
		this.category = category;
		return this;
	}
	
	/**
	 * Unlike the other text fields this starts as null, so a row that is never given a category
	 * writes and compares a null.
	 */
	private String category;
	
	/**
	 * All corners start rounded and every row can be selected; HistoryItemBuilder turns these off
	 * per row position.
	 */
	private boolean roundedTop = true;
	private boolean roundedBottom = true;
	private boolean selectable = true;
	
	/**
	 * Empty strings, not null, are the defaults, so a row that is never filled still shows blank
	 * text.
	 */
	private String date = "";
	
	private String time = "";
	
	private String destination = "";
	
	private String summary = "";
	
	private String note = "";
	
	
	public static final Parcelable.Creator< HistoryItem > CREATOR = new Parcelable.Creator< HistoryItem >() {
		@Override
		public HistoryItem createFromParcel( Parcel in ) {
			return new HistoryItem( in );
		}
		
		@Override
		public HistoryItem[] newArray( int size ) {
			return new HistoryItem[ size ];
		}
	};
	
	public String getSummary() {
		return this.summary;
	}
	
	public HistoryItem setSummary( String summary ) {
		this.summary = summary;
		return this;
	}
	
	public String getNote() {
		return this.note;
	}
	
	public HistoryItem setNote( String note ) {
		this.note = note;
		return this;
	}
	
	public boolean isRoundedTop() {
		return this.roundedTop;
	}
	
	public HistoryItem setRoundedTop( boolean roundedTop ) {
		this.roundedTop = roundedTop;
		return this;
	}
	
	public boolean isRoundedBottom() {
		return this.roundedBottom;
	}
	
	public HistoryItem setRoundedBottom( boolean roundedBottom ) {
		this.roundedBottom = roundedBottom;
		return this;
	}
	
	public boolean isSelectable() {
		return this.selectable;
	}
	
	public HistoryItem setSelectable( boolean selectable ) {
		this.selectable = selectable;
		return this;
	}
	
	public String getDate() {
		return this.date;
	}
	
	public HistoryItem setDate( final String date ) {
		this.date = date;
		return this;
	}
	
	public String getTime() {
		return this.time;
	}
	
	public HistoryItem setTime( final String time ) {
		this.time = time;
		return this;
	}
	
	public String getDestination() {
		return this.destination;
	}
	
	public HistoryItem setDestination( final String destination ) {
		this.destination = destination;
		return this;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		super.writeToParcel( dest, flags );
		// Each boolean goes out as one byte, 1 or 0, and the constructor reads any non-zero byte
		// back as true.
		dest.writeByte( this.roundedTop ? ( byte ) 1 : ( byte ) 0 );
		dest.writeByte( this.roundedBottom ? ( byte ) 1 : ( byte ) 0 );
		dest.writeByte( this.selectable ? ( byte ) 1 : ( byte ) 0 );
		dest.writeString( this.category );
		dest.writeString( this.date );
		dest.writeString( time );
		dest.writeString( this.destination );
		dest.writeString( this.summary );
		dest.writeString( this.note );
	}
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o ) return true;
		if ( o == null || HistoryItem.class != o.getClass() ) return false;
		HistoryItem that = ( HistoryItem ) o;
		// selectable and the BaseItem fields are not compared, so two rows differing only in those
		// count as equal.
		return isRoundedTop() == that.isRoundedTop() &&
			isRoundedBottom() == that.isRoundedBottom() &&
			Objects.equals( getCategory(), that.getCategory() ) &&
			Objects.equals( getDate(), that.getDate() ) &&
			Objects.equals( getTime(), that.getTime() ) &&
			Objects.equals( getDestination(), that.getDestination() ) &&
			Objects.equals( getSummary(), that.getSummary() ) &&
			Objects.equals( getNote(), that.getNote() );
	}
	
	@Override
	public int hashCode() {
		// Hashes the same eight values that equals compares, so equal rows always give equal
		// hashes.
		return Objects.hash( isRoundedTop(), isRoundedBottom(), getCategory(), getDate(), getTime(), getDestination(), getSummary(), getNote() );
	}
}
