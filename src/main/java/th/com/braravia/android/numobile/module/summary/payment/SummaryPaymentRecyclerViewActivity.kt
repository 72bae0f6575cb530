/*
 * Shows a payment summary as a list of typed rows and runs the payment from it, either as a
 * recurring bill or as a one-off add-on purchase, chosen by the REQUEST_RECURRING extra.
 * SummaryPaymentViewModel holds the shared state: the row list, the selected card, the request
 * bodies and the payment reference. It also exposes result streams that the activity observes.
 * Each observer shows or hides a loading dialog, reports errors, and on success either rebuilds
 * the rows or opens a payment page. The confirm and card rows start the flow, and
 * ChangeCreditCardActivity results update the card row. Results under request code 1000 are
 * decoded by UrlSchemeHandler and either post an RLP success or finish the screen.
 */
package th.com.braravia.android.numobile.module.summary.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.settings.CreditCardResourceRequest
import app.mapper.AppRateLimiter
import app.dialog.DialogHelper as AppDialogHelper
import app.base.BaseRecyclerActivity
import app.common.UrlSchemeHandler
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.model.SummaryPayment
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData
import com.braravia.common.module.profile.model.CreditCard
import com.braravia.common.module.profile.model.sub.CreditCardModel
import com.braravia.common.widgets.AppButton
import com.braravia.library.base.delegate.ActivityOpener
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.library.extension.putParcelableList
import com.braravia.nextwork.engine.model.NetworkStatus
import java.net.URLDecoder
import reactive.livedata.trigger.LiveDataHolder
import th.co.braravia.android.numobile.R
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.module.confirm.payment.change.creditcard.ChangeCreditCardActivity
import th.com.braravia.android.numobile.module.packages.holder.ButtonViewHolder
import th.com.braravia.android.numobile.module.packages.holder.DividerViewHolder
import th.com.braravia.android.numobile.module.packages.holder.ImageListViewHolder
import th.com.braravia.android.numobile.module.packages.holder.MainPackageViewHolder
import th.com.braravia.android.numobile.module.packages.holder.PaymentChannelViewHolder
import th.com.braravia.android.numobile.module.packages.holder.SubPackageViewHolder
import th.com.braravia.android.numobile.module.packages.holder.SummaryPriceViewHolder
import th.com.braravia.android.numobile.module.packages.holder.TitlePackageViewHolder
import th.com.braravia.android.numobile.module.packages.holder.TitleViewHolder
import th.com.braravia.android.numobile.module.packages.item.ButtonItem
import th.com.braravia.android.numobile.module.packages.item.DividerItem
import th.com.braravia.android.numobile.module.packages.item.ImageListItem
import th.com.braravia.android.numobile.module.packages.item.MainPackageItem
import th.com.braravia.android.numobile.module.packages.item.PaymentChannelItem
import th.com.braravia.android.numobile.module.packages.item.SubPackageItem
import th.com.braravia.android.numobile.module.packages.item.SummaryPriceItem
import th.com.braravia.android.numobile.module.packages.item.TitleItem
import th.com.braravia.android.numobile.module.packages.item.TitlePackageItem
import th.com.braravia.android.numobile.module.summary.payment.mapper.PaymentItemBuilder

/**
 * Rows come from the view model and are bound by numeric view type, so the numbers 1 to 9 here
 * must match the types the items report to the base adapter.
 */
class SummaryPaymentRecyclerViewActivity : BaseRecyclerActivity<ItemViewHolder<*>>() {

    /**
     * Assigned only at the end of setupViewModel, so readExtras, setupData, setupView, getItems
     * and every click handler need setupViewModel to have run first, or this lateinit access
     * throws.
     */
    private lateinit var viewModelShared: SummaryPaymentViewModel

    /**
     * Returns whatever list was last stored by bindSummary through setItems, so the list is empty
     * or stale until a summary stream succeeds.
     */
    override fun getItems(): List<BaseItem> =
        viewModelShared.getItems()

    /**
     * Maps each view type to its holder, and unknown types fall through to the base class.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        when (viewType) {
            1 -> return TitleViewHolder(parent)
            2 -> return TitlePackageViewHolder(parent)
            3 -> return MainPackageViewHolder(parent)
            4 -> return SubPackageViewHolder(parent)
            5 -> return ImageListViewHolder(parent)
            6 -> return DividerViewHolder(parent)
            7 -> return SummaryPriceViewHolder(parent)
            // Click listeners for the card row and the button row are attached once, when the
            // holder is created, not in onItemBound, so recycled holders keep them and binding
            // never adds a second listener.
            8 -> {
                val viewHolder = PaymentChannelViewHolder(parent)
                // The non-null assertion means the row layout must contain this container id, or
                // creating the holder throws.
                viewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.summary_payment_credit_card_container)!!
                        .setOnClickListener(createCardClickListener())
                return viewHolder
            }
            9 -> {
                val viewHolder = ButtonViewHolder(parent)
                // Both buttons live in the one button row: yes goes through the readiness check in
                // createConfirmClickListener, and cancel acts like the back key.
                viewHolder.itemView
                        .findViewById<AppButton>(ViewIds.confirm_payment_btn_yes)!!
                        .setOnClickListener(createConfirmClickListener())
                viewHolder.itemView
                        .findViewById<AppButton>(ViewIds.confirm_payment_btn_cancel)!!
                        .setOnClickListener(createBackClickListener())
                return viewHolder
            }
        }
        return super.createViewHolder(parent, viewType)
    }

    /**
     * Turning off change animations stops refreshAdapter from cross-fading rows that are updated
     * in place, such as the card row after a new card is picked. The cast throws if the base class
     * installed a different animator.
     */
    override fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<ItemViewHolder<*>>) {
        super.setupRecyclerView(recyclerView, adapter)
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Each branch casts both holder and item to the pair for that view type, so an item whose type
     * number does not match its class fails with a ClassCastException. Types outside 1 to 9 are
     * left unbound.
     */
    override fun onItemBound(items: List<*>, holder: ItemViewHolder<*>, position: Int) {
        val item = items[position]

        if (getItemViewType(position) == 1) {
            val viewHolder = holder as TitleViewHolder
            viewHolder.bind(item as TitleItem)
            // The title row's text depends on the mode, so it is set on every bind rather than
            // taken from the item.
            viewHolder.setTitle(viewModelShared.isRecurringSelected)
        } else if (getItemViewType(position) == 2) {
            val viewHolder = holder as TitlePackageViewHolder
            viewHolder.bind(item as TitlePackageItem)
        } else if (getItemViewType(position) == 3) {
            val viewHolder = holder as MainPackageViewHolder
            viewHolder.bind(item as MainPackageItem)
        } else if (getItemViewType(position) == 4) {
            val viewHolder = holder as SubPackageViewHolder
            viewHolder.bind(item as SubPackageItem)
        } else if (getItemViewType(position) == 5) {
            val viewHolder = holder as ImageListViewHolder
            viewHolder.bind(item as ImageListItem)
        } else if (getItemViewType(position) == 6) {
            val viewHolder = holder as DividerViewHolder
            viewHolder.bind(item as DividerItem)
        } else if (getItemViewType(position) == 7) {
            val viewHolder = holder as SummaryPriceViewHolder
            viewHolder.bind(item as SummaryPriceItem)
        } else if (getItemViewType(position) == 8) {
            val viewHolder = holder as PaymentChannelViewHolder
            viewHolder.bind(item as PaymentChannelItem)
        } else if (getItemViewType(position) == 9) {
            val viewHolder = holder as ButtonViewHolder
            viewHolder.bind(item as ButtonItem)
        }
    }

    /**
     * Picks the first request by mode. The recurring mode fetches the "recurring" summary, whose
     * result arrives on summaryObserver. The add-on mode fetches a "topup" summary with the memo
     * from readExtras, whose result arrives on paymentObserver.
     */
    override fun setupData(arguments: Bundle?) {
        super.setupData(arguments)
        if (viewModelShared.isRecurringSelected) {
            viewModelShared.fetchSummaryRequest("recurring")
        } else {
            viewModelShared.fetchSummaryPayment("topup", this, viewModelShared.memo)
        }
    }

    /**
     * Stores both extras in the view model. A missing REQUEST_RECURRING reads as false (the add-on
     * mode), and a missing ONTOP_PACKAGE_ID_KEY becomes an empty memo.
     */
    override fun readExtras(arguments: Bundle) {
        super.readExtras(arguments)
        viewModelShared.isRecurringSelected = arguments.getBoolean("REQUEST_RECURRING")
        viewModelShared.memo = arguments.getString("ONTOP_PACKAGE_ID_KEY", "")
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        getRootView().setBackgroundResource(R.drawable.background_rocket)
        // The toolbar title is one of two fixed strings, chosen by the same mode flag as
        // setupData.
        if (viewModelShared.isRecurringSelected) {
            getToolbar().title = "จ่ายเงินค่าบริการ"
        } else {
            getToolbar().title = "ซื้อแพ็กเสริม"
        }
    }

    /**
     * Every stream is wrapped by asLiveData and observed with this activity as lifecycle owner, so
     * callbacks arrive only while the activity is started. mainViewModel is fetched but not used
     * further here.
     */
    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        val mainViewModel = this.getViewModel(MainViewModel::class.java)
        val viewModel = this.getViewModel(SummaryPaymentViewModel::class.java)

        asLiveData(viewModel.summaryPaymentStream).observe(this, paymentObserver)
        asLiveData(viewModel.onTopPaymentStream).observe(this, onTopObserver)
        asLiveData(viewModel.summaryRequestStream).observe(this, summaryObserver)
        asLiveData(viewModel.creditCardStream).observe(this, creditCardObserver)
        asLiveData(viewModel.manualPaymentStream).observe(this, manualPaymentObserver)
        asLiveData(viewModel.rlpPaymentStream).observe(this, rlpPaymentObserver)
        asLiveData(viewModel.rlpSuccessStream).observe(this, rlpSuccessObserver)
        asLiveData(viewModel.recurringFlagStream).observe(this, recurringFlagObserver)

        this.viewModelShared = viewModel
    }

    /**
     * Request 100 is the card picker opened by openChangeCreditCard. Result 10 carries the new
     * card list and the chosen card, and result 1100 passes the picker's intent on so this screen
     * finishes with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == 10) {
                val creditCardList =
                        data?.extras?.getParcelableArrayList<CreditCardModel>("key_credit_card_list")
                creditCardList?.let {
                    // The list and the selection are applied separately, so a result with only one
                    // of the two extras still updates that part.
                    viewModelShared.setCreditCards(it)
                }
                val selectedCard = data?.extras?.getParcelable<CreditCardModel>("key_select_creditcard")
                selectedCard?.let {
                    viewModelShared.selectCreditCard(it)
                    bindSelectedCard(it)
                }
            } else if (resultCode == 1100) {
                // A null data intent returns without finishing the screen.
                UrlSchemeHandler.finishWithIntentResult(this, data ?: return)
            }
        } else if (requestCode == 1000) {
            // Only result 1100 is handled for request 1000. Other result codes, and a result that
            // extractResult cannot decode (null), leave the screen open.
            if (resultCode == 1100) {
                val result = UrlSchemeHandler.extractResult(data) ?: return
                when {
                    // On-top results and any unrecognised result reset the shared rate limiter's
                    // timestamps and then finish with the decoded result. Only the RLP branches
                    // keep the screen open.
                    result.isOntop -> {
                        (AppRateLimiter.getLazyInstance().value as AppRateLimiter).resetTimestamps()
                        UrlSchemeHandler.finishWithResult(this, result)
                    }
                    result.isRlpConfirm -> {
                        // The returned URL is percent-decoded as UTF-8 before parsing. If
                        // parseRocket gives null, nothing is posted.
                        val decodedUrl = URLDecoder.decode(result.url, "UTF-8")
                        val rocket = UrlSchemeHandler.parseRocket(decodedUrl) ?: return
                        // The reference is saved before the success call because
                        // rlpSuccessObserver builds both its success and failure pages from
                        // paymentRef.
                        viewModelShared.paymentRef = rocket.reference
                        val successBody = OneTimeRlpPaymentSuccessBody(
                                rocket.reference,
                                rocket.transactionId,
                                rocket.channelRefId,
                                rocket.purchaseAmount)
                        viewModelShared.handleRlpSuccess(successBody)
                    }
                    result.isRlpCancel -> {
                    }
                    else -> {
                        (AppRateLimiter.getLazyInstance().value as AppRateLimiter).resetTimestamps()
                        UrlSchemeHandler.finishWithResult(this, result)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Routes the payment by mode and card method. In recurring mode, DEBIT_CARD goes to manual
     * payment and RLP goes to RLP payment. Any other method, or no selected card, sends nothing.
     */
    private fun submitPayment() {
        if (viewModelShared.isRecurringSelected) {
            when (viewModelShared.selectedCard?.method) {
                "DEBIT_CARD" -> {
                    viewModelShared.requestManualPayment()
                }
                "RLP" -> {
                    viewModelShared.requestRlpPayment()
                }
                else -> {
                    // Do nothing
                }
            }
        } else if (viewModelShared.selectedCard?.method != "RLP") {
            viewModelShared.requestOnTopPayment()
        } else {
            // Add-on RLP reuses the RLP request, so payFor is set to "ontop" on its body first.
            viewModelShared.rlpBody.setPayFor("ontop")
            viewModelShared.requestRlpPayment()
        }
    }

    private fun createBackClickListener() =
            View.OnClickListener { onBackPressed() }

    /**
     * Confirm submits only when the view model reports it is ready to pay. Otherwise it opens the
     * card picker so the user can choose a card first.
     */
    private fun createConfirmClickListener() =
            View.OnClickListener {
                if (viewModelShared.isReadyToPay) {
                    submitPayment()
                } else {
                    openChangeCreditCard()
                }
            }

    /**
     * Tapping the card row opens the picker only in add-on mode, so in recurring mode the row does
     * not react to taps.
     */
    private fun createCardClickListener() =
            View.OnClickListener {
                if (!viewModelShared.isRecurringSelected) {
                    openChangeCreditCard()
                }
            }

    /**
     * Passes the current on-top body, the selected card and the full card list to the picker.
     * Request code 100 matches the branch in onActivityResult that reads the picker's result.
     */
    private fun openChangeCreditCard() {
        val intent = Bundle()
        intent.putParcelable("key_ontop_body", viewModelShared.onTopBody)
        intent.putParcelable("key_select_credit_card", viewModelShared.selectedCard)
        intent.putParcelableList("key_credit_card_list", viewModelShared.creditCards)
        if (viewModelShared.isRecurringSelected) {
            intent.putString("key_payment_type", "recurring")
        } else {
            intent.putString("key_payment_type", "topup")
        }
        openActivity(
                ChangeCreditCardActivity::class.java,
                100,
                intent, -1)
    }

    /**
     * Rebuilds the whole row list from the summary for the current mode, stores it in the view
     * model and redraws, replacing any earlier rows.
     */
    private fun bindSummary(summaryPayment: SummaryPayment) {
        viewModelShared.setItems(PaymentItemBuilder.instance.buildItems(summaryPayment, viewModelShared.isRecurringSelected))
        refreshAdapter()
    }

    /**
     * Updates each PaymentChannelItem in place with the card's number, method and type, and marks
     * it available only in recurring mode. refreshAdapter runs once per matching item, and a list
     * with no card row is left unchanged.
     */
    private fun bindSelectedCard(model: CreditCardModel) {
        viewModelShared.getItems().forEach { baseItem ->
            if (baseItem is PaymentChannelItem) {
                baseItem.setName(model.cardNumber)
                        .setCode(model.method)
                        .setCardType(model.cardType)
                        .setAvailable(viewModelShared.isRecurringSelected)
                refreshAdapter()
            }
        }
    }

    // Resource status: 10 success, 20 error, 40 loading
    private val paymentObserver = Observer<AppResource<SummaryPayment>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            // Success hides the loading dialog. The view model takes the summary through
            // applyPayment before bindSummary turns it into rows.
            DialogHelper.hideActivityDialog(this)
            resource.data?.let {
                viewModelShared.applyPayment(it)
                bindSummary(it)
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            // isNoDataMessageException yields a message string. When it is non-empty that message
            // is shown in the error dialog, and otherwise the default error appears. Both cases
            // log the exception. Statuses other than success, network loading and error are
            // ignored here.
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showErrorDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
                DialogHelper.showErrorDialog(this)
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * The result of requestOnTopPayment. The page to open depends on the method in the on-top
     * body: an RLP method opens the returned URL directly, skipping a null URL, and any other
     * method opens a generated redirect page built from the URL and its params.
     */
    private val onTopObserver = Observer<AppResource<OnTopPaymentData>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
            resource.data?.let { data ->
                val params = UrlSchemeHandler.toParamMap(data.params)
                if ("RLP" == viewModelShared.onTopBody.method) {
                    data.url?.let {
                        UrlSchemeHandler.openUrl(this, it)
                    }
                } else {
                    UrlSchemeHandler.openHtml(this, UrlSchemeHandler.buildRedirectHtml(data.url, params))
                }
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * Handles the recurring summary exactly as paymentObserver handles the add-on one. The only
     * difference is that a non-empty message goes through showMessageDialog instead of
     * showErrorDialog.
     */
    private val summaryObserver = Observer<AppResource<SummaryPayment>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
            resource.data?.let {
                viewModelShared.applyPayment(it)
                bindSummary(it)
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
                DialogHelper.showErrorDialog(this)
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * Success only hides the dialog, because the card data is consumed elsewhere. Loading shows
     * the dialog only when the payload is a CreditCardResourceRequest asking for a visible load or
     * a refresh, so background card loads stay silent.
     */
    private val creditCardObserver = Observer<AppResource<CreditCard>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            val payload = resource.payload
            if (payload is CreditCardResourceRequest) {
                if (payload.isShowLoading || payload.isRefresh) {
                    DialogHelper.showActivityDialog(this)
                }
            }
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            // The dialog is hidden before any error message, so it does not remain over the error.
            DialogHelper.hideActivityDialog(this)
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * The result of requestManualPayment. setFlag(true) is called on the view model before the
     * returned redirect page is opened, and is called even if the response has no data.
     */
    private val manualPaymentObserver = Observer<AppResource<OneTimeManualPaymentData>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
            viewModelShared.setFlag(true)
            resource.data?.let { data ->
                val params = UrlSchemeHandler.toParamMap(data.params)
                UrlSchemeHandler.openHtml(this, UrlSchemeHandler.buildRedirectHtml(data.url, params))
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * The result of requestRlpPayment for both modes. On success it opens the returned URL and
     * skips a null URL. Unlike the observers above, loading from the database also shows the
     * dialog.
     */
    private val rlpPaymentObserver = Observer<AppResource<OneTimeRlpPaymentData>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
            resource.data?.url?.let {
                UrlSchemeHandler.openUrl(this, it)
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE || resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * Posts the outcome of handleRlpSuccess. On success it opens a page whose path ends with the
     * stored paymentRef and whose query holds the channel reference, transaction id and amount.
     * For example, ref R1, channel C, transaction T and amount 100 give
     * .../R1?channelRefId=C&transactionId=T&amount=100.
     */
    private val rlpSuccessObserver = Observer<AppResource<OneTimeRlpSuccessData>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
            resource.data?.let { data ->
                val urlSuccess = Uri.parse("https://carrier.example/rlp/mobile/success")
                        .buildUpon()
                        .appendPath(viewModelShared.paymentRef)
                        .appendQueryParameter("channelRefId", data.paymentData?.channelRefId)
                        .appendQueryParameter("transactionId", data.paymentData?.transactionId)
                        .appendQueryParameter("amount", data.paymentData?.purchaseAmount)
                UrlSchemeHandler.openUrl(this, urlSuccess.toString())
            }
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE || resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            // On error no dialog is shown. The dialog is hidden and the failure page for the same
            // paymentRef is opened, then the exception is logged.
            DialogHelper.hideActivityDialog(this)
            UrlSchemeHandler.openUrl(this, "https://carrier.example/rlp/mobile/failure/${viewModelShared.paymentRef}")
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * Only manages the loading dialog and errors, so a successful flag response changes nothing on
     * screen.
     */
    private val recurringFlagObserver = Observer<AppResource<RecurringFlagData>> { resource ->
        if (resource != null && resource.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE || resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showActivityDialog(this)
        } else if (resource != null && resource.status == NetworkStatus.ERROR) {
            if (!resource.exception?.isNoDataMessageException().isNullOrEmpty()) {
                DialogHelper.showMessageDialog(this, resource.exception?.isNoDataMessageException()!!)
            } else {
                showErrorState()
            }
            ErrorHandler.logError(getLogTag(), resource.exception)
        }
    }

    /**
     * Every stream passes through the base class's mapWithLoginErrors before it is observed, so
     * all eight observers receive the mapped LiveData rather than the raw holder.
     */
    private fun <T> asLiveData(stream: LiveDataHolder<*, AppResource<T>>) = mapWithLoginErrors(stream)

    private fun showErrorState() = showDefaultError()

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private fun getLogTag(): String = javaClass.simpleName

    /**
     * The dialog calls of this screen in the plain sense: show*Dialog shows the loading dialog and
     * hide*Dialog hides it.
     */
    private object DialogHelper {
        /**
         * Delegates to the app-wide dialog helper, and this screen's observers use it to show the
         * loading dialog.
         */
        fun showActivityDialog(activity: FragmentActivity) = AppDialogHelper.showActivityDialog(activity)

        fun hideActivityDialog(activity: FragmentActivity) = AppDialogHelper.hideActivityDialog(activity)

        /**
         * showMessageDialog and the two-argument showErrorDialog both end in the same
         * showActivityErrorDialog call, so they look the same to the user.
         */
        fun showMessageDialog(activity: FragmentActivity, message: String) =
                AppDialogHelper.showActivityErrorDialog(activity, message)

        fun showErrorDialog(activity: FragmentActivity, message: String) =
                AppDialogHelper.showActivityErrorDialog(activity, message)

        /**
         * With no message this shows the screen's default error, the same call that showErrorState
         * makes.
         */
        fun showErrorDialog(activity: BaseRecyclerActivity<*>) = activity.showDefaultError()
    }

    /**
     * Wraps the app-wide handler so each observer logs with this screen's tag. A null throwable is
     * passed through as it is.
     */
    private object ErrorHandler {
        fun logError(tag: String, throwable: Throwable?) = app.error.ErrorHandler.handle(tag, throwable)
    }

    companion object
}
