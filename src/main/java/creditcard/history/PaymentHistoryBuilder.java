/*
 * Builds the row list for a payment history screen. buildItems always puts a filter row first,
 * carrying the caller's selected index and the five date ranges from getFilterList. It then adds
 * one history row per payment model in input order, or a single empty-state row when there are
 * none. getFilterList reads the current time on each call, so each build gets ranges relative to
 * now.
 */
package creditcard.history;

import com.braravia.common.module.profile.model.sub.PaymentHistoryModel;
import com.braravia.library.base.view.holder.base.BaseItem;
import com.braravia.library.extension.CalendarKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.common.PhoneFormatter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.PaymentHistoryEmptyItem;
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.PaymentHistoryItem;

public final class PaymentHistoryBuilder {
    /**
     * Shared instance; the class keeps no state, so one object serves every caller.
     */
    public static final PaymentHistoryBuilder instance = new PaymentHistoryBuilder();

    private PaymentHistoryBuilder() {

    }

    public final List<BaseItem> buildItems(int index, List<PaymentHistoryModel> dataList, Locale locale) {
        List items = new ArrayList();
        // The filter row has id 0, which the history rows never use because their ids start at 1.
        HistoryFilterItem filterItem = new HistoryFilterItem(0).setFilterIndex(index).setDateRanges(getFilterList());
        items.add(filterItem);
        List historyItems = null;
        // A null dataList skips the loop and ends up on the empty-state path below.
        if (dataList != null) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
            Iterator<PaymentHistoryModel> iterator = dataList.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                PaymentHistoryModel model = iterator.next();
                int nextPosition = position + 1;
                // position can only go negative by wrapping past Integer.MAX_VALUE, so this guard
                // raises an index overflow instead of handing out wrapped ids.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Row ids are 1-based. Only the first row is unsuccessful and only the last is
                // unhighlighted: for three models, ids are 1, 2, 3, successful is false, true,
                // true and highlighted is true, true, false. A single model gives false for both.
                collection.add(new PaymentHistoryItem(nextPosition)
                        .setDate(PhoneFormatter.formatDate$default(model.getDateIso8601(), null, locale, 1, null))
                        .setAmount(String.valueOf(model.getPrice()))
                        .setReference((String) model.getDisplayName().get(locale.toString()))
                        .setSuccessful(position > 0)
                        .setHighlighted(position < dataList.size() - 1));
                position = nextPosition;
            }
            historyItems = CollectionsKt.toList(collection);
        }
        // Only reached as null when dataList was null; an empty list turns into an empty history
        // list instead.
        if (historyItems == null) {
            historyItems = new ArrayList();
        }
        items.addAll(historyItems);
        // A size of 1 means only the filter row is present, so the empty-state row takes the place
        // of the history rows.
        if (items.size() == 1) {
            items.add(new PaymentHistoryEmptyItem(0));
        }
        return items;
    }

    // Each pair holds the end and then the start of a filter period.
    public final List<Pair<Calendar, Calendar>> getFilterList() {
        // Slots in order: current month, current month plus the three before it, previous month,
        // two months ago, three months ago. In June these are June, March to June, May, April and
        // March.
        Pair[] ranges = new Pair[5];
        Calendar currentMonthEnd = Calendar.getInstance();
        // Calendar is lenient, so day 1 of next month minus one second rolls back: in June this
        // gives June 30 23:59:59. An end keeps the milliseconds from getInstance(); a start has none.
        currentMonthEnd.set(CalendarKt.getYear(currentMonthEnd), CalendarKt.getMonth(currentMonthEnd) + 1, 1, 0, 0, -1);
        Calendar currentMonthStart = Calendar.getInstance();
        currentMonthStart.set(CalendarKt.getYear(currentMonthStart), CalendarKt.getMonth(currentMonthStart), 1, 0, 0, 0);
        // Cleared so each start falls exactly on midnight of the 1st.
        currentMonthStart.set(Calendar.MILLISECOND, 0);
        ranges[0] = new Pair<>(currentMonthEnd, currentMonthStart);
        Calendar lastMonthsEnd = Calendar.getInstance();
        lastMonthsEnd.set(CalendarKt.getYear(lastMonthsEnd), CalendarKt.getMonth(lastMonthsEnd) + 1, 1, 0, 0, -1);
        Calendar lastMonthsStart = Calendar.getInstance();
        // Three months back from the 1st of this month. Lenient rollover also carries a negative
        // month into the previous year, so in January this start lands on October 1.
        lastMonthsStart.set(CalendarKt.getYear(lastMonthsStart), CalendarKt.getMonth(lastMonthsStart) - 3, 1, 0, 0, 0);
        lastMonthsStart.set(Calendar.MILLISECOND, 0);
        ranges[1] = new Pair<>(lastMonthsEnd, lastMonthsStart);
        Calendar previousMonthEnd = Calendar.getInstance();
        // Day 1 of this month minus one second gives the last second of the previous month.
        previousMonthEnd.set(CalendarKt.getYear(previousMonthEnd), CalendarKt.getMonth(previousMonthEnd), 1, 0, 0, -1);
        Calendar previousMonthStart = Calendar.getInstance();
        previousMonthStart.set(CalendarKt.getYear(previousMonthStart), CalendarKt.getMonth(previousMonthStart) - 1, 1, 0, 0, 0);
        previousMonthStart.set(Calendar.MILLISECOND, 0);
        ranges[2] = new Pair<>(previousMonthEnd, previousMonthStart);
        Calendar twoMonthsAgoEnd = Calendar.getInstance();
        // Day 1 of the previous month minus one second gives the end of two months ago. In June
        // that is April 30 23:59:59.
        twoMonthsAgoEnd.set(CalendarKt.getYear(twoMonthsAgoEnd), CalendarKt.getMonth(twoMonthsAgoEnd) - 1, 1, 0, 0, -1);
        Calendar twoMonthsAgoStart = Calendar.getInstance();
        twoMonthsAgoStart.set(CalendarKt.getYear(twoMonthsAgoStart), CalendarKt.getMonth(twoMonthsAgoStart) - 2, 1, 0, 0, 0);
        twoMonthsAgoStart.set(Calendar.MILLISECOND, 0);
        ranges[3] = new Pair<>(twoMonthsAgoEnd, twoMonthsAgoStart);
        Calendar threeMonthsAgoEnd = Calendar.getInstance();
        // In June this gives March 31 23:59:59, the end of the oldest single-month slot.
        threeMonthsAgoEnd.set(CalendarKt.getYear(threeMonthsAgoEnd), CalendarKt.getMonth(threeMonthsAgoEnd) - 2, 1, 0, 0, -1);
        Calendar threeMonthsAgoStart = Calendar.getInstance();
        threeMonthsAgoStart.set(CalendarKt.getYear(threeMonthsAgoStart), CalendarKt.getMonth(threeMonthsAgoStart) - 3, 1, 0, 0, 0);
        threeMonthsAgoStart.set(Calendar.MILLISECOND, 0);
        ranges[4] = new Pair<>(threeMonthsAgoEnd, threeMonthsAgoStart);
        return CollectionsKt.listOf(ranges);
    }
}
