/*
 * Keeps the usage history and the three item lists (internet, SMS and voice) shown by the history
 * tabs, and sends the ID card check and usage load requests. requestValidate and requestUsage push
 * requests into their triggers, which reach the repository through the mappers. Once a caller
 * stores the loaded UsageHistory with setUsageHistory, the filter methods cut each record list to
 * a date range and rebuild its items through HistoryItemBuilder. The apply methods store the
 * rebuilt lists, and each rebuild keeps the filter index found in the list stored before it.
 */
package th.com.braravia.android.numobile.module.sliding.history;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.UsageHistory;
import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.module.profile.network.model.reponse.data.UsageHistoryData;
import com.braravia.library.base.view.holder.base.BaseItem;
import com.braravia.library.extension.ValidationExtKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import app.base.BaseSessionViewModel;
import app.profile.ProfileRepository;
import app.settings.UsageHistoryRequest;
import app.settings.ValidateIdCardRequest;
import app.common.PhoneFormatter;
import reactive.livedata.trigger.LiveDataHolder;

import creditcard.history.PaymentHistoryBuilder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryEmptyItem;
import th.com.braravia.android.numobile.module.sliding.history.helper.HistoryItemBuilder;

public final class UsageHistoryViewModel extends BaseSessionViewModel {

  private List<BaseItem> internetItems;
  private List<BaseItem> smsItems;
  private List<BaseItem> voiceItems;

  private UsageHistory usageHistory;

  private final LiveDataHolder<ValidateIdCardRequest, AppResource<ValidateIdCard>> validateTrigger;
  private final LiveDataHolder<UsageHistoryRequest, AppResource<UsageHistory>> usageTrigger;

  /**
   * All three lists start empty. A filter run before any list is stored therefore finds no
   * HistoryFilterItem and uses index 0.
   */
  public UsageHistoryViewModel() {
    validateTrigger = new LiveDataHolder<ValidateIdCardRequest, AppResource<ValidateIdCard>>()
        .switchMap(ValidateIdCardMapper.INSTANCE);
    usageTrigger = new LiveDataHolder<UsageHistoryRequest, AppResource<UsageHistory>>()
        .switchMap(UsageHistoryMapper.INSTANCE);
    internetItems = new ArrayList<>();
    voiceItems = new ArrayList<>();
    smsItems = new ArrayList<>();
  }

  // Bit 1 of the mask selects the first month range as the default range.
  public static List filterInternet(UsageHistoryViewModel model, Pair range, int mask, Object marker) {
    // When the bit is clear, the range passed in is used as given.
    if ((mask & 1) != 0) {
      range = (Pair)(PaymentHistoryBuilder.instance.getFilterList().get(0));
    }

    return model.filterInternet(range);
  }

  // Bit 2 of the mask selects true as the default flag.
  public static void requestValidate(UsageHistoryViewModel model, String idNum, boolean refresh, int mask, Object marker) {
    if ((mask & 2) != 0) {
      refresh = true;
    }

    model.requestValidate(idNum, refresh);
  }

  /**
   * Same default rule as filterInternet: mask bit 1 replaces the range with the first entry of the
   * builder's filter list.
   */
  public static List filterSms(UsageHistoryViewModel model, Pair range, int mask, Object marker) {
    if ((mask & 1) != 0) {
      range = (Pair)(PaymentHistoryBuilder.instance.getFilterList().get(0));
    }

    return model.filterSms(range);
  }

  public static List filterVoice(UsageHistoryViewModel model, Pair range, int mask, Object marker) {
    if ((mask & 1) != 0) {
      range = (Pair)(PaymentHistoryBuilder.instance.getFilterList().get(0));
    }

    return model.filterVoice(range);
  }

  /**
   * Keeps each internet record whose date falls in the range and builds display items from those
   * records. The items carry the filter index of the first HistoryFilterItem in the stored
   * internet list, or 0 if there is none.
   */
  public final List<BaseItem> filterInternet(Pair<? extends Calendar, ? extends Calendar> range) {
    HistoryFilterItem historyFilterItem = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance((Iterable) internetItems, HistoryFilterItem.class));
    int filterIndex = historyFilterItem != null ? historyFilterItem.getFilterIndex() : 0;
    HistoryItemBuilder builder = HistoryItemBuilder.INSTANCE;
    UsageHistory history = usageHistory;
    List internetItem;
    if (history != null) {
      Iterable<UsageHistoryData.InternetData> internetList = history.getInternetList();
      if (internetList != null) {
        Collection<UsageHistoryData.InternetData> filtered = new ArrayList<>();
        for (UsageHistoryData.InternetData internetData : internetList) {
          Calendar calendar = Calendar.getInstance();
          String date = internetData.getDate();
          // A record with no date is left out rather than parsed.
          if (date == null) {
            continue;
          }
          calendar.setTime(PhoneFormatter.parseDate(date, "dd/MM/yyyy"));
          // The first day belongs to the range: its start is midnight, like a parsed date.
          if (range.getFirst().after(calendar) && !calendar.before(range.getSecond())) {
            // A record reaches this line only when range.getFirst() is after its date and the date
            // is not before range.getSecond(). So the second value is the inclusive start and the
            // first is the exclusive end. With the second on day 1 and the first on day 31, a day
            // 1 record is kept and a day 31 record is dropped.
            filtered.add(internetData);
          }
        }
        internetItem = CollectionsKt.toList(filtered);
        if (internetItem != null) {
          return builder.internetItems(filterIndex, internetItem);
        }
      }
    }
    // Reached when no history or no internet list is stored, so the tab still gets items built
    // from an empty list with the same filter index.
    internetItem = new ArrayList<>();
    return builder.internetItems(filterIndex, internetItem);
  }

  public final void setUsageHistory(UsageHistory usageHistory) {
    this.usageHistory = usageHistory;
  }

  public final UsageHistory getUsageHistory() {
    return usageHistory;
  }

  /**
   * Passes mask 1, so the range becomes the first entry of the builder's filter list. The SMS and
   * voice versions below do the same.
   */
  public final List<BaseItem> filterInternet() {
    return filterInternet(this, null, 1, null);
  }

  public final List<BaseItem> filterSms() {
    return filterSms(this, null, 1, null);
  }

  public final List<BaseItem> filterVoice() {
    return filterVoice(this, null, 1, null);
  }

  /**
   * Each call sends a new request holding the ID number and the refresh flag as given. The result
   * arrives through getValidateTrigger.
   */
  public final void requestValidate(String idNum, boolean refresh) {
    validateTrigger.trigger(new ValidateIdCardRequest(refresh, idNum));
  }

  public final void setInternetItems(List<BaseItem> items) {
    this.internetItems = items;
  }

  public final void requestUsage(boolean refresh) {
    // The loaded result is only exposed through getUsageTrigger and is never stored here.
    // setUsageHistory must be called before the filters can see it.
    this.usageTrigger.trigger(new UsageHistoryRequest(refresh, false, 2, null));
  }

  /**
   * True only when idNum passes the ID card number checksum.
   */
  public final boolean isValidNumber(String idNum) {
    return ValidationExtKt.isValidIdCardNumber(idNum);
  }

  /**
   * Same steps as filterInternet, applied to the SMS records and the stored SMS list. With the
   * second bound on day 1 and the first on day 31, records from day 1 to day 30 are kept.
   */
  public final List<BaseItem> filterSms(Pair<? extends Calendar, ? extends Calendar> range) {
    HistoryFilterItem historyFilterItem = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance((Iterable) smsItems, HistoryFilterItem.class));
    int filterIndex = historyFilterItem != null ? historyFilterItem.getFilterIndex() : 0;
    HistoryItemBuilder builder = HistoryItemBuilder.INSTANCE;
    UsageHistory history = usageHistory;
    List smsItem;
    if (history != null) {
      Iterable<UsageHistoryData.SmsData> smsList = history.getSmsList();
      if (smsList != null) {
        Collection<UsageHistoryData.SmsData> filtered = new ArrayList<>();
        for (UsageHistoryData.SmsData smsData : smsList) {
          Calendar calendar = Calendar.getInstance();
          String date = smsData.getDate();
          if (date == null) {
            continue;
          }
          calendar.setTime(PhoneFormatter.parseDate(date, "dd/MM/yyyy"));
          if (range.getFirst().after(calendar) && !calendar.before(range.getSecond())) {
            filtered.add(smsData);
          }
        }
        smsItem = CollectionsKt.toList(filtered);
        if (smsItem != null) {
          return builder.smsItems(filterIndex, smsItem);
        }
      }
    }
    smsItem = new ArrayList<>();
    return builder.smsItems(filterIndex, smsItem);
  }

  public final void setSmsItems(List<BaseItem> items) {
    this.smsItems = items;
  }

  public final List<BaseItem> getInternetItems() {
    return internetItems;
  }

  /**
   * Same steps as filterInternet, applied to the voice records and the stored voice list.
   */
  public final List<BaseItem> filterVoice(Pair<? extends Calendar, ? extends Calendar> range) {
    HistoryFilterItem historyFilterItem = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance((Iterable) voiceItems, HistoryFilterItem.class));
    int filterIndex = historyFilterItem != null ? historyFilterItem.getFilterIndex() : 0;
    HistoryItemBuilder builder = HistoryItemBuilder.INSTANCE;
    UsageHistory history = usageHistory;
    List voiceItem;
    if (history != null) {
      Iterable<UsageHistoryData.VoiceData> voiceList = history.getVoiceList();
      if (voiceList != null) {
        Collection<UsageHistoryData.VoiceData> filtered = new ArrayList<>();
        for (UsageHistoryData.VoiceData voiceData : voiceList) {
          Calendar calendar = Calendar.getInstance();
          String date = voiceData.getDate();
          if (date == null) {
            continue;
          }
          calendar.setTime(PhoneFormatter.parseDate(date, "dd/MM/yyyy"));
          if (range.getFirst().after(calendar) && !calendar.before(range.getSecond())) {
            filtered.add(voiceData);
          }
        }
        voiceItem = CollectionsKt.toList(filtered);
        if (voiceItem != null) {
          return builder.voiceItems(filterIndex, voiceItem);
        }
      }
    }
    voiceItem = new ArrayList<>();
    return builder.voiceItems(filterIndex, voiceItem);
  }

  public final void setVoiceItems(List<BaseItem> items) {
    this.voiceItems = items;
  }

  public final List<BaseItem> getSmsItems() {
    return smsItems;
  }

  public final void applyInternetFilter(Pair<? extends Calendar, ? extends Calendar> range) {
    // Replaces the stored internet list, so the next filter reads its HistoryFilterItem index from
    // this rebuilt list.
    internetItems = filterInternet(range);
  }

  public final LiveDataHolder<UsageHistoryRequest, AppResource<UsageHistory>> getUsageTrigger() {
    return usageTrigger;
  }

  public final void applySmsFilter(Pair<? extends Calendar, ? extends Calendar> range) {
    smsItems = filterSms(range);
  }

  public final LiveDataHolder<ValidateIdCardRequest, AppResource<ValidateIdCard>> getValidateTrigger() {
    return validateTrigger;
  }

  public final void applyVoiceFilter(Pair<? extends Calendar, ? extends Calendar> range) {
    voiceItems = filterVoice(range);
  }

  public final List<BaseItem> getVoiceItems() {
    return voiceItems;
  }

  /**
   * Reads the repository's stored ID card check, not the output of validateTrigger.
   * HistoryActivity observes this value to choose its first fragment.
   */
  public final LiveData<ValidateIdCard> getValidateResult() {
    return ProfileRepository.companion.getInstance().getValidatedIdCard();
  }

  /**
   * Drops every HistoryEmptyItem from the voice and SMS lists and leaves the internet list as it
   * is. Each of the two lists is replaced by a new one, so anything still holding an old list
   * keeps its items.
   */
  public final void removeEmptyItems() {
    Collection<BaseItem> filteredVoiceList = new ArrayList<>();
    for (BaseItem item : voiceItems) {
      if (!(item instanceof HistoryEmptyItem)) {
        filteredVoiceList.add(item);
      }
    }
    this.voiceItems = CollectionsKt.toList(filteredVoiceList);

    Collection<BaseItem> filteredList = new ArrayList<>();
    for (BaseItem item : smsItems) {
      if (!(item instanceof HistoryEmptyItem)) {
        filteredList.add(item);
      }
    }
    smsItems = CollectionsKt.toList(filteredList);
  }
}
