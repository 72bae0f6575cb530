/*
 * Turns SMS, internet and voice usage records into flat row lists for a history screen. Each list
 * opens with a disabled filter row with id 0, then a title row with id 1, then one HistoryItem per
 * record with ids from 2 upward. Corner flags are set from each row's position in its list. An
 * empty data list adds one empty-state row, and a null list yields only the filter and title rows.
 * The three methods differ in category text, in the selectable flag and in how the summary is
 * built.
 */
package th.com.braravia.android.numobile.module.sliding.history.helper;

import com.braravia.common.module.profile.network.model.reponse.data.UsageHistoryData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import creditcard.history.PaymentHistoryBuilder;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryEmptyItem;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryItem;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryTitleItem;

public final class HistoryItemBuilder {
	/**
	 * One shared instance; the private constructor keeps others from being made.
	 */
	public static final HistoryItemBuilder INSTANCE = new HistoryItemBuilder();
	
	private HistoryItemBuilder() {}
	
	//////////////////////////////////////////////////////////////////////////////
	//              SMS
	//////////////////////////////////////////////////////////////////////////////
	
	public List< BaseItem > smsItems( int currIndex, List< UsageHistoryData.SmsData > data ) {
		List< BaseItem > items = new ArrayList<>();
		// The filter row shows the current range index, takes its ranges from
		// PaymentHistoryBuilder, and is turned off.
		items.add( new HistoryFilterItem( 0 )
			.setEnabled( false )
			.setFilterIndex( currIndex )
			.setDateRanges( PaymentHistoryBuilder.instance.getFilterList() ) );
		
		items.add( new HistoryTitleItem( 1 )
			.setTitle( "vas" ) );
		
		if ( data != null ) {
			// i counts records so the id can be shifted past the two header rows and so the first
			// and last rows can be found.
			int i = 0;
			for ( UsageHistoryData.SmsData pd : data ) {
				HistoryItem history = new HistoryItem( i + 2 )
					.setSelectable( false )
					.setCategory( "vas" )
					.setDate( pd.getDate() )
					.setTime( pd.getTime() )
					.setDestination( pd.getDestination() )
					.setSummary( pd.getCountValue() )
					.setNote( pd.getCharge() );
				// The first row gets a square top and a rounded bottom, and a lone row is square
				// on both ends. The last row is rounded on top and square at the bottom, and
				// middle rows keep the defaults. For three records this gives (false,true),
				// (true,true), (true,false).
				if ( i == 0 ) {
					history.setRoundedTop( false );
					history.setRoundedBottom( true );
					if ( data.size() == 1 ) {
						history.setRoundedTop( false );
						history.setRoundedBottom( false );
					}
				} else if ( i == data.size() - 1 ) {
					history.setRoundedTop( true );
					history.setRoundedBottom( false );
				}
				items.add( history );
				i++;
			}
		}
		
		// Uses id 2, the id the first data row would have taken; a null list adds nothing here.
		if ( data != null && data.isEmpty() ) {
			items.add( new HistoryEmptyItem( 2 ) );
		}
		
		return items;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//              INTERNET
	//////////////////////////////////////////////////////////////////////////////
	
	public List< BaseItem > internetItems( int currIndex, List< UsageHistoryData.InternetData > data ) {
		List< BaseItem > items = new ArrayList<>();
		items.add( new HistoryFilterItem( 0 )
			.setEnabled( false )
			.setFilterIndex( currIndex )
			.setDateRanges( PaymentHistoryBuilder.instance.getFilterList() ) );
		
		items.add( new HistoryTitleItem( 1 )
			.setTitle( "internet" ) );
		
		if ( data != null ) {
			int i = 0;
			for ( UsageHistoryData.InternetData pd : data ) {
				// When the unit is null the summary is the count alone. Otherwise a space and the
				// unit's Thai text follow it, so "500" and "MB" give "500 MB".
				StringData countUnit = pd.getCountUnit();
				// Internet rows are the only ones marked selectable.
				HistoryItem history = new HistoryItem( i + 2 )
					.setSelectable( true )
					.setCategory( "internet" )
					.setDate( pd.getDate() )
					.setTime( pd.getTime() )
					.setDestination( pd.getDestination() )
					.setSummary( pd.getCountValue() + ( countUnit != null ? " " + countUnit.getTh() : "" ) )
					.setNote( pd.getCharge() );
				if ( i == 0 ) {
					history.setRoundedTop( false );
					history.setRoundedBottom( true );
					if ( data.size() == 1 ) {
						history.setRoundedTop( false );
						history.setRoundedBottom( false );
					}
				} else if ( i == data.size() - 1 ) {
					history.setRoundedTop( true );
					history.setRoundedBottom( false );
				}
				items.add( history );
				i++;
			}
		}
		
		if ( data != null && data.isEmpty() ) {
			items.add( new HistoryEmptyItem( 2 ) );
		}
		return items;
	}
	
	
	//////////////////////////////////////////////////////////////////////////////
	//              Voice
	//////////////////////////////////////////////////////////////////////////////
	
	public List< BaseItem > voiceItems( int currIndex, List< UsageHistoryData.VoiceData > data ) {
		List< BaseItem > items = new ArrayList<>();
		items.add( new HistoryFilterItem( 0 )
			.setEnabled( false )
			.setFilterIndex( currIndex )
			.setDateRanges( PaymentHistoryBuilder.instance.getFilterList() ) );
		
		items.add( new HistoryTitleItem( 1 )
			.setTitle( "voice" ) );
		
		if ( data != null ) {
			int i = 0;
			for ( UsageHistoryData.VoiceData pd : data ) {
				// selectable is not set here, so voice rows keep the default of true.
				HistoryItem history = new HistoryItem( i + 2 )
					.setCategory( "voice" )
					.setDate( pd.getDate() )
					.setTime( pd.getTime() )
					.setDestination( pd.getDestination() )
					.setSummary( pd.getCountValue() )
					.setNote( pd.getCharge() );
				if ( i == 0 ) {
					history.setRoundedTop( false );
					history.setRoundedBottom( true );
					if ( data.size() == 1 ) {
						history.setRoundedTop( false );
						history.setRoundedBottom( false );
					}
				} else if ( i == data.size() - 1 ) {
					history.setRoundedTop( true );
					history.setRoundedBottom( false );
				}
				items.add( history );
				i++;
			}
		}
		
		if ( data != null && data.isEmpty() ) {
			items.add( new HistoryEmptyItem( 2 ) );
		}
		return items;
	}
}
