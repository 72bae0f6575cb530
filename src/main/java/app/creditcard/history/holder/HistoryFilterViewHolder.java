/*
 * Binds the credit-card history filter row: a spinner whose entries are titles built from the
 * item's list of date-range pairs, plus a calendar icon that opens the spinner. bind stores the
 * item and its ranges, builds the titles, installs an adapter and restores the filter index saved
 * on the item. The listener installed by setOnItemClickListener writes each selection back into
 * the item. After the first selection it also hands the chosen range to the caller. selectedIndex
 * is the shared counter here; bind resets it to 0, so the selection fired while the row settles is
 * not forwarded.
 */
package app.creditcard.history.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.braravia.common.widgets.AppSpinner;
import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.common.AppLanguage;
import app.common.PhoneFormatter;
import app.logging.Logger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem;

public final class HistoryFilterViewHolder extends ItemViewHolder<HistoryFilterItem> {
    private HistoryFilterItem filterItem;
    /**
     * The item's own range list; a spinner position indexes straight into it when a selection is
     * forwarded.
     */
    private List<Pair<Calendar, Calendar>> filterDates;

    /** First day of the current month at midnight. */
    private final Calendar currentMonth;

    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Counts selection events since the last bind; it is not a spinner position.
     */
    private int selectedIndex;
    /**
     * Filled by buildTitles and shown by the adapter.
     */
    private List<String> titles;

    public interface OnFilterSelectedListener {
        void onFilterSelected(View view, int position, long id, Pair<? extends Calendar, ? extends Calendar> pair);
    }

    public void bind(HistoryFilterItem item) {
        this.filterItem = item;
        // Reset here so that a recycled row again swallows its first selection event.
        this.selectedIndex = 0;
        List<Pair<Calendar, Calendar>> filterDate = item.getDateRanges();
        this.filterDates = filterDate;
        View view = this.itemView;
        Context context = view.getContext();
        List<Pair<Calendar, Calendar>> filterDate2 = item.getDateRanges();
        // Titles are appended in range order, so spinner position n names the nth pair in
        // filterDates.
        List<String> titleList = buildTitles(filterDate2);
        this.spinnerAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, titleList);
        AppCompatSpinner appSpinner = (AppSpinner) view.findViewById(ViewIds.credit_card_history_spinner);
        appSpinner.setAdapter(this.spinnerAdapter);
        ((AppSpinner) view.findViewById(ViewIds.credit_card_history_spinner)).setSelection(item.getFilterIndex());
        ArrayAdapter<String> arrayAdapter = this.spinnerAdapter;
        if (arrayAdapter != null) {
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        }
        ((AppCompatImageView) view.findViewById(ViewIds.credit_card_history_ic_calendar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                View itemView = HistoryFilterViewHolder.this.itemView;
                ((AppSpinner) itemView.findViewById(ViewIds.credit_card_history_spinner)).performClick();
            }
        });
        // The divider is shown only when the item is enabled.
        ViewExtensionsKt.setVisibleIf(view.findViewById(ViewIds.credit_card_manage_divider), Boolean.valueOf(item.isEnabled()));
    }

    /**
     * The listener may be null; selections are still saved into the item, but none are forwarded.
     */
    public final void setOnItemClickListener(final OnFilterSelectedListener listener) {
        View view = this.itemView;
        Spinner appSpinner = (AppSpinner) view.findViewById(ViewIds.credit_card_history_spinner);
        appSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                HistoryFilterItem item = filterItem;
                if (item != null) {
                    // Saving the position on the item is what lets the next bind restore it.
                    item.setFilterIndex(position);
                }
                // The first selection event after binding is not forwarded
                if (selectedIndex >= 1) {
                    OnFilterSelectedListener filterListener = listener;
                    if (filterListener != null) {
                        // For example, position 2 passes the third date-range pair along with the
                        // selected view and id.
                        filterListener.onFilterSelected(selected, position, id, filterDates.get(position));
                    }
                }
                selectedIndex = selectedIndex + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public HistoryFilterViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.credit_card_history_view_holder_filter);
        Calendar instance = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is MONTH; the day becomes 1 and the time 00:00:00,
        // while milliseconds are left as they were.
        instance.set(instance.get(1), instance.get(2), 1, 0, 0, 0);
        this.currentMonth = instance;
        // Empty defaults until the first bind supplies real ranges.
        this.titles = CollectionsKt.emptyList();
        this.filterDates = new ArrayList<>();
    }

    /**
     * Rules per range position: index 1 always gets the show-all title; any other pair whose end
     * date is in the current year and month gets the this-month title; otherwise the end date is
     * formatted as "MMM yyyy". For three pairs where the first ends this month and the third ends
     * in an earlier month, the titles are this-month, show-all, then that month's abbreviation and
     * year.
     */
    private final List<String> buildTitles(List<? extends Pair<? extends Calendar, ? extends Calendar>> list) {
        // Cleared first, so binding again does not add to an earlier list.
        this.titles = CollectionsKt.emptyList();
        // The app's chosen locale controls the month names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", AppLanguage.Companion.getInstance().getLocale());
        int index = 0;
        while (index < list.size()) {
            Pair pair = list.get(index);
            if (index == 1) {
                List<String> list2 = this.titles;
                String showAll = getString2(R.string.credit_card_history_view_holder_title_spinner_show_all);
                this.titles = CollectionsKt.plus(list2, showAll);
            } else if (((Calendar) pair.getSecond()).get(1) != this.currentMonth.get(1) || ((Calendar) pair.getSecond()).get(2) != this.currentMonth.get(2)) {
                try {
                    // lets the ParseException catch below compile
                    if (false) {
                        throw (ParseException) null;
                    }
                    List<String> list3 = this.titles;
                    Date time = ((Calendar) pair.getSecond()).getTime();
                    // The end date is first passed through PhoneFormatter.format with the same
                    // locale, and its result is formatted with the pattern.
                    String format = simpleDateFormat.format(PhoneFormatter.format(time, AppLanguage.Companion.getInstance().getLocale()));
                    this.titles = CollectionsKt.plus(list3, format);
                } catch (ParseException e2) {
                    // If a ParseException is thrown, it is logged and no title is added for that
                    // range.
                    Logger.error("MMM yyyy", e2);
                }
            } else {
                List<String> list4 = this.titles;
                String string = getString2(R.string.credit_card_history_view_holder_title_spinner_show_this_month);
                this.titles = CollectionsKt.plus(list4, string);
            }
            index++;
        }
        return this.titles;
    }
}
