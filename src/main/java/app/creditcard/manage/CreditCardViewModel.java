/*
 * Holds the state of the card-management screen and six request streams. Each stream is built by
 * pairing a LiveDataHolder with one fetcher through switchMap. The public methods wrap their
 * arguments in a trigger or request object and push it into the matching stream, and results are
 * read through the stream getters. Beside the streams it keeps plain screen state that callers set
 * and read: the shown item list, two date strings, a pending token and the selected card item.
 * onPaymentSuccess guards against repeated success calls with a transaction id kept in
 * RedirectSettings, and removeCardByNumber edits the item list in place and returns the removed
 * position.
 */
package app.creditcard.manage;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;
import com.braravia.common.module.profile.model.CreditCard;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.BasePlainViewModel;
import app.data.repository.base.preference.RedirectSettings;
import reactive.livedata.trigger.LiveDataHolder;
import app.module.payment.trigger.DeleteCreditCardTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import app.module.payment.trigger.SetDefaultCardTrigger;
import app.settings.CreditCardResourceRequest;
import app.settings.ProfileInfoRequest;

import kotlin.jvm.internal.Intrinsics;

import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem;

public final class CreditCardViewModel extends BasePlainViewModel {
  /**
   * A trigger pushed by one of the methods below is handed to this stream's fetcher, and observers
   * of the getter receive the repository LiveData that the fetcher returns.
   */
  private final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> creditCardStream = new LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>>().switchMap(CreditCardFetcher.INSTANCE);

  private LiveDataHolder<DeleteCreditCardTrigger, AppResource<CreditCardData>> creditCardDataStream = new LiveDataHolder<DeleteCreditCardTrigger, AppResource<CreditCardData>>().switchMap(CreditCardDataFetcher.INSTANCE);

  private final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> paymentStream = new LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>>().switchMap(PaymentFetcher.INSTANCE);

  private LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> paymentSuccessStream = new LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>>().switchMap(PaymentSuccessFetcher.INSTANCE);

  private LiveDataHolder<SetDefaultCardTrigger, AppResource<CreditCard>> addCardStream = new LiveDataHolder<SetDefaultCardTrigger, AppResource<CreditCard>>().switchMap(AddCardFetcher.INSTANCE);

  private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = new LiveDataHolder<ProfileInfoRequest, AppResource<Profile>>().switchMap(ProfileFetcher.INSTANCE);

  private List<BaseItem> items = new ArrayList<>();

  private String recurringDate = "";

  private String activeDate = "";

  private String pendingToken = "";

  private CreditCardItem selectedItem;

  /**
   * The body is created once and reused by every submitPayment, which changes only payFor. Mask 7
   * sets bits 0 to 2, so the first three constructor arguments take their defaults instead of the
   * nulls passed.
   */
  private OneTimeRlpPaymentBody paymentBody = new OneTimeRlpPaymentBody(null, null, null, 7, null);

  // Default-argument bridge: bit 0 of the mask selects the default for force.
  public static void fetchProfile$default(CreditCardViewModel creditCardViewModel, boolean z, int i, Object obj) {
    if ((i & 1) != 0) {
      z = false;
    }
    creditCardViewModel.fetchProfile(z);
  }

  // Default-argument bridge: bits 0 and 1 of the mask select the defaults for force and recurring.
  public static void fetchCreditCard$default(CreditCardViewModel creditCardViewModel, boolean z, boolean z2, int i, Object obj) {
    if ((i & 1) != 0) {
      z = false;
    }
    if ((i & 2) != 0) {
      z2 = false;
    }
    creditCardViewModel.fetchCreditCard(z, z2);
  }

  public final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> getCreditCardStream() {
    return this.creditCardStream;
  }

  public final LiveDataHolder<DeleteCreditCardTrigger, AppResource<CreditCardData>> getCreditCardDataStream() {
    return this.creditCardDataStream;
  }

  public final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> getPaymentStream() {
    return this.paymentStream;
  }

  public final LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> getPaymentSuccessStream() {
    return this.paymentSuccessStream;
  }

  public final LiveDataHolder<SetDefaultCardTrigger, AppResource<CreditCard>> getAddCardStream() {
    return this.addCardStream;
  }

  public final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getProfileStream() {
    return this.profileStream;
  }

  public final void onProfileUpdated(Profile profile) {
  }

  /**
   * Sends a SetDefaultCardTrigger, which AddCardFetcher passes to setDefaultCard.
   */
  public final void setDefaultCard(String cardId, String tokenId) {
    this.addCardStream.trigger(new SetDefaultCardTrigger(cardId, tokenId));
  }

  public final List<BaseItem> getItems() {
    return this.items;
  }

  public final void setItems(List<BaseItem> items) {
    this.items = items;
  }

  public final String getRecurringDate() {
    return this.recurringDate;
  }

  public final void setRecurringDate(String recurringDate) {
    this.recurringDate = recurringDate;
  }

  public final String getActiveDate() {
    return this.activeDate;
  }

  public final void setActiveDate(String activeDate) {
    this.activeDate = activeDate;
  }

  public final String getPendingToken() {
    return this.pendingToken;
  }

  public final void setPendingToken(String pendingToken) {
    this.pendingToken = pendingToken;
  }

  public final CreditCardItem getSelectedItem() {
    return this.selectedItem;
  }

  public final void setSelectedItem(CreditCardItem creditCardItem) {
    this.selectedItem = creditCardItem;
  }

  public final void refresh(boolean force) {
  }

  // Triggers the success call only once per transaction id.
  public final void onPaymentSuccess(OneTimeRlpPaymentSuccessBody body) {
    CharSequence lastTransactionId;
    // A missing stored id is read as an empty string, so the first success with a non-empty id
    // passes the check below.
    String storedId = RedirectSettings.Companion.getInstance().getTempTransactionId();
    if (storedId == null) {
      lastTransactionId = "";
    } else {
      lastTransactionId = storedId;
    }
    // Example: with stored id "T1", a body id of "T1" skips the call. A body id of "T2" triggers
    // the call and then stores "T2", so a repeat of "T2" is skipped. The id is kept in the
    // RedirectSettings singleton, not in this view model.
    if (!Intrinsics.areEqual(lastTransactionId, body.getTransactionId())) {
      this.paymentSuccessStream.trigger(new OneTimeRlpPaymentSuccessTrigger(body));
      RedirectSettings.Companion.getInstance().setTempTransactionId(body.getTransactionId());
    }
  }

  public final void fetchProfile(boolean force) {
    // Mask 2 sets bit 1, so the false passed as the second argument is replaced by its default,
    // and only force comes from the caller.
    this.profileStream.trigger(new ProfileInfoRequest(force, false, 2, null));
  }

  public final void fetchCreditCard(boolean force, boolean recurring) {
    // Mask 4 sets bit 2, so the third argument takes its default rather than the false passed.
    // force and recurring come from the caller, and the fourth argument is fixed to "recurring".
    this.creditCardStream.trigger(new CreditCardResourceRequest(force, recurring, false, "recurring", 4, null));
  }

  public final void submitPayment(String payFor) {
    // payFor is the only body field this class sets, so every other field keeps whatever value it
    // already held.
    this.paymentBody.setPayFor(payFor);
    this.paymentStream.trigger(new OneTimeRlpPaymentTrigger(this.paymentBody));
  }

  public final void requestCreditCardData(String cardId) {
    this.creditCardDataStream.trigger(new DeleteCreditCardTrigger(cardId));
  }

  /**
   * Returns the position of the first CreditCardItem whose card number equals number, or -1 with
   * the list unchanged. The index counts every item, card or not, so it is a position in items.
   * Example: [header, card 1111, card 2222] with "2222" returns 2 and leaves [header, card 1111].
   */
  public final int removeCardByNumber(String number) {
    Iterator<BaseItem> iterator = this.items.iterator();
    int index = 0;
    int foundIndex = -1;
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      BaseItem item = iterator.next();
      if (item instanceof CreditCardItem) {
        if (Intrinsics.areEqual((Object) ((CreditCardItem) item).getCardNumber(), (Object) number)) {
          foundIndex = index;
          // Breaking before index++ keeps foundIndex at the match, so only the first of any
          // duplicates is removed.
          break;
        }
      }
      index++;
    }
    if (foundIndex != -1) {
      // Removal waits until iteration is over, since removing from the list mid-loop could make a
      // fail-fast iterator such as ArrayList's throw ConcurrentModificationException.
      this.items.remove(foundIndex);
    }
    return foundIndex;
  }
}
