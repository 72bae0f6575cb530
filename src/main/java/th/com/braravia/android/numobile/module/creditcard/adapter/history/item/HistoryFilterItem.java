/*
 * Holds the state of a history filter row as a BaseItem: an enabled flag, a list of date ranges as
 * start and end Calendar pairs, and a selected filter index. Callers build it with the id
 * constructor and chain the setters, since each one returns the item itself. Parcelable support
 * comes from CREATOR and the Parcel constructor, both of which hand the work to BaseItem.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.history.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

public class HistoryFilterItem extends BaseItem {

    private boolean enabled = true;
    /**
     * Starts as an empty list, so getDateRanges does not return null unless setDateRanges was
     * given null. setDateRanges keeps the caller's list object, so later changes to that list show
     * up here.
     */
    private List<Pair<Calendar, Calendar>> dateRanges = new ArrayList<>();
    private int filterIndex = 0;

    public HistoryFilterItem(int id) {
        super(id, 10);
    }

    protected HistoryFilterItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<HistoryFilterItem> CREATOR = new Parcelable.Creator<HistoryFilterItem>() {
        @Override
        public HistoryFilterItem createFromParcel(Parcel in) {
            return new HistoryFilterItem(in);
        }

        @Override
        public HistoryFilterItem[] newArray(int size) {
            return new HistoryFilterItem[size];
        }
    };

    public HistoryFilterItem setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
        return this;
    }

    public HistoryFilterItem setDateRanges(List<Pair<Calendar, Calendar>> dateRanges) {
        this.dateRanges = dateRanges;
        return this;
    }

    public List<Pair<Calendar, Calendar>> getDateRanges() {
        return dateRanges;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public HistoryFilterItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
