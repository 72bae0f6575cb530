/*
 * Holds the main screen's state and six request streams. Each stream is a LiveDataHolder whose
 * switchMap function is a mapper singleton from this package, and that mapper asks a repository
 * for a LiveData result. Callers start work through the request and load methods and observe the
 * outcome through the stream getters. Most other fields are plain values that the screen reads and
 * writes through getters and setters. handleOneTimeRlpSuccess also consults RedirectSettings so
 * that the same transaction is not sent twice.
 */
package th.com.braravia.android.numobile.main;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;
import com.braravia.common.module.payment.network.model.request.RecurringFlagBody;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData;
import com.braravia.common.module.profile.model.CreditCard;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseSessionViewModel;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.module.payment.trigger.RecurringFlagTrigger;
import app.module.payment.trigger.ReplaceCreditCardTrigger;
import app.data.repository.base.preference.RedirectSettings;
import app.help.repository.request.AuthenticatedRequest;
import app.settings.CreditCardResourceRequest;
import app.settings.SecondaryConfig;
import reactive.livedata.trigger.LiveDataHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseSessionViewModel {
	private List<BaseItem> items = new ArrayList();
	/**
	 * Built once with default arguments and sent unchanged by every requestRecurringFlag call; no
	 * method here replaces it.
	 */
	private RecurringFlagBody recurringFlagBody = new RecurringFlagBody(null, null, null, null, 15, null);
	private LiveDataHolder<ReplaceCreditCardTrigger, AppResource<ReplaceCreditCardData>> replaceCreditCardStream;
	private LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> oneTimeRlpStream;
	private final LiveDataHolder<SecondaryConfig, AppResource<String>> tokenStream;
	private final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> creditCardStream;
	private final LiveDataHolder<AuthenticatedRequest, AppResource<String>> sessionStream;
	private LiveDataHolder<RecurringFlagTrigger, AppResource<RecurringFlagData>> recurringFlagStream;
	private Profile profile;
	private boolean recurring;
	private boolean pendingSync;
	private boolean canRetry;
	private String reference;
	private String selectedCardId;
	private String pendingToken;

	public MainViewModel() {
		// Every stream is built the same way: an empty holder given one mapper, and the null check
		// throws if switchMap returns null.
		LiveDataHolder replaceCardLiveDataHolder$default = new LiveDataHolder<>().switchMap(ReplaceCreditCardMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) replaceCardLiveDataHolder$default, "TriggerObjectDataStream<…esource(it)\n            }");
		this.replaceCreditCardStream = replaceCardLiveDataHolder$default;
		LiveDataHolder oneTimeLiveDataHolder$default = new LiveDataHolder<>().switchMap(OneTimeRlpMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) oneTimeLiveDataHolder$default, "TriggerObjectDataStream<…esource(it)\n            }");
		this.oneTimeRlpStream = oneTimeLiveDataHolder$default;
		LiveDataHolder tokenLiveDataHolder$default = new LiveDataHolder<>().switchMap(TokenMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) tokenLiveDataHolder$default, "TriggerObjectDataStream<…esource(it)\n            }");
		this.tokenStream = tokenLiveDataHolder$default;
		LiveDataHolder creditCardLiveDataHolder$default = new LiveDataHolder<>().switchMap(CreditCardMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) creditCardLiveDataHolder$default, "TriggerObjectDataStream<…it)\n                    }");
		this.creditCardStream = creditCardLiveDataHolder$default;
		LiveDataHolder paymentSessionLiveDataHolder$default = new LiveDataHolder<>().switchMap(PaymentSessionMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) paymentSessionLiveDataHolder$default, "TriggerObjectDataStream<…tResource()\n            }");
		this.sessionStream = paymentSessionLiveDataHolder$default;
		LiveDataHolder recurringFlagLiveDataHolder$default = new LiveDataHolder<>().switchMap(RecurringFlagMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull((Object) recurringFlagLiveDataHolder$default, "TriggerObjectDataStream<…it)\n                    }");
		this.recurringFlagStream = recurringFlagLiveDataHolder$default;
		// The card id and pending token start as empty strings, while profile and reference stay
		// null until a setter is called.
		this.selectedCardId = "";
		this.pendingToken = "";
	}

	/**
	 * Default-argument entry: bit 1 of the mask resets the first flag to false and bit 2 resets
	 * the second. A mask of 3 therefore loads with both flags false, and the last argument is
	 * never read.
	 */
	public static void loadCreditCard$default(MainViewModel mainViewModel, boolean z, boolean z2, int i2, Object obj) {
		if ((i2 & 1) != 0) {
			z = false;
		}
		if ((i2 & 2) != 0) {
			z2 = false;
		}
		mainViewModel.loadCreditCard(z, z2);
	}

	/**
	 * Sends a success body at most once per transaction id. The id stored in RedirectSettings,
	 * with null read as empty, is compared with the body's id. Only on a mismatch is the stream
	 * fired and the new id stored. Example: with A stored, a body with id A does nothing; a body
	 * with id B fires the stream and B becomes the stored id.
	 */
	public final void handleOneTimeRlpSuccess(OneTimeRlpPaymentSuccessBody oneTimeRlpPaymentSuccessBody) {
		String tempTransactionId = RedirectSettings.Companion.getInstance().getTempTransactionId();
		if (!Intrinsics.areEqual((Object) (tempTransactionId == null ? "" : tempTransactionId), (Object) oneTimeRlpPaymentSuccessBody.getTransactionId())) {
			this.oneTimeRlpStream.trigger(new OneTimeRlpPaymentSuccessTrigger(oneTimeRlpPaymentSuccessBody));
			RedirectSettings.Companion.getInstance().setTempTransactionId(oneTimeRlpPaymentSuccessBody.getTransactionId());
		}
	}

	public final void ignoreFlagChanged(boolean z) {
	}

	public final void ignoreFlagSet(boolean z) {
	}

	public final void ignoreFlagUpdate(boolean z) {
	}

	public final Profile getProfile() {
		return this.profile;
	}

	public final void setProfile(Profile profile) {
		this.profile = profile;
	}

	public final String getReference() {
		return this.reference;
	}

	public final void setReference(String str) {
		this.reference = str;
	}

	/**
	 * Returns the held list itself, not a copy; setItems replaces the reference.
	 */
	public final List<BaseItem> getItems() {
		return this.items;
	}

	public final void setItems(List<BaseItem> list) {
		this.items = list;
	}

	/**
	 * Puts both flags into a new request tagged "recurring" and fires the credit card stream; the
	 * result arrives through getCreditCardStream.
	 */
	public final void loadCreditCard(boolean z, boolean z2) {
		this.creditCardStream.trigger(new CreditCardResourceRequest(z, z2, false, "recurring", 4, null));
	}

	public final String getSelectedCardId() {
		return this.selectedCardId;
	}

	public final void setSelectedCardId(String str) {
		this.selectedCardId = str;
	}

	public final boolean isRecurring() {
		return this.recurring;
	}

	public final void setRecurring(boolean z) {
		this.recurring = z;
	}

	public final boolean isPendingSync() {
		return this.pendingSync;
	}

	public final void setPendingSync(boolean z) {
		this.pendingSync = z;
	}

	public final boolean isCanRetry() {
		return this.canRetry;
	}

	public final void setCanRetry(boolean z) {
		this.canRetry = z;
	}

	public final String getPendingToken() {
		return this.pendingToken;
	}

	public final void setPendingToken(String str) {
		this.pendingToken = str;
	}

	/**
	 * Stream getters hand out the holders themselves, so observers and triggers elsewhere work on
	 * the same instances kept here.
	 */
	public final LiveDataHolder<ReplaceCreditCardTrigger, AppResource<ReplaceCreditCardData>> getReplaceCreditCardStream() {
		return this.replaceCreditCardStream;
	}

	public final LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> getOneTimeRlpStream() {
		return this.oneTimeRlpStream;
	}

	public final LiveDataHolder<RecurringFlagTrigger, AppResource<RecurringFlagData>> getRecurringFlagStream() {
		return this.recurringFlagStream;
	}

	public final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> getCreditCardStream() {
		return this.creditCardStream;
	}

	public final LiveDataHolder<AuthenticatedRequest, AppResource<String>> getSessionStream() {
		return this.sessionStream;
	}

	public final LiveDataHolder<SecondaryConfig, AppResource<String>> getTokenStream() {
		return this.tokenStream;
	}

	/**
	 * Fires the session stream; its mapper never reads the request and starts a fresh fetch each
	 * time.
	 */
	public final void requestSession() {
		this.sessionStream.trigger(new AuthenticatedRequest());
	}

	/**
	 * The same body object is reused for every request.
	 */
	public final void requestRecurringFlag() {
		this.recurringFlagStream.trigger(new RecurringFlagTrigger(this.recurringFlagBody));
	}

	/**
	 * Each call sends a newly built SecondaryConfig to the token stream.
	 */
	public final void requestToken() {
		this.tokenStream.trigger(new SecondaryConfig());
	}
}
