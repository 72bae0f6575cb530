/*
 * Keeps the raw payment history models and the list items built from them. fetchHistory pushes a
 * request into historyStream, whose switchMap hands it to PaymentHistoryFetcher. setHistoryModels
 * stores the models that filterHistory later reads, so filtering before any models are set yields
 * items built from an empty list. filterHistory replaces historyItems with builder output for the
 * chosen date range and carries over the current filter index.
 */
package app.creditcard.manage;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.model.PaymentHistory;
import com.braravia.common.module.profile.model.sub.PaymentHistoryModel;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.base.BasePlainViewModel;
import app.common.AppLanguage;
import app.common.PhoneFormatter;
import creditcard.history.PaymentHistoryBuilder;
import reactive.livedata.trigger.LiveDataHolder;
import app.settings.PaymentHistoryRequest;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem;

public final class PaymentHistoryViewModel extends BasePlainViewModel {
  private List<PaymentHistoryModel> historyModels = new ArrayList<>();

  private List<BaseItem> historyItems = new ArrayList<>();

  private final LiveDataHolder<PaymentHistoryRequest, AppResource<PaymentHistory>> historyStream = new LiveDataHolder<PaymentHistoryRequest, AppResource<PaymentHistory>>().switchMap(PaymentHistoryFetcher.INSTANCE);

  // Default-argument bridge: bit 0 of the mask selects the default for force.
  public static void fetchHistory$default(PaymentHistoryViewModel paymentHistoryViewModel, boolean z, int i, Object obj) {
    if ((i & 1) != 0) {
      z = false;
    }
    paymentHistoryViewModel.fetchHistory(z);
  }

  public final LiveDataHolder<PaymentHistoryRequest, AppResource<PaymentHistory>> getHistoryStream() {
    return this.historyStream;
  }

  public final List<BaseItem> getHistoryItems() {
    return this.historyItems;
  }

  public final void fetchHistory(boolean force) {
    // Mask 2 sets bit 1, so the false passed as the second argument is replaced by its default,
    // and only force comes from the caller.
    this.historyStream.trigger(new PaymentHistoryRequest(force, false, 2, null));
  }

  public final void setHistoryModels(List<PaymentHistoryModel> historyModels) {
    this.historyModels = historyModels;
  }

  // Rebuilds the list items from the models whose date lies strictly between the two range bounds.
  public final void filterHistory(Pair<? extends Calendar, ? extends Calendar> range) {
    int filterIndex = 0;
    // The filter index comes from the first HistoryFilterItem in the current items, or is 0 when
    // there is none, so the rebuilt list keeps the index held by the previous one.
    HistoryFilterItem filterItem = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(this.historyItems, HistoryFilterItem.class));
    if (filterItem != null) {
      filterIndex = filterItem.getFilterIndex();
    }
    Iterable<PaymentHistoryModel> models = this.historyModels;
    Collection<PaymentHistoryModel> filtered = new ArrayList<>();
    Iterator<PaymentHistoryModel> iterator = models.iterator();
    while (iterator.hasNext()) {
      PaymentHistoryModel model = iterator.next();
      // A fresh Calendar per model, in the default time zone and locale, holds the parsed date for
      // the comparison.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(PhoneFormatter.parseDate(model.getDateIso8601()));
      boolean inRange = false;
      // A model is kept only when the range's first bound is after its date and its date is after
      // the second bound, so first is the later end. Example: with first 1 June and second 1
      // March, 15 April passes. 1 March fails because an equal date is not after, and 1 July fails
      // the first test.
      if (range.getFirst().after(calendar)) {
        inRange = calendar.after(range.getSecond());
      }
      if (inRange) {
        filtered.add(model);
      }
    }
    // historyItems is replaced rather than edited, so a list obtained earlier through
    // getHistoryItems still holds the old items.
    this.historyItems = PaymentHistoryBuilder.instance.buildItems(filterIndex, CollectionsKt.toList(filtered), AppLanguage.Companion.getInstance().getLocale());
  }

  // Default-argument bridge: bit 0 of the mask selects the first month range.
  public static void filterHistory$default(PaymentHistoryViewModel paymentHistoryViewModel, Pair pair, int i, Object obj) {
    if ((i & 1) != 0) {
      pair = PaymentHistoryBuilder.instance.getFilterList().get(0);
    }
    paymentHistoryViewModel.filterHistory(pair);
  }
}
