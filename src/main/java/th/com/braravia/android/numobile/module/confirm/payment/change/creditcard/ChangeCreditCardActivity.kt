/*
 * Lists the user's saved credit cards so a different card can be chosen for a payment, then
 * returns the chosen card, or just the current card list on back, to the caller with result code
 * 10. readExtras fills the view model with the payment type, the preselected card and a body
 * copied from an on-top payment body, and setupData then requests the card list. Four view-model
 * streams are observed: two rebuild the item list from returned cards, one applies a delete
 * trigger, and one opens a redirect page for on-top payment data. A bottom sheet opened from a
 * card's more icon offers set-as-default and delete, each confirmed in a dialog before the view
 * model sends its request.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.creditcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody
import com.braravia.common.module.payment.network.model.request.OnTopPaymentBody
import com.braravia.common.module.payment.network.model.response.data.CreditCardData
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData
import com.braravia.common.module.profile.model.CreditCard
import com.braravia.common.module.profile.model.sub.CreditCardModel
import com.braravia.common.utils.urlscheme.UrlSchemeResult
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppTextView
import com.braravia.library.base.delegate.ActivityOpener
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.library.extension.putParcelableList
import com.braravia.nextwork.engine.model.NetworkStatus
import app.error.ErrorHandler
import app.base.BaseRecyclerActivity
import app.settings.CreditCardResourceRequest
import app.module.payment.trigger.DeleteCreditCardTrigger
import app.view.callbacks.ViewRestoreCallback
import app.dialog.hideActivityDialog
import app.dialog.showActivityDialog
import app.dialog.showActivityErrorDialog
import app.dialog.showActivityDialogWithTitleAndDismiss
import app.common.PhoneFormatter
import app.common.UrlSchemeHandler
import reactive.livedata.trigger.LiveDataHolder
import th.co.braravia.android.numobile.R
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.module.confirm.payment.change.creditcard.items.CreditCardItemBuilder
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.ChangePaymentRecyclerViewActivity
import creditcard.manage.holder.AddButtonHolder
import creditcard.manage.holder.CreditCardTitleHolder
import creditcard.manage.holder.CreditCardViewHolder
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.ButtonItem
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardTitleItem

/**
 * Draws three item kinds from viewModel.items: view type 10 is a title, 11 is a card and 12 is the
 * manage button; any other type falls back to the base holder.
 */
class ChangeCreditCardActivity : BaseRecyclerActivity<ItemViewHolder<*>>() {

    /**
     * Assigned only in setupViewModel, and readExtras, setupData and every listener read it, so
     * they all need setupViewModel to have run first or the lateinit access throws.
     */
    private lateinit var viewModel: CreditCardChangeViewModel
    /**
     * Built once in setupBottomSheet and reused for every card; it stays null until then, so the
     * safe calls in the listeners and onDestroy do nothing before setup.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Reads viewModel.items on each call, so once an observer replaces that list, refreshAdapter
     * draws the new one without copying it here.
     */
    override fun getItems(): List<BaseItem> =
        viewModel.items

    /**
     * Click listeners are attached once, when a holder is created, not on each bind. The card
     * listener looks up the card by the holder's position at click time, so a recycled holder
     * still selects the card it currently shows.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            10 -> CreditCardTitleHolder(parent)
            11 -> CreditCardViewHolder(
                parent,
                viewType
            ).apply {
                setOnItemClickListener(
                    createCardItemClickListener()
                )
            }
            12 -> AddButtonHolder(parent).apply {
                // The non-null assertion throws if the button layout has no view with this id.
                itemView.findViewById<AppButton>(ViewIds.credit_card_manage_button)!!
                    .setOnClickListener(createManageClickListener())
            }
            else -> super.createViewHolder(parent, viewType)
        }
    }

    /**
     * The cast throws ClassCastException if the base class sets any other item animator.
     */
    override fun setupRecyclerView(rv: RecyclerView, adapter: RecyclerView.Adapter<ItemViewHolder<*>>) {
        super.setupRecyclerView(rv, adapter)
        val itemAnimator: DefaultItemAnimator = rv.itemAnimator as DefaultItemAnimator
        // With change animations off, notifyItemChanged after a delete rebinds the row in place
        // instead of cross-fading old and new views.
        itemAnimator.supportsChangeAnimations = false
    }

    /**
     * The more-icon listener is set here rather than at creation because it must capture the
     * CreditCardItem now bound; rebinding a recycled holder replaces the old listener, so the icon
     * never acts on a card that has scrolled away.
     */
    override fun onItemBound(items: List<*>, holder: ItemViewHolder<*>, position: Int) {
        super.onItemBound(items, holder, position)
        if (getItemViewType(position) == 10) {
            (holder as CreditCardTitleHolder).bind(items[position] as CreditCardTitleItem)
        } else if (getItemViewType(position) == 11) {
            val cardItem: CreditCardItem = items[position] as CreditCardItem
            val viewHolder: CreditCardViewHolder = holder as CreditCardViewHolder
            viewHolder.bind(cardItem)
            viewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.credit_card_manage_ic_more)!!
                .setOnClickListener(createMoreClickListener(cardItem))
        } else if (getItemViewType(position) == 12) {
            (holder as AddButtonHolder).bind(items[position] as ButtonItem)
        }
    }

    override fun setupData(extras: Bundle?) {
        super.setupData(extras)
        // Asks for the card list with both flags true and the payment type read in readExtras; the
        // result reaches the list observers registered in setupViewModel.
        viewModel.requestCreditCard(true, true, viewModel.paymentType)
    }

    /**
     * A missing payment type defaults to "recurring", a missing preselected card leaves
     * selectedCard null, and a missing "key_ontop_body" makes the non-null assertion throw, so
     * callers must always pass that body.
     */
    override fun readExtras(extras: Bundle) {
        super.readExtras(extras)
        viewModel.paymentType =
            extras.getString("key_payment_type", "recurring")
        viewModel.selectedCard = extras
            .getParcelable("key_select_credit_card")
        val ontopPaymentBody: OnTopPaymentBody =
            extras.getParcelable("key_ontop_body")!!
        // Only packageId, mobile, paidMobile and method are copied into the change-card body; any
        // other field of the incoming body is dropped.
        viewModel.paymentBody = ChangeCardOnTopPaymentBody().apply {
            packageId = ontopPaymentBody.packageId
            mobile = ontopPaymentBody.mobile
            paidMobile = ontopPaymentBody.paidMobile
            method = ontopPaymentBody.method
        }
    }

    override fun setupView(extras: Bundle?) {
        super.setupView(extras)
        rootView.setBackgroundResource(R.drawable.background_rocket)
        toolbar.title = getString(R.string.change_credit_card_title)
        setupBottomSheet()
    }

    /**
     * Each stream is wrapped by toLiveData and observed with this activity as lifecycle owner, so
     * updates arrive only while it is started. The observers are property initializers, which
     * already exist when this runs because all properties are set during construction.
     */
    override fun setupViewModel(extras: Bundle?) {
        super.setupViewModel(extras)
        viewModel = getViewModel(CreditCardChangeViewModel::class.java).also {
            it.onTopPaymentStream.toLiveData()
                .observe(this@ChangeCreditCardActivity, onTopPaymentObserver)
            it.creditCardDataStream.toLiveData()
                .observe(this@ChangeCreditCardActivity, creditCardDataObserver)
            it.creditCardDetailStream.toLiveData()
                .observe(this@ChangeCreditCardActivity, cardListObserver)
            it.creditCardStream.toLiveData()
                .observe(this@ChangeCreditCardActivity, cardRefreshObserver)
        }
    }

    /**
     * Only request code 1000 is handled here, and only result 1100 carrying an on-top result
     * finishes this screen with that result. Any other result code for 1000 is dropped without
     * reaching super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            if (resultCode == 1100) {
                val result: UrlSchemeResult? = UrlSchemeHandler.extractResult(data)
                // A null result, or one that is not on-top, leaves this screen open.
                if (result?.isOntop() == true) {
                    UrlSchemeHandler.finishWithResult(this, result)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back returns the current card list with result 10 but no selected card, so the caller can
     * refresh its list even when nothing was chosen; finish is called directly instead of super.
     */
    override fun onBackPressed() {
        val intent: Intent = Intent()
        val extra: Bundle = Bundle()
        extra.putParcelableList(
            "key_credit_card_list",
            viewModel.cardModels
        )
        intent.putExtras(extra)
        setResult(10, intent)
        finish()
    }

    override fun onDestroy() {
        // Dismissed before super so the sheet's window is not still attached when the activity
        // goes away.
        bottomSheetDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The layout is inflated with no parent because BottomSheetDialog hosts it. Both menu
     * listeners act on viewModel.selectedCardItem, which only the more-icon listener sets, so the
     * sheet must be opened from a card row.
     */
    private fun setupBottomSheet() {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_layout_card_more, null)
        bottomSheetDialog = BottomSheetDialog(
            this@ChangeCreditCardActivity
        )
        bottomSheetDialog?.setContentView(view)
        view.findViewById<AppTextView>(ViewIds.bottom_sheet_card_more_menu_set_as_default)!!
            .setOnClickListener(createSetDefaultClickListener())
        view.findViewById<AppTextView>(ViewIds.bottom_sheet_card_more_menu_delete)!!
            .setOnClickListener(createDeleteClickListener())
    }

    /**
     * Handles the card list stream. On success with data it replaces cardModels and rebuilds items
     * marked with selectedCard; success with null data hides the loading dialog but keeps the old
     * list. Loading from database or network shows the loading dialog.
     */
    private val cardListObserver: Observer<AppResource<CreditCard>> =
        object : Observer<AppResource<CreditCard>> {
            override fun onChanged(appResourceCreditCard: AppResource<CreditCard>?) {
                if (appResourceCreditCard?.status == NetworkStatus.SUCCESS) {
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val creditCard: CreditCard? = appResourceCreditCard.data
                    if (creditCard != null) {
                        viewModel.cardModels = creditCard.list
                        viewModel.items = (CreditCardItemBuilder.INSTANCE
                            .buildItems(viewModel.cardModels, viewModel.selectedCard))
                        refreshAdapter()
                    }
                } else if (appResourceCreditCard?.status == NetworkStatus.LOADING_FROM_DATABASE ||
                    appResourceCreditCard?.status == NetworkStatus.LOADING_FROM_NETWORK
                ) {
                    this@ChangeCreditCardActivity.showLoadingDialog()
                } else if (appResourceCreditCard?.status == NetworkStatus.ERROR) {
                    // A non-empty no-data message is shown through showActivityErrorDialog; any other
                    // error, or no exception at all, shows the default error. The exception is
                    // then passed to ErrorHandler along with the list view.
                    val apiException = appResourceCreditCard.exception
                    if (apiException != null) {
                        val msg: String? = apiException.isNoDataMessageException
                        if (msg?.isNotEmpty() == true) {
                            this@ChangeCreditCardActivity.showActivityErrorDialog(
                                appResourceCreditCard.exception?.isNoDataMessageException!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } else {
                        showDefaultError()
                    }
                    // Redraws whatever items are present, so the list view is up to date before
                    // ErrorHandler uses it.
                    refreshAdapter()
                    ErrorHandler.handle(
                        recyclerView,
                        appResourceCreditCard.exception
                    )
                }
            }
        }
    /**
     * Applies refreshed card lists the same way as cardListObserver on success, but differs in
     * which loading states show the dialog and in how errors end.
     */
    private val cardRefreshObserver: Observer<AppResource<CreditCard>> =
        object : Observer<AppResource<CreditCard>> {
            override fun onChanged(appResourceCreditCard: AppResource<CreditCard>?) {
                if (appResourceCreditCard?.status == NetworkStatus.SUCCESS) {
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val creditCard: CreditCard? = appResourceCreditCard.data
                    if (creditCard != null) {
                        viewModel.cardModels = creditCard.list
                        viewModel.items = CreditCardItemBuilder.INSTANCE
                            .buildItems(viewModel.cardModels, viewModel.selectedCard)
                        refreshAdapter()
                    }
                } else if (appResourceCreditCard?.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    // Unlike the list observer, status 40 shows the dialog only when the payload
                    // is a CreditCardResourceRequest with showLoading or refresh set, and status 30 is
                    // ignored here.
                    val payload = appResourceCreditCard.payload
                    if (payload is CreditCardResourceRequest) {
                        if (payload.isShowLoading || payload.isRefresh) {
                            this@ChangeCreditCardActivity.showLoadingDialog()
                        }
                    }
                } else if (appResourceCreditCard?.status == NetworkStatus.ERROR) {
                    // Unlike the list observer, the loading dialog is hidden before any error is
                    // shown.
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val apiException = appResourceCreditCard.exception
                    if (apiException != null) {
                        val msg: String? = apiException.isNoDataMessageException
                        if (msg?.isNotEmpty() == true) {
                            this@ChangeCreditCardActivity.showActivityErrorDialog(
                                appResourceCreditCard.exception?.isNoDataMessageException!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } else {
                        showDefaultError()
                    }
                    // No refreshAdapter here, so after an error the list stays as last drawn.
                    ErrorHandler.handle(
                        recyclerView,
                        appResourceCreditCard.exception
                    )
                }
            }
        }
    /**
     * On success it turns data.params into a map, has UrlSchemeHandler build redirect HTML for
     * data.url with those params, and opens that page; the outcome comes back through
     * onActivityResult. Only loading from network shows the dialog here, so a database-loading
     * status is ignored.
     */
    private val onTopPaymentObserver: Observer<AppResource<OnTopPaymentData>> =
        object : Observer<AppResource<OnTopPaymentData>> {
            override fun onChanged(onTopPaymentDataApiException: AppResource<OnTopPaymentData>?) {
                if (onTopPaymentDataApiException?.status == NetworkStatus.SUCCESS) {
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val data = onTopPaymentDataApiException.data
                    if (data != null) {
                        // Null data skips the redirect, leaving only the hidden dialog.
                        val paramMap: Map<String, String> = UrlSchemeHandler.toParamMap(data.params)
                        val html: String = UrlSchemeHandler.buildRedirectHtml(data.url, paramMap)
                        UrlSchemeHandler.openHtml(this@ChangeCreditCardActivity, html)
                    }
                } else if (onTopPaymentDataApiException?.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    this@ChangeCreditCardActivity.showLoadingDialog()
                } else if (onTopPaymentDataApiException?.status == NetworkStatus.ERROR) {
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val apiException = onTopPaymentDataApiException.exception
                    if (apiException != null) {
                        val msg: String? = apiException.isNoDataMessageException
                        if (msg?.isNotEmpty() == true) {
                            this@ChangeCreditCardActivity.showActivityErrorDialog(
                                onTopPaymentDataApiException.exception?.isNoDataMessageException!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } else {
                        showDefaultError()
                    }
                    ErrorHandler.handle(
                        recyclerView,
                        onTopPaymentDataApiException.exception
                    )
                }
            }
        }
    /**
     * Handles results of delete requests. A success is applied only when its payload is a
     * DeleteCreditCardTrigger; any other payload just hides the dialog.
     */
    private val creditCardDataObserver: Observer<AppResource<CreditCardData>> =
        object : Observer<AppResource<CreditCardData>> {
            override fun onChanged(appResourceCreditCardData: AppResource<CreditCardData>?) {
                if (appResourceCreditCardData?.status == NetworkStatus.SUCCESS) {
                    this@ChangeCreditCardActivity.hideActivityDialog()
                    val trigger: DeleteCreditCardTrigger? = appResourceCreditCardData.payload as? DeleteCreditCardTrigger
                    if (trigger != null) {
                        // removeCard gets the trigger's card id, and the index it returns is
                        // passed straight to notifyItemChanged, so the row redraws with change
                        // animations off.
                        notifyItemChanged(viewModel.removeCard(trigger.cardId))
                    }
                } else if (appResourceCreditCardData?.status == NetworkStatus.LOADING_FROM_DATABASE ||
                    appResourceCreditCardData?.status == NetworkStatus.LOADING_FROM_NETWORK
                ) {
                    this@ChangeCreditCardActivity.showLoadingDialog()
                } else if (appResourceCreditCardData?.status == NetworkStatus.ERROR) {
                    val apiException = appResourceCreditCardData.exception
                    if (apiException != null) {
                        val msg: String? = apiException.isNoDataMessageException
                        if (msg?.isNotEmpty() == true) {
                            this@ChangeCreditCardActivity.showActivityErrorDialog(
                                appResourceCreditCardData.exception?.isNoDataMessageException!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } else {
                        showDefaultError()
                    }
                    refreshAdapter()
                    ErrorHandler.handle(
                        recyclerView,
                        appResourceCreditCardData.exception
                    )
                }
            }
        }

    /**
     * The type sent to ChangePaymentRecyclerViewActivity is "recurring" only when paymentType
     * equals it; any other value maps to "ontop-card". For example, a paymentType of "ontop" sends
     * "ontop-card". The change-card body built in readExtras goes along unchanged.
     */
    private fun createManageClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                val bundle: Bundle = Bundle()
                if ("recurring" == viewModel.paymentType) {
                    bundle.putString("key_type", "recurring")
                } else {
                    bundle.putString("key_type", "ontop-card")
                }
                bundle.putParcelable("key_ontop_body", viewModel.paymentBody)
                openActivity(
                    ChangePaymentRecyclerViewActivity::class.java,
                    -1, bundle, -1
                )
            }
        }
    }

    private fun createCardItemClickListener(): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                // A null model means no card matched that position, and the click is ignored.
                val creditCardModel: CreditCardModel? =
                    viewModel.findCardModel(holder.adapterPosition)
                if (creditCardModel != null) {
                    selectCard(creditCardModel)
                }
            }
        }
    }

    /**
     * Shows a confirm dialog titled by deleteCardTitle and hides the sheet straight away. The card
     * number is read from selectedCardItem only when the dialog calls back, so it is the card
     * whose more icon opened the sheet.
     */
    private fun createDeleteClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                this@ChangeCreditCardActivity.showActivityDialogWithTitleAndDismiss(
                    title = deleteCardTitle(),
                    callback = object : ViewRestoreCallback {
                        override fun onViewRestored(view: View?, bundle: Bundle?) {
                            val selectedCardNumber: String =
                                viewModel.selectedCardItem?.cardNumber ?: ""
                            viewModel.requestCreditCardData(
                                selectedCardNumber
                            )
                        }
                    }
                )
                // hide, not dismiss, keeps the same dialog and its listeners ready for the next
                // card.
                bottomSheetDialog?.hide()
            }
        }
    }

    /**
     * Same confirm-then-request flow as delete, but sends the card number with the payment type
     * code to requestCreditCardDetail.
     */
    private fun createSetDefaultClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                this@ChangeCreditCardActivity.showActivityDialogWithTitleAndDismiss(
                    title = setAsDefaultTitle(),
                    callback = object : ViewRestoreCallback {
                        override fun onViewRestored(view: View?, bundle: Bundle?) {
                            val selectedCardNumber: String =
                                viewModel.selectedCardItem?.cardNumber ?: ""
                            viewModel.requestCreditCardDetail(
                                selectedCardNumber, viewModel.getPaymentTypeCode()
                            )
                        }
                    }
                )
                bottomSheetDialog?.hide()
            }
        }
    }

    /**
     * Storing the item before show makes it the card that both menu titles and both requests use
     * until another more icon is tapped.
     */
    private fun createMoreClickListener(creditCardItem: CreditCardItem): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.selectedCardItem = creditCardItem
                bottomSheetDialog?.show()
            }
        }
    }

    /**
     * Cards whose method is "RLP" get a fixed title. Any other card, or no selected card at all,
     * formats holderName, which may be null, with formatCardNumber into the title.
     */
    private fun deleteCardTitle(): String {
        val selectedCard: CreditCardItem? = viewModel.selectedCardItem
        if ("RLP" == selectedCard?.method) {
            return getString(R.string.menu_more_card_delete_rlp_title)
        } else {
            val name: String? = selectedCard?.holderName
            return getString(
                R.string.menu_more_card_delete_card_title,
                PhoneFormatter.formatCardNumber(name)
            )
        }
    }

    /**
     * Picks the set-as-default title with the same "RLP" rule as deleteCardTitle.
     */
    private fun setAsDefaultTitle(): String {
        val selectedCard: CreditCardItem? = viewModel.selectedCardItem
        if ("RLP" == selectedCard?.method) {
            return getString(R.string.menu_more_card_set_rlp_as_default_title)
        } else {
            val name: String? = selectedCard?.holderName
            return getString(
                R.string.menu_more_card_set_as_default_title,
                PhoneFormatter.formatCardNumber(name)
            )
        }
    }

    /**
     * Ends the screen with result 10, returning the full card list plus the chosen card under
     * "key_select_creditcard", the key the caller must read.
     */
    private fun selectCard(creditCard: CreditCardModel) {
        val intent: Intent = Intent()
        val bundle: Bundle = Bundle()
        bundle.putParcelableList(
            "key_credit_card_list",
            viewModel.cardModels
        )
        bundle.putParcelable(
            "key_select_creditcard",
            creditCard
        )
        intent.putExtras(bundle)
        setResult(10, intent)
        finish()
    }

    /**
     * Routes each view-model stream through mapWithLoginErrors before it is observed, for every
     * result type T.
     */
    private fun <T> LiveDataHolder<*, AppResource<T>>.toLiveData() = mapWithLoginErrors(this)

    private fun showLoadingDialog() = showActivityDialog()

    /**
     * Wraps the imported isNoDataMessageException() check as a String property on a nullable
     * Throwable; each error branch reads it as the message to show.
     */
    private val Throwable?.isNoDataMessageException: String
        get() = isNoDataMessageException()

    companion object
}
