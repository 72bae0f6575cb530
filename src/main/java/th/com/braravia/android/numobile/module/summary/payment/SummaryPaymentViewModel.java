/*
 * Keeps the state of a payment summary screen and turns its requests into repository calls. Each
 * LiveDataHolder is built in the constructor by switch-mapping through one stateless transformer,
 * so triggering a holder with a request object starts the matching repository fetch. applyPayment
 * copies a loaded SummaryPayment into three mutable request bodies and selects its default card;
 * selectCreditCard can later overwrite the card fields, and the request methods send the current
 * bodies once a card is selected. The bodies are single instances mutated in place and reused for
 * every request.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import android.content.Context;

import app.data.repository.base.preference.RedirectSettings;
import app.base.BasePlainViewModel;
import app.module.packages.trigger.CreditCardListTrigger;
import app.module.payment.trigger.CreditCardListSourceTrigger;
import app.module.payment.trigger.OnTopPaymentTrigger;
import app.module.payment.trigger.OneTimeManualPaymentTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import app.module.payment.trigger.RecurringFlagTrigger;
import app.settings.CreditCardResourceRequest;
import reactive.livedata.trigger.LiveDataHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.model.SummaryPayment;
import com.braravia.common.module.payment.network.model.request.OnTopPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeManualPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;
import com.braravia.common.module.payment.network.model.request.RecurringFlagBody;
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;
import com.braravia.common.module.profile.model.CreditCard;
import com.braravia.common.module.profile.model.sub.CreditCardModel;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SummaryPaymentViewModel extends BasePlainViewModel {
    /**
     * Null until applyPayment or setCreditCards assigns it, so getCreditCards can return null.
     */
    private List<CreditCardModel> creditCards;
    private boolean recurringEnabled;
    private String memo = "";
    /**
     * setItems stores the caller's list reference as given; nothing here copies it.
     */
    private List<BaseItem> items = new ArrayList<>();
    /**
     * Null until applyPayment or selectCreditCard runs; isReadyToPay and the three request methods
     * test it before acting.
     */
    private CreditCardModel selectedCard;
    /**
     * Created once and filled in place by applyPayment and selectCreditCard; getOnTopBody hands
     * out this same object, so edits by callers reach the next requestOnTopPayment.
     */
    private OnTopPaymentBody onTopBody = new OnTopPaymentBody(null, null, null, null, null, null, null, 127, null);
    /**
     * Receives only the mobile number and the card reference id.
     */
    private OneTimeManualPaymentBody manualBody = new OneTimeManualPaymentBody(null, null, 3, null);
    /**
     * Only its package id list is ever set here, and only from a non-empty package id.
     */
    private OneTimeRlpPaymentBody rlpBody = new OneTimeRlpPaymentBody(null, null, null, 7, null);
    private String paymentRef = "";
    /**
     * Each stream is assigned once in the constructor; the transformer paired with it decides
     * which repository call a trigger of that type reaches.
     */
    private final LiveDataHolder<CreditCardListSourceTrigger, AppResource<SummaryPayment>> summaryPaymentStream;
    private final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> creditCardStream;
    private LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> rlpSuccessStream;
    private final LiveDataHolder<OneTimeManualPaymentTrigger, AppResource<OneTimeManualPaymentData>> manualPaymentStream;
    private final LiveDataHolder<OnTopPaymentTrigger, AppResource<OnTopPaymentData>> onTopPaymentStream;
    /**
     * Yields the same SummaryPayment type as summaryPaymentStream but is served by
     * PackageRepository rather than PaymentRepository.
     */
    private final LiveDataHolder<CreditCardListTrigger, AppResource<SummaryPayment>> summaryRequestStream;
    private final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> rlpPaymentStream;
    private LiveDataHolder<RecurringFlagTrigger, AppResource<RecurringFlagData>> recurringFlagStream;

    /**
     * Expects a default credit card, which is dereferenced without a check. The main mobile number
     * fills both mobile and paidMobile of the on-top body and the mobile of the manual body.
     */
    public final void applyPayment(SummaryPayment payment) {
        this.onTopBody.setPackageId(payment.getPackageId());
        this.onTopBody.setMobile(payment.getMainMobileNumber());
        this.onTopBody.setPaidMobile(payment.getMainMobileNumber());
        this.onTopBody.setCardType(payment.getDefaultCreditCard().getCardType());
        this.onTopBody.setCardRef(payment.getDefaultCreditCard().getCardReferenceId());
        this.onTopBody.setMethod(payment.getDefaultCreditCard().getMethod());
        this.manualBody.setMobile(payment.getMainMobileNumber());
        this.manualBody.setCardRef(payment.getDefaultCreditCard().getCardReferenceId());
        // An empty package id leaves the RLP package list as it was; for a package id "P1" the
        // list becomes ["P1"].
        if (payment.getPackageId().length() != 0) {
            this.rlpBody.setPackageIds(CollectionsKt.listOf(payment.getPackageId()));
        }
        // Runs after the copies so selectedCard is set, enabling isReadyToPay and the request
        // methods; it rewrites the same card fields with identical values.
        this.selectCreditCard(payment.getDefaultCreditCard());
        // Replaces any list set earlier through setCreditCards.
        this.creditCards = payment.getCreditCardList();
    }

    /**
     * A stored id of null counts as an empty string. Only the last id is kept: with stored "T1", a
     * success for "T1" is skipped, while "T2" is triggered and then stored, and a later "T1" would
     * be triggered again.
     */
    public final void handleRlpSuccess(OneTimeRlpPaymentSuccessBody res) {
        String tempTransactionId = RedirectSettings.Companion.getInstance().getTempTransactionId();
        // Only report a transaction once; the last reported id is kept in the redirect settings
        if (!(tempTransactionId != null ? tempTransactionId : "").equals(res.getTransactionId())) {
            // The trigger is sent before the id is saved, so the stored id always names the last
            // transaction reported.
            this.rlpSuccessStream.trigger(new OneTimeRlpPaymentSuccessTrigger(res));
            RedirectSettings.Companion.getInstance().setTempTransactionId(res.getTransactionId());
        }
    }

    /**
     * Updates the card type, reference and method in the on-top body and the reference in the
     * manual body; the RLP body carries no card data. The card must not be null.
     */
    public final void selectCreditCard(CreditCardModel card) {
        this.selectedCard = card;
        this.onTopBody.setCardType(card.getCardType());
        this.onTopBody.setCardRef(card.getCardReferenceId());
        this.onTopBody.setMethod(card.getMethod());
        this.manualBody.setCardRef(card.getCardReferenceId());
    }

    /**
     * Goes through the summary request stream to PackageRepository's getSummaryPayment.
     */
    public final void fetchSummaryRequest(String mobile) {
        this.summaryRequestStream.trigger(new CreditCardListTrigger(mobile));
    }

    /**
     * The memo goes only into the trigger; the memo field of this view model is left unchanged.
     */
    public final void fetchSummaryPayment(String mobile, Context context, String memo) {
        this.summaryPaymentStream.trigger(new CreditCardListSourceTrigger(mobile, context, memo));
    }

    public final void setCreditCards(List<CreditCardModel> creditCards) {
        this.creditCards = creditCards;
    }

    public final void setFlag(boolean enabled) {

    }

    public final List<CreditCardModel> getCreditCards() {
        return this.creditCards;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final void setItems(List<BaseItem> items) {
        this.items = items;
    }

    public final void setRecurringSelected(boolean recurringEnabled) {
        this.recurringEnabled = recurringEnabled;
    }

    /**
     * Returns the live body, not a copy made here.
     */
    public final OnTopPaymentBody getOnTopBody() {
        return this.onTopBody;
    }

    public final void setPaymentRef(String paymentRef) {
        this.paymentRef = paymentRef;
    }

    public final OneTimeRlpPaymentBody getRlpBody() {
        return this.rlpBody;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getPaymentRef() {
        return this.paymentRef;
    }

    public final CreditCardModel getSelectedCard() {
        return this.selectedCard;
    }

    public final List<BaseItem> getItems() {
        return this.items;
    }

    public final LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>> getCreditCardStream() {
        return this.creditCardStream;
    }

    public final LiveDataHolder<OnTopPaymentTrigger, AppResource<OnTopPaymentData>> getOnTopPaymentStream() {
        return this.onTopPaymentStream;
    }

    public final LiveDataHolder<OneTimeManualPaymentTrigger, AppResource<OneTimeManualPaymentData>> getManualPaymentStream() {
        return this.manualPaymentStream;
    }

    public final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> getRlpPaymentStream() {
        return this.rlpPaymentStream;
    }

    public final LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> getRlpSuccessStream() {
        return this.rlpSuccessStream;
    }

    public final LiveDataHolder<CreditCardListTrigger, AppResource<SummaryPayment>> getSummaryRequestStream() {
        return this.summaryRequestStream;
    }

    public final LiveDataHolder<RecurringFlagTrigger, AppResource<RecurringFlagData>> getRecurringFlagStream() {
        return this.recurringFlagStream;
    }

    public final LiveDataHolder<CreditCardListSourceTrigger, AppResource<SummaryPayment>> getSummaryPaymentStream() {
        return this.summaryPaymentStream;
    }

    /**
     * True only when a card is selected and reports itself available; no card gives false.
     */
    public final boolean isReadyToPay() {
        CreditCardModel card = this.selectedCard;
        return card != null && card.isAvailable();
    }

    public final boolean isRecurringSelected() {
        return this.recurringEnabled;
    }

    /**
     * Needs only a selected card, without checking availability; with no card it returns without
     * sending anything.
     */
    public final void requestOnTopPayment() {
        CreditCardModel card = this.selectedCard;
        if (card != null) {
            this.onTopPaymentStream.trigger(new OnTopPaymentTrigger(this.onTopBody));
        }

    }

    public final void requestManualPayment() {
        CreditCardModel card = this.selectedCard;
        if (card != null) {
            this.manualPaymentStream.trigger(new OneTimeManualPaymentTrigger(this.manualBody));
        }

    }

    /**
     * Sends the RLP body with whatever package list applyPayment last set.
     */
    public final void requestRlpPayment() {
        CreditCardModel card = this.selectedCard;
        if (card != null) {
            this.rlpPaymentStream.trigger(new OneTimeRlpPaymentTrigger(this.rlpBody));
        }

    }

    public SummaryPaymentViewModel() {
        new RecurringFlagBody(null, null, null, null, 15, null);
        // Each holder comes from a fresh LiveDataHolder and a transformer INSTANCE; the value
        // switchMap returns is what the field stores, assigned from raw types without generic
        // checks.
        LiveDataHolder stream = (new LiveDataHolder()).switchMap(SummaryPaymentTransformer.INSTANCE);
        this.summaryPaymentStream = stream;
        stream = (new LiveDataHolder()).switchMap(CreditCardTransformer.INSTANCE);
        this.creditCardStream = stream;
        stream = (new LiveDataHolder()).switchMap(OnTopPaymentTransformer.INSTANCE);
        this.onTopPaymentStream = stream;
        stream = (new LiveDataHolder()).switchMap(ManualPaymentTransformer.INSTANCE);
        this.manualPaymentStream = stream;
        stream = (new LiveDataHolder()).switchMap(RlpPaymentTransformer.INSTANCE);
        this.rlpPaymentStream = stream;
        stream = (new LiveDataHolder()).switchMap(SummaryRequestTransformer.INSTANCE);
        this.summaryRequestStream = stream;
        stream = (new LiveDataHolder()).switchMap(RecurringFlagTransformer.INSTANCE);
        this.recurringFlagStream = stream;
        stream = (new LiveDataHolder()).switchMap(RlpSuccessTransformer.INSTANCE);
        this.rlpSuccessStream = stream;
    }

}
