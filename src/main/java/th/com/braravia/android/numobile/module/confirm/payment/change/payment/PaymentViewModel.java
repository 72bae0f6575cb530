/*
 * Drives payment-related server calls for a screen. In the constructor, each stream field is a
 * trigger holder chained to a stateless source that turns a trigger into repository LiveData. The
 * public methods build a trigger from view-model state and fire it on the matching holder, and
 * callers observe the results through the getters. Shared state covers the profile, the
 * change-card body, the manual and RLP payment bodies, the item list and a reference string.
 * setProfile must run before replaceCreditCard and setChangeCardBody before submitOnTopPayment;
 * otherwise those calls send an empty number or send nothing.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeManualPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentBody;
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody;
import com.braravia.common.module.payment.network.model.request.ReplaceCreditCardBody;
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;
import com.braravia.common.module.payment.network.model.response.data.PaymentMethodData;
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.library.base.view.holder.base.BaseItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.data.repository.base.preference.RedirectSettings;
import app.base.BasePlainViewModel;
import app.module.payment.trigger.ChangeCardOnTopPaymentTrigger;
import app.module.payment.trigger.OneTimeManualPaymentTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import app.module.payment.trigger.PaymentMethodConfigTrigger;
import app.module.payment.trigger.ReplaceCreditCardTrigger;
import app.settings.ProfileInfoRequest;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;
import reactive.livedata.trigger.LiveDataHolder;

@SuppressWarnings("ALL")
public final class PaymentViewModel extends BasePlainViewModel {
    /**
     * Fed by replaceCreditCard. Its result comes from the repository's replaceCreditCard call.
     */
    @NotNull
    private LiveDataHolder<ReplaceCreditCardTrigger, AppResource<ReplaceCreditCardData>> replaceCardStream;
    /**
     * Fed by submitOnTopPayment, and only once a change-card body has been set.
     */
    @NotNull
    private final LiveDataHolder<ChangeCardOnTopPaymentTrigger, AppResource<OnTopPaymentData>> onTopStream;

    /**
     * Fed by requestPaymentMethod with a config id.
     */
    @NotNull
    private final LiveDataHolder<PaymentMethodConfigTrigger, AppResource<PaymentMethodData>> paymentMethodStream;
    /**
     * Fed by loadProfile. Nothing in this class copies the loaded profile into the profile field,
     * so the observer must hand it back through setProfile.
     */
    @NotNull
    private final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream;
    /**
     * Fed by onRlpPaymentSuccess, which skips a transaction id equal to the one last stored.
     */
    @NotNull
    private LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> rlpSuccessStream;
    /**
     * Fed by submitManualPayment with whatever manualPaymentBody holds at that moment.
     */
    @NotNull
    private final LiveDataHolder<OneTimeManualPaymentTrigger, AppResource<OneTimeManualPaymentData>> manualPaymentStream;

    /**
     * Fed by updateRlpPayment with rlpPaymentBody after its payFor is set.
     */
    @NotNull
    private final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> rlpPaymentStream;
    /**
     * Held for the view. setItemList replaces the reference directly, without taking a copy.
     */
    @NotNull
    private List<BaseItem> itemList = new ArrayList<BaseItem>();
    /**
     * Null until setChangeCardBody is called; while it is null, submitOnTopPayment sends nothing.
     */
    @Nullable
    private ChangeCardOnTopPaymentBody changeCardBody;
    /**
     * A plain value held for callers; nothing in this class reads it.
     */
    @NotNull
    private String reference = "";
    /**
     * Replaced as a whole by setManualPaymentBody. It starts as a body built from null arguments.
     */
    @NotNull
    private OneTimeManualPaymentBody manualPaymentBody = new OneTimeManualPaymentBody(null, null, 3, null);
    /**
     * Never replaced. updateRlpPayment changes its payFor in place, so the last method set stays
     * on it for later calls.
     */
    @NotNull
    private OneTimeRlpPaymentBody rlpPaymentBody = new OneTimeRlpPaymentBody(null, null, null, 7, null);
    /**
     * Read by replaceCreditCard for the main number. It stays null until setProfile is called.
     */
    @Nullable
    private Profile profile;

    /**
     * Mask bit 1 forces the flag to false, so mask 1 with force true still loads with false; other
     * masks pass force through.
     */
    public static void loadProfile$default(PaymentViewModel viewModel, boolean force, int mask, Object o) {
        viewModel.loadProfile((mask & 1) != 0 ? false : force);
    }

    @NotNull
    public final LiveDataHolder<ReplaceCreditCardTrigger, AppResource<ReplaceCreditCardData>> getReplaceCardStream() {
        return this.replaceCardStream;
    }

    @NotNull
    public final LiveDataHolder<ChangeCardOnTopPaymentTrigger, AppResource<OnTopPaymentData>> getOnTopStream() {
        return this.onTopStream;
    }

    @NotNull
    public final LiveDataHolder<OneTimeManualPaymentTrigger, AppResource<OneTimeManualPaymentData>> getManualPaymentStream() {
        return this.manualPaymentStream;
    }

    @NotNull
    public final LiveDataHolder<OneTimeRlpPaymentTrigger, AppResource<OneTimeRlpPaymentData>> getRlpPaymentStream() {
        return this.rlpPaymentStream;
    }

    @NotNull
    public final LiveDataHolder<OneTimeRlpPaymentSuccessTrigger, AppResource<OneTimeRlpSuccessData>> getRlpSuccessStream() {
        return this.rlpSuccessStream;
    }

    @NotNull
    public final LiveDataHolder<PaymentMethodConfigTrigger, AppResource<PaymentMethodData>> getPaymentMethodStream() {
        return this.paymentMethodStream;
    }

    @NotNull
    public final LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> getProfileStream() {
        return this.profileStream;
    }

    @NotNull
    public final List<BaseItem> getItemList() {
        return this.itemList;
    }

    public final void setItemList(@NotNull List<BaseItem> items) {
        this.itemList = items;
    }

    @Nullable
    public final ChangeCardOnTopPaymentBody getChangeCardBody() {
        return this.changeCardBody;
    }

    public final void setChangeCardBody(@Nullable ChangeCardOnTopPaymentBody x) {
        this.changeCardBody = x;
    }

    @NotNull
    public final String getReference() {
        return this.reference;
    }

    public final void setReference(@NotNull String s) {
        this.reference = s;
    }

    public final void setManualPaymentBody(@NotNull OneTimeManualPaymentBody body) {
        this.manualPaymentBody = body;
    }

    public final void requestPaymentMethod(@NotNull String configId) {
        this.paymentMethodStream.trigger(new PaymentMethodConfigTrigger(configId));
    }

    // Triggers the success call only once per transaction id.
    public final void onRlpPaymentSuccess(@NotNull OneTimeRlpPaymentSuccessBody body) {
        // The last handled id lives in the RedirectSettings singleton rather than in this object,
        // so the check spans view-model instances. A null stored id is compared as an empty
        // string.
        String tempTransactionId = RedirectSettings.Companion.getInstance().getTempTransactionId();
        // For example, with T1 stored, a body carrying T2 fires and stores T2; a second body
        // carrying T2 then does nothing.
        if (!Intrinsics.areEqual(tempTransactionId == null ? "" : (Object) tempTransactionId, (Object) body.getTransactionId())) {
            this.rlpSuccessStream.trigger(new OneTimeRlpPaymentSuccessTrigger(body));
            // Stored right after the trigger fires, so the id is recorded whatever the call later
            // returns.
            RedirectSettings.Companion.getInstance().setTempTransactionId(body.getTransactionId());
        }
    }

    public final void updateRlpPayment(@NotNull String method) {
        // Sets payFor on the shared body first, so the new trigger carries the updated method.
        this.rlpPaymentBody.setPayFor(method);
        this.rlpPaymentStream.trigger(new OneTimeRlpPaymentTrigger(this.rlpPaymentBody));
    }

    public final void loadProfile(boolean ignoreCache) {
        // ignoreCache is the request's first argument and the second is fixed to false.
        this.profileStream.trigger(new ProfileInfoRequest(ignoreCache, false, 2, null));
    }

    public final void setProfile(@Nullable Profile p) {
        this.profile = p;
    }

    public final void submitOnTopPayment() {
        // Reads the field once into a local, so the null check and the trigger see the same body.
        ChangeCardOnTopPaymentBody body = this.changeCardBody;
        if (body != null) {
            this.onTopStream.trigger(new ChangeCardOnTopPaymentTrigger(body));
        }
    }

    public final void submitManualPayment() {
        this.manualPaymentStream.trigger(new OneTimeManualPaymentTrigger(this.manualPaymentBody));
    }

    public final void replaceCreditCard() {
        LiveDataHolder<ReplaceCreditCardTrigger, AppResource<ReplaceCreditCardData>> stream = this.replaceCardStream;
        Profile currentProfile = this.profile;
        String mainNumber;
        // Falls back to an empty main number when there is no profile or no number, so the request
        // is still sent.
        if (currentProfile == null || (mainNumber = currentProfile.getMainNumber()) == null) {
            mainNumber = "";
        }
        ReplaceCreditCardBody body = new ReplaceCreditCardBody(mainNumber);
        stream.trigger(new ReplaceCreditCardTrigger(body));
    }

    /**
     * For each holder, the value returned by switchMap replaces the bare holder before it is
     * stored, so callers observe the chained holder.
     */
    public PaymentViewModel() {
        LiveDataHolder replaceStream = new LiveDataHolder();
        replaceStream = replaceStream.switchMap((Function) ReplaceCardSource.INSTANCE);
        // Throws if switchMap returned null, so no stream field is ever left null.
        Intrinsics.checkExpressionValueIsNotNull(replaceStream, "TriggerObjectDataStream<…esource(it)\n            }");
        this.replaceCardStream = replaceStream;
        LiveDataHolder onTop = new LiveDataHolder();
        onTop = onTop.switchMap((Function) OnTopPaymentSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(onTop, "TriggerObjectDataStream<…it)\n                    }");
        this.onTopStream = onTop;

        // The credit card stream is built but not kept.
        LiveDataHolder creditCard = new LiveDataHolder();
        creditCard = creditCard.switchMap((Function) CreditCardSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(creditCard, "TriggerObjectDataStream<…it)\n                    }");
        LiveDataHolder paymentMethod = new LiveDataHolder();
        paymentMethod = paymentMethod.switchMap((Function) PaymentMethodSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(paymentMethod, "TriggerObjectDataStream<…it)\n                    }");
        this.paymentMethodStream = paymentMethod;

        LiveDataHolder profileInfo = new LiveDataHolder();
        profileInfo = profileInfo.switchMap((Function) ProfileSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(profileInfo, "TriggerObjectDataStream<…it)\n                    }");
        this.profileStream = profileInfo;

        LiveDataHolder rlpSuccess = new LiveDataHolder();
        rlpSuccess = rlpSuccess.switchMap((Function) RlpSuccessSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(rlpSuccess, "TriggerObjectDataStream<…esource(it)\n            }");
        this.rlpSuccessStream = rlpSuccess;
        LiveDataHolder manualPayment = new LiveDataHolder();
        manualPayment = manualPayment.switchMap((Function) ManualPaymentSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(manualPayment, "TriggerObjectDataStream<…it)\n                    }");
        this.manualPaymentStream = manualPayment;

        LiveDataHolder rlpPayment = new LiveDataHolder();
        rlpPayment = rlpPayment.switchMap((Function) RlpPaymentSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(rlpPayment, "TriggerObjectDataStream<…it)\n                    }");
        this.rlpPaymentStream = rlpPayment;
    }
}
