/*
 * Builds payment data streams as LiveData, pairing each request with an anonymous
 * AppNetworkBoundResource or AppNetworkResource. In each one, createCall issues one
 * PaymentApiManager request, processResponse turns the reply into the value handed on (the
 * response's data or a ResponseMapper result), and getCacheKey returns the resource's key string.
 * The card and history resources also override saveCallResult to write their mapped value to the
 * Realm database. Payment history adds a database read and a shouldFetch decision.
 * loadSummaryForProfile chains the stored profile into the summary request, and one shared
 * repository is reached through a Kotlin Lazy that PaymentRepositoryFactory resolves to
 * RepositoryHolder's instance.
 */
package app.payment.repository;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.payment.model.PaymentHistory;
import com.braravia.common.module.payment.model.SummaryPayment;
import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.DeleteCreditCardResponse;
import com.braravia.common.module.payment.network.model.response.OnTopPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeManualPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeRlpPaymentResponse;
import com.braravia.common.module.payment.network.model.response.OneTimeRlpPaymentSuccessResponse;
import com.braravia.common.module.payment.network.model.response.PaymentHistoryResponse;
import com.braravia.common.module.payment.network.model.response.PaymentMethodResponse;
import com.braravia.common.module.payment.network.model.response.RecurringFlagResponse;
import com.braravia.common.module.payment.network.model.response.ReplaceCreditCardResponse;
import com.braravia.common.module.payment.network.model.response.RetryRecurringResponse;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentResponse;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;
import com.braravia.common.module.payment.network.model.response.data.PaymentMethodData;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData;
import com.braravia.common.module.payment.network.model.response.data.RetryRecurringData;
import com.braravia.common.module.profile.model.CreditCard;
import com.braravia.common.module.profile.model.Profile;

import java.util.List;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.AppNetworkResource;
import app.data.repository.base.RepositoryBase;
import app.mapper.ResponseMapper;
import app.module.payment.trigger.ChangeCardOnTopPaymentTrigger;
import app.module.payment.trigger.CreditCardListSourceTrigger;
import app.module.payment.trigger.DeleteCreditCardTrigger;
import app.module.payment.trigger.OnTopPaymentTrigger;
import app.module.payment.trigger.OneTimeManualPaymentTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import app.module.payment.trigger.PaymentMethodConfigTrigger;
import app.module.payment.trigger.RecurringFlagTrigger;
import app.module.payment.trigger.ReplaceCreditCardTrigger;
import app.module.payment.trigger.RetryRecurringTrigger;
import app.module.payment.trigger.SetDefaultCardTrigger;
import app.payment.api.PaymentApiManager;
import app.settings.CreditCardResourceRequest;
import app.settings.PaymentHistoryRequest;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Extends RepositoryBase, which provides the getRealmDatabase() and getSettings() calls used
 * below; the constructor is private, so instances are created only by the nested RepositoryHolder.
 */
public final class PaymentRepository extends RepositoryBase {

    /**
     * Kotlin-style companion whose getInstance() reads instanceLazy instead of holding its own
     * reference.
     */
    public static final Companion Companion = new Companion();
    /**
     * LazyKt.lazy with one argument is synchronized, so PaymentRepositoryFactory runs at most once
     * and every getValue() returns the same repository.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(PaymentRepositoryFactory.INSTANCE);
    /**
     * API client fetched once, when the repository is constructed; every createCall below goes
     * through this single reference.
     */
    private final PaymentApiManager api = PaymentApiManager.Companion.getINSTANCE();

    private PaymentRepository(){
        super();
    }

    /**
     * Static bridge to the private fetchSummaryPayment that takes the repository explicitly;
     * loadSummaryForProfile calls it with PaymentRepository.this from inside its Function.
     */
    public static final LiveData loadSummaryPayment(final PaymentRepository instance, final
                                                    CreditCardListSourceTrigger trigger,
                                                    final String profileId, final Context context,
                                                    final String sourceTag){
        return instance.fetchSummaryPayment(trigger, profileId, context, sourceTag);
    }

    /**
     * The network request uses trigger.getProfileId(), while profileId, context and sourceTag go
     * only to the mapper; when reached through loadSummaryForProfile, profileId is the stored
     * profile's main number, which need not match the trigger's id.
     */
    private final LiveData<AppResource<SummaryPayment>> fetchSummaryPayment(
            final CreditCardListSourceTrigger trigger,
            final String profileId,
            final Context context,
            final String sourceTag){

        return new AppNetworkBoundResource<SummaryPayment, SummaryPaymentResponse>() {

            @Override
            public SummaryPayment processResponse(SummaryPaymentResponse response) {
                return ResponseMapper.INSTANCE.toSummaryPayment(response, profileId, context, sourceTag);
            }

            @Override
            protected LiveData<AppResponse<SummaryPaymentResponse>> createCall() {
                return api.requestSummaryPayment(trigger.getProfileId());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_summary_package_resource";
            }
        }.asLiveData();
    }

    /**
     * Requests the on top payment for a card change from service
     *
     * @param trigger     pre-configured access trigger instance
     * @return LiveData instance of generated resource
     */
    public final LiveData<AppResource<OnTopPaymentData>> fetchOnTopPayment(final ChangeCardOnTopPaymentTrigger trigger){
        // Same result type as fetchOnTopPaymentDetails but posts the trigger body to the
        // change-card endpoint.
        return new AppNetworkBoundResource<OnTopPaymentData, OnTopPaymentResponse>() {

            @Override
            public OnTopPaymentData processResponse(OnTopPaymentResponse response) {
                // A null response yields null data instead of an exception; every processResponse
                // below that reads getData() uses the same guard.
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<OnTopPaymentResponse>> createCall() {
                return api.requestChangeCardOnTop(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                // Same string as fetchOnTopPaymentDetails returns, so the two resources report one
                // key; changing either one separates them.
                return "repo_request_ontop_payment_resource";
            }
        }.asLiveData();
    }

    /**
     * Overrides getTrigger to expose the delete trigger; only a few resources here do this, and
     * the rest keep the base default.
     */
    public final LiveData<AppResource<CreditCardData>> deleteCreditCard(final DeleteCreditCardTrigger trigger){
        return new AppNetworkBoundResource<CreditCardData, DeleteCreditCardResponse>() {

            @Override
            public DeleteCreditCardTrigger getTrigger() {
                return trigger;
            }

            @Override
            public CreditCardData processResponse(DeleteCreditCardResponse response) {
                //  clear last cache
                clearCreditCardCache();

                // The reset above runs before the null check, so even a null response clears the
                // credit card key before null is returned.
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<DeleteCreditCardResponse>> createCall() {
                return api.requestDeleteCreditCard(trigger.getCardId());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_delete_credit_card";
            }
        }.asLiveData();
    }

    /**
     * Intended to returning on top payment details from service
     * @param trigger     pre-configured access trigger instance
     * @return LiveData instance of generated resource
     */
    public final LiveData<AppResource<OnTopPaymentData>> fetchOnTopPaymentDetails(final OnTopPaymentTrigger trigger){
        // Differs from fetchOnTopPayment only in calling requestOnTopPayment; it shares that
        // method's data type and key.
        return new AppNetworkBoundResource<OnTopPaymentData, OnTopPaymentResponse>() {

            @Override
            public OnTopPaymentData processResponse(OnTopPaymentResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<OnTopPaymentResponse>> createCall() {
                return api.requestOnTopPayment(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_ontop_payment_resource";
            }
        }.asLiveData();
    }

    /**
     * Intended to returning one time manual payment details from service
     * @param trigger     pre-configured access trigger instance
     * @return LiveData instance of generated resource
     */
    public final LiveData<AppResource<OneTimeManualPaymentData>> fetchOneTimeManualPayment(
            final OneTimeManualPaymentTrigger trigger){

        // Sends the prepared trigger body unchanged and hands back only the data part of the
        // reply.
        return new AppNetworkBoundResource<OneTimeManualPaymentData, OneTimeManualPaymentResponse>() {

            @Override
            public OneTimeManualPaymentData processResponse(OneTimeManualPaymentResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<OneTimeManualPaymentResponse>> createCall() {
                return api.requestOneTimeManualPayment(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_onetime_manual_payment_resource";
            }
        }.asLiveData();
    }

    /**
     * Intended to returning one time RLP payment success details from service
     * @param trigger     pre-configured access trigger instance
     * @return LiveData instance of generated resource
     */
    public final LiveData<AppResource<OneTimeRlpSuccessData>> fetchOneTimeRlpPaymentSuccess(
            final OneTimeRlpPaymentSuccessTrigger trigger){

        // The success lookup is a separate call from fetchOneTimeRlpPayment, with its own response
        // type and key.
        return new AppNetworkBoundResource<OneTimeRlpSuccessData, OneTimeRlpPaymentSuccessResponse>() {

            @Override
            public OneTimeRlpSuccessData processResponse(OneTimeRlpPaymentSuccessResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<OneTimeRlpPaymentSuccessResponse>> createCall() {
                return api.requestOneTimeRlpSuccess(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_onetime_rlp_payment_success_resource";
            }
        }.asLiveData();
    }

    /**
     * Intended to returning one time RLP payment details from service
     * @param trigger     pre-configured access trigger instance
     * @return LiveData instance of generated resource
     */
    public final LiveData<AppResource<OneTimeRlpPaymentData>> fetchOneTimeRlpPayment(
            final OneTimeRlpPaymentTrigger trigger){

        // Starts the one-time RLP payment from the trigger body; the confirmation data comes from
        // fetchOneTimeRlpPaymentSuccess.
        return new AppNetworkBoundResource<OneTimeRlpPaymentData, OneTimeRlpPaymentResponse>() {

            @Override
            public OneTimeRlpPaymentData processResponse(OneTimeRlpPaymentResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<OneTimeRlpPaymentResponse>> createCall() {
                return api.requestOneTimeRlpPayment(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_onetime_rlp_payment_resource";
            }
        }.asLiveData();
    }

    /**
     * Fetch payment method on top for change card / on top payment.
     *
     * @param trigger pre-configured trigger instance
     * @return LiveData instance of generated stream
     */
    @SuppressWarnings("unchecked")
    public final LiveData<AppResource<PaymentMethodData>> fetchPaymentMethodOnTop(
            final PaymentMethodConfigTrigger trigger){

        // Only trigger.getConfigId() reaches the API, so other trigger fields affect only what
        // getTrigger exposes.
        return new AppNetworkBoundResource<PaymentMethodData, PaymentMethodResponse>() {

            @Override
            public PaymentMethodConfigTrigger getTrigger() {
                return trigger;
            }

            @Override
            public PaymentMethodData processResponse(PaymentMethodResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<PaymentMethodResponse>> createCall() {
                return api.requestPaymentMethodConfig(trigger.getConfigId());
            }

            @Override
            public String getCacheKey() {
                return "repo_payment_method_on_top";
            }
        }.asLiveData();
    }

    /**
     * The trigger is used only through getTrigger; requestRecurringFlag takes no arguments.
     */
    public final LiveData<AppResource<RecurringFlagData>> fetchRecurringFlag(final RecurringFlagTrigger trigger){
        return new AppNetworkBoundResource<RecurringFlagData, RecurringFlagResponse>() {

            @Override
            public RecurringFlagTrigger getTrigger() {
                return trigger;
            }

            @Override
            public RecurringFlagData processResponse(RecurringFlagResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<RecurringFlagResponse>> createCall() {
                return api.requestRecurringFlag();
            }

            @Override
            public String getCacheKey() {
                return "repo_payment_recurring_flag";
            }
        }.asLiveData();
    }

    /**
     * Sends the trigger body and returns the data part; no settings key is reset here, unlike in
     * deleteCreditCard.
     */
    public final LiveData<AppResource<ReplaceCreditCardData>> replaceCreditCard(
            final ReplaceCreditCardTrigger trigger){
        return new AppNetworkBoundResource<ReplaceCreditCardData, ReplaceCreditCardResponse>() {

            @Override
            public ReplaceCreditCardData processResponse(ReplaceCreditCardResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<ReplaceCreditCardResponse>> createCall() {
                return api.requestReplaceCreditCard(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_replace_credit_card";
            }
        }.asLiveData();
    }

    /**
     * Retries the recurring payment with the trigger body and passes the data part through, or
     * null for a null response.
     */
    public final LiveData<AppResource<RetryRecurringData>> retryRecurring(final RetryRecurringTrigger trigger){
        return new AppNetworkBoundResource<RetryRecurringData, RetryRecurringResponse>() {

            @Override
            public RetryRecurringData processResponse(RetryRecurringResponse response) {
                return response != null ? response.getData() : null;
            }

            @Override
            protected LiveData<AppResponse<RetryRecurringResponse>> createCall() {
                return api.requestRetryRecurring(trigger.getBody());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_retry_recurring";
            }
        }.asLiveData();
    }

    @SuppressWarnings("unchecked")
    public final LiveData<AppResource<CreditCard>> setDefaultCard(final SetDefaultCardTrigger trigger){
        // The service replies with a full card list, not a single card, and the result is stored
        // like fetchCreditCard's.
        return new AppNetworkBoundResource<CreditCard, CreditCardListResponse>() {

            @Override
            public CreditCard processResponse(CreditCardListResponse response) {
                // A null response passes a null list to the mapper, so how that case ends depends
                // on toCreditCard.
                List responseList = response != null ? response.getData() : null;
                // mask 2: the mapper's default is used for the second argument
                return ResponseMapper.INSTANCE.toCreditCard(responseList, "");
            }

            @Override
            protected void saveCallResult(CreditCard item) {
                // save(item) is followed by subscribe() with no callbacks, so nothing here waits
                // on or reports the outcome of the write.
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            protected LiveData<AppResponse<CreditCardListResponse>> createCall() {
                // Both the card id and the token id come from the trigger; neither is checked
                // here.
                return api.requestSetDefaultCard(trigger.getCardId(), trigger.getTokenId());
            }

            @Override
            public String getCacheKey() {
                return "repo_set_default_card";
            }
        }.asLiveData();
    }

    /**
     * switchMap re-runs the summary request each time the stored profile under "id_profile" emits
     * and drops the earlier summary source, so a profile change replaces the stream.
     */
    public final LiveData<AppResource<SummaryPayment>> loadSummaryForProfile(final
                                                                             CreditCardListSourceTrigger
                                                                                     trigger){

        return Transformations.switchMap(getRealmDatabase().getLiveData("id_profile", Profile.class), new Function<Profile, LiveData<AppResource<SummaryPayment>>>() {

            @Override
            public LiveData<AppResource<SummaryPayment>> apply(Profile input) {
                String mainNumber;
                // Example: a null profile, or a profile whose main number is null, sends "" to the
                // mapper as profileId, while the API call still uses trigger.getProfileId().
                if (input == null || (mainNumber = input.getMainNumber()) == null) {
                    mainNumber = "";
                }
                return loadSummaryPayment(PaymentRepository.this,
                        trigger,
                        mainNumber,
                        trigger.getContext(),
                        trigger.getSourceTag());
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final LiveData<AppResource<CreditCard>> fetchCreditCard(final CreditCardResourceRequest request){
        // Like setDefaultCard, but maps with the request's profile id; clearCreditCardCache resets
        // the settings entry under this method's key.
        return new AppNetworkBoundResource<CreditCard, CreditCardListResponse>() {

            @Override
            public CreditCard processResponse(CreditCardListResponse response) {
                List list = response != null ? response.getData() : null;
                return ResponseMapper.INSTANCE.toCreditCard(list, request.getProfileId());
            }

            @Override
            protected void saveCallResult(CreditCard item) {
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            protected LiveData<AppResponse<CreditCardListResponse>> createCall() {
                return api.requestCreditCardList(request.getProfileId());
            }

            @Override
            public String getCacheKey() {
                return "repo_request_credit_card_resource";
            }
        }.asLiveData();
    }

    @SuppressWarnings("unchecked")
    public final LiveData<AppResource<PaymentHistory>> fetchPaymentHistory(final PaymentHistoryRequest request){

        // Unlike the other resources, this variant reads from the database through loadFromDb,
        // decides in shouldFetch whether to call the network, and turns caching on.
        return new AppNetworkResource<PaymentHistory, PaymentHistoryResponse>() {

            // Set by shouldFetch and copied into the request by getTrigger; it starts as false.
            private boolean forceRefresh;

            @Override
            public PaymentHistoryRequest getTrigger() {
                // Mutates the caller's shared request object on each call, writing the last
                // shouldFetch outcome into it before returning it.
                request.setForceRefresh(forceRefresh);
                return request;
            }

            @Override
            public PaymentHistory processResponse(PaymentHistory item, PaymentHistoryResponse response) {
                // The stored item passed in is not used; the history is rebuilt from the response
                // list alone.
                List list = response != null ? response.getData() : null;
                return ResponseMapper.INSTANCE.toPaymentHistory(list);
            }

            @Override
            public boolean isCachingEnabled(){
                return true;
            }

            @Override
            protected void saveCallResult(PaymentHistory item) {
                getRealmDatabase().save(item).subscribe();
            }

            @Override
            protected boolean shouldFetch(PaymentHistory data) {
                // Example: stored history present, data.shouldFetch() false, key not expired and
                // request flag false gives false, so the database value stands; a null stored
                // value sets forceRefresh and returns true.
                forceRefresh = data == null;
                return request.isForceRefresh() || data == null || data.shouldFetch() || getSettings().isExpired(getCacheKey());
            }

            @Override
            protected LiveData<PaymentHistory> loadFromDb() {
                // Reads the single record stored under "id_payment_history"; saveCallResult writes
                // the mapped history back through the same database.
                return getRealmDatabase().getLiveData("id_payment_history", PaymentHistory.class);
            }

            @Override
            protected void onFetchComplete() {
                super.onFetchComplete();
                // Runs the base completion step first, then queries expiry for this key; the
                // returned flag is not kept.
                getSettings().isExpired(getCacheKey());
            }

            @Override
            protected LiveData<AppResponse<PaymentHistoryResponse>> createCall() {
                // Takes no arguments, so the request object only shapes the fetch decision and
                // what getTrigger returns.
                return api.requestPaymentHistory();
            }

            @Override
            public String getCacheKey() {
                return "repo_request_payment_history_resource";
            }
        }.asLiveData();
    }

    /**
     * Resets the settings under the key that fetchCreditCard uses. deleteCreditCard calls this
     * for every delete response.
     */
    public final void clearCreditCardCache(){
        getSettings().reset("repo_request_credit_card_resource");
    }

    /**
     * Returns the same Lazy that Companion.getInstance() reads, so both paths share one
     * repository.
     */
    public static final Lazy getInstanceLazy(){
        return instanceLazy;
    }

    public static final class Companion {
        private Companion(){
        }

        /**
         * The first call runs PaymentRepositoryFactory through the Lazy; later calls return the
         * cached instance.
         */
        public final PaymentRepository getInstance(){
            Lazy lazy = instanceLazy;
            return ((PaymentRepository)lazy.getValue());
        }
    }

    /**
     * Repository singleton holder.
     */
    static final class RepositoryHolder {
        /**
         * Both static fields are created once during the holder's class initialization, which the
         * JVM serializes, so concurrent first access still yields one repository.
         */
        static final RepositoryHolder INSTANCE = new RepositoryHolder();
        private static final PaymentRepository repository = new PaymentRepository();
        private RepositoryHolder(){
        }

        public final PaymentRepository getRepository(){
            return repository;
        }
    }

}
