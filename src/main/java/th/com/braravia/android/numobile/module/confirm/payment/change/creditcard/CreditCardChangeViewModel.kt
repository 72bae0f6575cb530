/*
 * Backs the credit card change screen with four request streams. Each stream maps a trigger object
 * to a `PaymentRepository` call through `switchMap`, so a new trigger replaces the previous
 * request's LiveData. The request methods only build and fire triggers, and results reach whoever
 * observes the streams. The view model also keeps card models and list items side by side, matched
 * by model id and item card number. It holds the selected card, the payment body and the payment
 * type chosen on the screen.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.creditcard

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.base.BasePlainViewModel
import reactive.livedata.trigger.LiveDataHolder
import app.module.payment.trigger.ChangeCardOnTopPaymentTrigger
import app.module.payment.trigger.DeleteCreditCardTrigger
import app.module.payment.trigger.SetDefaultCardTrigger
import app.payment.repository.PaymentRepository
import app.settings.CreditCardResourceRequest
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody
import com.braravia.common.module.payment.network.model.response.data.CreditCardData
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData
import com.braravia.common.module.profile.model.CreditCard
import com.braravia.common.module.profile.model.sub.CreditCardModel
import com.braravia.library.base.view.holder.base.BaseItem
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem

class CreditCardChangeViewModel : BasePlainViewModel() {

    /**
     * This stream has no request method in this class, so callers trigger it directly.
     */
    val onTopPaymentStream = LiveDataHolder<ChangeCardOnTopPaymentTrigger, AppResource<OnTopPaymentData>>()
            .switchMap(OnTopPaymentTrigger)
    var creditCardDataStream = LiveDataHolder<DeleteCreditCardTrigger, AppResource<CreditCardData>>()
            .switchMap(CreditCardDataTrigger)
        private set
    var creditCardDetailStream = LiveDataHolder<SetDefaultCardTrigger, AppResource<CreditCard>>()
            .switchMap(CreditCardDetailTrigger)
        private set
    val creditCardStream = LiveDataHolder<CreditCardResourceRequest, AppResource<CreditCard>>()
            .switchMap(CreditCardTrigger)

    /**
     * `cardModels` and `items` are separate lists. `findCardModel` and `removeCard` rely on
     * `CreditCardModel.id` equalling `CreditCardItem.cardNumber`.
     */
    var cardModels = mutableListOf<CreditCardModel>()
    var items = mutableListOf<BaseItem>()


    var paymentBody: ChangeCardOnTopPaymentBody? = null
    var selectedCard: CreditCardModel? = null
    var selectedCardItem: CreditCardItem? = null

    /**
     * The value "recurring" maps to code "0"; any other value maps to "1".
     */
    var paymentType: String = "recurring"

    /**
     * Each trigger object looks up the repository through `getInstanceLazy()` on every call and
     * casts it to `PaymentRepository`.
     */
    private object CreditCardDataTrigger : Function<DeleteCreditCardTrigger, LiveData<AppResource<CreditCardData>>> {
        override fun apply(trigger: DeleteCreditCardTrigger): LiveData<AppResource<CreditCardData>> {
            return (PaymentRepository.getInstanceLazy().value as PaymentRepository).deleteCreditCard(trigger)
        }
    }

    private object CreditCardDetailTrigger : Function<SetDefaultCardTrigger, LiveData<AppResource<CreditCard>>> {
        override fun apply(trigger: SetDefaultCardTrigger): LiveData<AppResource<CreditCard>> {
            return (PaymentRepository.getInstanceLazy().value as PaymentRepository).setDefaultCard(trigger)
        }
    }

    private object CreditCardTrigger : Function<CreditCardResourceRequest, LiveData<AppResource<CreditCard>>> {
        override fun apply(trigger: CreditCardResourceRequest): LiveData<AppResource<CreditCard>> {
            return (PaymentRepository.getInstanceLazy().value as PaymentRepository).fetchCreditCard(trigger)
        }
    }

    private object OnTopPaymentTrigger : Function<ChangeCardOnTopPaymentTrigger, LiveData<AppResource<OnTopPaymentData>>> {
        override fun apply(trigger: ChangeCardOnTopPaymentTrigger): LiveData<AppResource<OnTopPaymentData>> {
            return (PaymentRepository.getInstanceLazy().value as PaymentRepository).fetchOnTopPayment(trigger)
        }
    }

    /**
     * Returns the only model whose id equals the card number of the item at `position`, or null
     * when none or more than one match. For example, with models "1111", "2222" and "2222" and an
     * item numbered "2222", the second hit returns null. The item at `position` must be a
     * `CreditCardItem` whenever `cardModels` is non-empty, or the cast throws.
     */
    fun findCardModel(position: Int): CreditCardModel? {
        var count = 0

        var cardModel: CreditCardModel? = null
        for (model in cardModels) {
            if ((items[position] as CreditCardItem).cardNumber == model.id)

                // a second match makes the result ambiguous
                if (count == 1) {

                    return null
                } else {
                    cardModel = model
                    count++
                }
        }

        return cardModel
    }

    /**
     * Returns the removed position in items, or -1 when no item has the number.
     */
    fun removeCard(number: String): Int {
        // Only the first matching entry is removed from each list. The removal from `cardModels`
        // happens even when no item matched. For example, with the matching item at index 3, the
        // method returns 3.
        val index = items.indexOfFirst { it is CreditCardItem && it.cardNumber == number }
        if (index != -1) items.removeAt(index)
        val index2 = cardModels.indexOfFirst { it.id == number }
        if (index2 != -1) cardModels.removeAt(index2)

        return index
    }

    fun requestCreditCardDetail(cardNumberActive:String, cardNumberPassive:String) {
        // The active card number comes first, the passive one second.
        creditCardDetailStream.trigger(SetDefaultCardTrigger(cardNumberActive, cardNumberPassive))
    }

    fun requestCreditCard(showLoading:Boolean, notify:Boolean, type:String) {

        // The third request argument is always false here.
        creditCardStream.trigger(CreditCardResourceRequest(showLoading, notify, false, type))
    }

    fun requestCreditCardData(number: String) {
        // Fires the deletion request for the given card number.
        creditCardDataStream.trigger(DeleteCreditCardTrigger(number))
    }

    fun getPaymentTypeCode(): String {
        // For example, "recurring" gives "0", while "oneTime" or an empty string gives "1".
        return if ("recurring" == paymentType) "0"
        else "1"
    }
}
