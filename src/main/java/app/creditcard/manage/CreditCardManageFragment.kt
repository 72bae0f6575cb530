/*
 * Shows the user's saved payment cards in a list and lets them set a default card or delete one
 * through a shared bottom-sheet menu. Each card request goes through the view model and comes back
 * on one of six streams, and each stream has its own observer that shows or hides the loading
 * dialog and reports errors. When an RLP card is set as default, the work runs as a chain.
 * fetchProfile feeds the profile observer, which may submit a payment. The payment URL is opened,
 * its result returns in onActivityResult, and the success call then sets the default card and
 * reloads the list. The list rows come from viewModel.items, which the observers replace or trim
 * before they notify the adapter.
 */
package app.creditcard.manage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import app.base.BaseRecyclerFragment
import app.base.BaseRecyclerFragment.FragmentRecyclerAdapter
import app.common.UrlSchemeHandler
import app.common.PhoneFormatter
import app.creditcard.adapter.CreditCardItems
import app.dialog.hideDialog
import app.dialog.showDialog
import app.dialog.showDialogWithTitle
import app.dialog.showErrorDialog
import app.error.ErrorHandler
import app.module.payment.trigger.DeleteCreditCardTrigger as DeleteCardParams
import app.payment.repository.PaymentRepository
import app.settings.CreditCardResourceRequest as CreditCardParams
import app.view.callbacks.ViewRestoreCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody
import com.braravia.common.module.payment.network.model.response.data.CreditCardData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData
import com.braravia.common.module.profile.model.CreditCard
import com.braravia.common.module.profile.model.Profile
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppRecyclerView
import com.braravia.common.widgets.AppTextView
import com.braravia.library.base.delegate.openActivity
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.nextwork.engine.model.NetworkStatus
import reactive.livedata.trigger.LiveDataHolder
import creditcard.manage.holder.AddButtonHolder
import creditcard.manage.holder.CreditCardTitleHolder
import creditcard.manage.holder.CreditCardViewHolder
import java.net.URLDecoder
import java.text.SimpleDateFormat
import th.co.braravia.android.numobile.R
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.ChangePaymentRecyclerViewActivity
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.ButtonItem
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardTitleItem

/**
 * The list shows three row types (title, card and add button) chosen by view type in
 * createViewHolder and onItemBound; every other type falls back to the base fragment.
 */
class CreditCardManageFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {
    /**
     * A single menu sheet is shared by all card rows. It is created in showMoreMenu and stays null
     * if the fragment has no context at that moment.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * This is the activity-scoped view model, so the recurring and ignore flags set here are
     * visible outside this fragment.
     */
    private var mainNavigator: MainViewModel? = null
    /**
     * This must be assigned in onActivityCreated before onResume, setupRecyclerView or any
     * listener reads it; reading it earlier throws.
     */
    private lateinit var viewModel: CreditCardViewModel

    companion object {
        fun newInstance() = CreditCardManageFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onDestroyView() {
        // The sheet is closed together with the view, and the reference is cleared so the next
        // showMoreMenu call builds a fresh sheet for the new view.
        bottomSheet?.dismiss()
        bottomSheet = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This no-argument call resolves to the extension at the end of the class, so it reloads
        // only the card list, with fetchProfile and fetchPayment both false.
        viewModel.fetchCreditCard()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Both are set before super, whose setupRecyclerView reads viewModel.
        mainNavigator = provideActivityViewModel(MainViewModel::class.java)
        viewModel = provideViewModel(CreditCardViewModel::class.java)
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {
            // Every stream is passed through bindStream before its observer is attached, and each
            // observer receives only its own resource type.
            bindStream(creditCardStream)
            creditCardStream.observe(this@CreditCardManageFragment, _cardListObserver)
            bindStream(addCardStream)
            addCardStream.observe(this@CreditCardManageFragment, _defaultCardObserver)
            bindStream(creditCardDataStream)
            creditCardDataStream.observe(this@CreditCardManageFragment, _cardDataObserver)
            bindStream(profileStream)
            profileStream.observe(this@CreditCardManageFragment, _profileObserver)
            bindStream(paymentStream)
            paymentStream.observe(this@CreditCardManageFragment, _rlpPaymentObserver)
            bindStream(paymentSuccessStream)
            paymentSuccessStream.observe(this@CreditCardManageFragment, _rlpSuccessObserver)
        }
    }

    /**
     * This is the last step of the RLP default flow. It receives the result of onPaymentSuccess
     * from onActivityResult, and its success branch feeds addCardStream, which
     * _defaultCardObserver handles.
     */
    private val _rlpSuccessObserver = Observer<AppResource<OneTimeRlpSuccessData>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                hideDialog()
                // Once the one-time payment succeeds, the selected card is registered through
                // setDefaultCard with default "0", the same call the non-RLP set-default path makes. An
                // empty number is sent when nothing is selected.
                viewModel.setDefaultCard(cardNumber = viewModel.selectedItem?.cardNumber ?: "", default = "0")
            }

            resource?.status == NetworkStatus.LOADING_FROM_DATABASE || resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                showDialog()
            }

            resource?.status == NetworkStatus.ERROR -> {
                hideDialog()
                // The failure page is opened with the reference saved in onActivityResult, and
                // only then is the error handled on the list view.
                UrlSchemeHandler.openUrl(
                    this,
                    "https://app.example/rlp/mobile/failure/${viewModel.pendingToken}"
                )
                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * A successful payment request opens the returned URL. Its result comes back through
     * onActivityResult. If the URL is null, the dialog is only hidden.
     */
    private val _rlpPaymentObserver = Observer<AppResource<OneTimeRlpPaymentData>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                hideDialog()
                resource.data?.url?.let {
                    UrlSchemeHandler.openUrl(this, it)
                }
            }

            resource?.status == NetworkStatus.LOADING_FROM_DATABASE || resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                showDialog()
            }

            resource?.status == NetworkStatus.ERROR -> {
                showResourceError(resource.exception)
                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * A set-default success with data marks the shared flag and reloads the cards with the profile
     * and payment data. On error, refreshAdapter redraws the rows from the unchanged items, so the
     * list shows the state from before the attempt.
     */
    private val _defaultCardObserver = Observer<AppResource<CreditCard>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                if (resource.data != null) {
                    mainNavigator?.ignoreFlagSet(true)
                    viewModel.fetchCreditCard(fetchProfile = true, fetchPayment = true)
                }
            }

            resource?.status == NetworkStatus.LOADING_FROM_DATABASE || resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                showDialog()
            }

            resource?.status == NetworkStatus.ERROR -> {
                showResourceError(resource.exception)

                refreshAdapter()

                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }

    }

    /**
     * Handles profile loads started by setDefaultClickListener, and also those started by the
     * reload in _defaultCardObserver.
     */
    @SuppressLint("SimpleDateFormat")
    private val _profileObserver = Observer<AppResource<Profile>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                hideDialog()
                // This runs before the null check on the data, so it also happens when the success
                // carries no profile.
                viewModel.refresh(false)
                val profileData = resource.data

                if (profileData != null) {
                    // The two dates are stored first because the parse calls below read them back
                    // from the view model, not from profileData.
                    viewModel.setRecurringDate(profileData.recurringDateIso8601)
                    viewModel.setActiveDate(profileData.activeDate)
                    viewModel.onProfileUpdated(profileData)
                    // The Z is quoted, so it is matched as literal text and both times are read in
                    // the device's default zone; because both use the same parser, the comparison
                    // between them stays consistent.
                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val recurringDate = parser.parse(viewModel.recurringDate)
                    val activeDate = parser.parse(viewModel.activeDate)

                    // A payment is started only when the recurring date is
                    // strictly later than the active date. Equal instants
                    // skip it.
                    if (recurringDate.after(activeDate)) {
                        showDialog()
                        // This uses the same tag that onActivityResult later sends in
                        // OneTimeRlpPaymentSuccessBody.
                        viewModel.submitPayment("setdefault")
                    }
                }
            }

            resource?.status == NetworkStatus.LOADING_FROM_DATABASE || resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                showDialog()
            }

            resource?.status == NetworkStatus.ERROR -> {
                hideDialog()
                showResourceError(resource.exception)

                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * Rebuilds all rows from the fetched cards and then syncs the recurring flag. For example, if
     * the default card is VISA, setRecurring(false) is called. If no default card is RLP, MASTER
     * or VISA, the flag is left as it was. An empty card list still refreshes the adapter.
     */
    private val _cardListObserver = Observer<AppResource<CreditCard>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                hideDialog()

                resource.data?.let {
                    val items = CreditCardItems.buildItems(it.cards)
                    viewModel.setItems(items)
                    val mapSize = viewModel.items.size - 1

                    // Sync the recurring flag with the type of the default card
                    if (it.cards.size > 0) {
                        // Every card is checked, so if several defaults match, the last one in the
                        // list decides the flag.
                        for (i in it.cards.indices) {
                            try {
                                if (it.cards[i].cardType == "RLP" && it.cards[i].isDefault) {
                                    mainNavigator!!.setRecurring(true)
                                } else if (it.cards[i].cardType == "MASTER" && it.cards[i].isDefault) {
                                    mainNavigator!!.setRecurring(false)
                                } else if (it.cards[i].cardType == "VISA" && it.cards[i].isDefault) {
                                    mainNavigator!!.setRecurring(false)
                                }
                            } catch (ex: Exception) {

                            }
                        }
                    }

                    refreshAdapter()
                }
            }

            // A database load always shows the dialog. A network load shows it only when its
            // request asked for loading or a refresh.
            resource?.status == NetworkStatus.LOADING_FROM_DATABASE -> {
                showDialog()
            }

            resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                val payload = resource.payload
                if (payload is CreditCardParams && (payload.isShowLoading || payload.isRefresh)) {
                    showDialog()
                }
            }

            resource?.status == NetworkStatus.ERROR -> {
                hideDialog()
                showResourceError(resource.exception)

                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * Only delete responses change the list. Other successful payloads just hide the dialog.
     * removeCardByNumber returns the removed row's position, and applyItems treats -1 as no row.
     */
    private val _cardDataObserver = Observer<AppResource<CreditCardData>> { resource ->
        when {
            resource?.status == NetworkStatus.SUCCESS -> {
                hideDialog()

                val payload = resource.payload as? DeleteCardParams
                if (payload != null) {
                    val items = viewModel.removeCardByNumber(payload.cardId)

                    applyItems(items)
                }
            }

            resource?.status == NetworkStatus.LOADING_FROM_DATABASE || resource?.status == NetworkStatus.LOADING_FROM_NETWORK -> {
                showDialog()
            }

            resource?.status == NetworkStatus.ERROR -> {
                showResourceError(resource.exception)

                refreshAdapter()

                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * Only a 1000 request that comes back with 1100 is handled. Other result codes for 1000 are
     * ignored, and every other request code goes to the base fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            if (resultCode == 1100) {
                // If the result cannot be extracted, or the decoded URL cannot be parsed into a
                // reference, nothing happens.
                UrlSchemeHandler.extractResult(data)?.let {
                    if (it.isRlpConfirm) {
                        // The URL arrives percent-encoded, so it is decoded as UTF-8 before it is
                        // parsed.
                        UrlSchemeHandler.parseRocket(URLDecoder.decode(it.url, "UTF-8"))
                            ?.let { rocket ->
                                viewModel.setPendingToken(rocket.reference)
                                // The reference is stored before the success call, because the
                                // failure branch of _rlpSuccessObserver builds its URL from
                                // viewModel.pendingToken.
                                viewModel.onPaymentSuccess(
                                    OneTimeRlpPaymentSuccessBody(
                                        rocket.reference,
                                        rocket.transactionId,
                                        rocket.channelRefId,
                                        "setdefault"
                                    )
                                )
                            }
                    } else {
                        // Any other result drops the repository's card cache, so the next fetch
                        // cannot reuse the old list.
                        (PaymentRepository.getInstanceLazy().value as PaymentRepository).clearCreditCardCache()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With change animations off, rows that refreshAdapter rebinds are redrawn in place without a
     * cross-fade. The list starts with the change-card-only rows until the first fetch replaces
     * them, and the menu sheet is built here once.
     */
    override fun setupRecyclerView(view: AppRecyclerView, b: FragmentRecyclerAdapter<ItemViewHolder<*>>) {
        super.setupRecyclerView(view, b)
        val itemAnimator = view.itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false
        viewModel.setItems(CreditCardItems.buildChangeCardOnly())
        refreshAdapter()
        showMoreMenu()
    }

    /**
     * The adapter reads the view model's list each time, so observers change rows by calling
     * setItems or removeCardByNumber and then notifying the adapter.
     */
    override fun getItems(): List<BaseItem> {
        return viewModel.items
    }

    override fun onItemBound(items: List<*>, holder: ItemViewHolder<*>, position: Int) {
        super.onItemBound(items, holder, position)
        val item = items[position]

        // View types 10, 11 and 12 match the holders built in createViewHolder. Each holder is
        // cast to its type and bound to the matching item.
        if (getItemViewType(position) == 10) {
            (holder as CreditCardTitleHolder).bind(item as CreditCardTitleItem)
        } else if (getItemViewType(position) == 11) {
            val cardViewHolder = holder as CreditCardViewHolder
            val creditCardItem = item as CreditCardItem

            cardViewHolder.bind(creditCardItem)
            val more = cardViewHolder.itemView.findViewById<AppCompatImageView>(R.id.credit_card_manage_ic_more)!!
            // The more-icon listener is set on every bind, so a recycled holder always opens the
            // menu for the card it currently shows.
            more.setOnClickListener(createMoreClickListener(creditCardItem))
        } else if (getItemViewType(position) == 12) {
            (holder as AddButtonHolder).bind(item as ButtonItem)
        }
    }

    /**
     * The button's listener does not depend on any item, so it is attached once here rather than
     * on every bind.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*>? = when (viewType) {
        10 -> CreditCardTitleHolder(parent)
        11 -> CreditCardViewHolder(parent, 10)

        12 -> {
            val addButtonHolder = AddButtonHolder(parent)
            val changeCardButton =
                addButtonHolder.itemView.findViewById<AppButton>(R.id.credit_card_manage_button)!!
            changeCardButton.setOnClickListener(manageCardClickListener())

            addButtonHolder
        }

        else -> super.createViewHolder(parent, viewType)
    }

    /**
     * Opens the payment change screen in manage-card mode.
     */
    private fun manageCardClickListener(): View.OnClickListener {
        return View.OnClickListener {
            openActivity(
                ChangePaymentRecyclerViewActivity::class.java,
                bundle = Bundle().apply {
                    putString("key_type", "manage-card")
                }
            )
        }
    }

    /**
     * A single sheet serves every card. Its two actions read viewModel.selectedItem when clicked,
     * not a card captured when the sheet was built. Without a context the sheet stays null, and
     * every later show or hide does nothing.
     */
    private fun showMoreMenu() {
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_layout_card_more, null)
        bottomSheet = context?.let { BottomSheetDialog(it) }
        bottomSheet?.setContentView(bottomSheetView)
        val setDefault =
            bottomSheetView.findViewById<AppTextView>(R.id.bottom_sheet_card_more_menu_set_as_default)!!
        val delete = bottomSheetView.findViewById<AppTextView>(R.id.bottom_sheet_card_more_menu_delete)!!

        setDefault.setOnClickListener(setDefaultClickListener())
        delete.setOnClickListener(deleteCardClickListener())
    }

    private fun createMoreClickListener(creditCardItem: CreditCardItem) =
        View.OnClickListener {
            // The selection is stored before the sheet opens, because the delete and set-default
            // actions and their titles read it.
            viewModel.setSelectedItem(creditCardItem)
            bottomSheet?.show()
        }

    /**
     * After the confirm dialog's view is restored, the delete request is sent with the selected
     * card number, or an empty string if none is selected. Its result arrives in
     * _cardDataObserver.
     */
    private fun deleteCardClickListener() = View.OnClickListener {
        showDialogWithTitle(title = deleteCardTitle(),
            onViewRestored = object : ViewRestoreCallback {
                override fun onViewRestored(view: View?, bundle: Bundle?) {
                    viewModel.requestCreditCardData(viewModel.selectedItem?.cardNumber ?: "")
                }
            })

        bottomSheet?.hide()
    }

    private fun setDefaultClickListener() = View.OnClickListener {
        bottomSheet?.hide()

        // The title equals the RLP title only when method is "RLP". Only that route, with
        // cardType also "RLP", goes through fetchProfile, and any payment then depends on the
        // date check in _profileObserver.
        if (setDefaultCardTitle() == getString(R.string.menu_more_card_set_rlp_as_default_title)) {
            // selectedItem is set by createMoreClickListener before the sheet can be shown.
            if ("RLP" == viewModel.selectedItem!!.cardType) {
                showDialogWithTitle(title = getString(R.string.alert_confirm_automatic_check_card_rabbit),
                    onViewRestored = object : ViewRestoreCallback {
                        override fun onViewRestored(view: View?, bundle: Bundle?) {
                            viewModel.fetchProfile()
                        }
                    })
            }
        } else {
            // For ordinary cards, confirming the dialog sets the default directly through setDefaultCard,
            // with no payment step.
            showDialogWithTitle(title = setDefaultCardTitle(),
                onViewRestored = object : ViewRestoreCallback {
                    override fun onViewRestored(view: View?, bundle: Bundle?) {
                        viewModel.setDefaultCard(cardNumber = viewModel.selectedItem?.cardNumber ?: "", default = "0")
                    }
                })

            bottomSheet?.hide()
        }
    }

    /**
     * For an RLP method a fixed title is used. Otherwise the selected item's holderName is passed
     * through creditCard() into the title format.
     */
    private fun deleteCardTitle(): String {
        return if ("RLP" == viewModel.selectedItem?.method)
            getString(R.string.menu_more_card_delete_rlp_title) else getString(
            R.string.menu_more_card_delete_card_title,
            viewModel.selectedItem?.holderName?.creditCard()
        )
    }

    /**
     * The set-default listener compares this result with the RLP title string, so the two branches
     * here decide which confirm flow runs.
     */
    private fun setDefaultCardTitle(): String {
        return if ("RLP" == viewModel.selectedItem?.method)
            getString(R.string.menu_more_card_set_rlp_as_default_title) else getString(
            R.string.menu_more_card_set_as_default_title,
            viewModel.selectedItem?.holderName?.creditCard()
        )
    }

    // Kotlin call forms used above: the base fragment's and the Java view model's members under the names and default
    // arguments called here.
    private fun <T> bindStream(stream: LiveDataHolder<*, AppResource<T>>) = mapWithLoginErrors(stream)

    private fun <T : ViewModel> provideViewModel(cls: Class<T>) = getViewModel(cls)

    private fun <T : ViewModel> provideActivityViewModel(cls: Class<T>) = getActivityViewModel(cls)

    /**
     * This wraps the base fragment's default error dialog so showResourceError can call it.
     */
    private fun showDefaultErrorDialog() = showDefaultError()

    /**
     * A non-empty message from the exception is shown as is. A null exception, or a null or empty
     * message, falls back to the default error dialog.
     */
    private fun showResourceError(exception: Throwable?) {
        val message = exception?.let { isNoDataMessageException(it) }
        if (!message.isNullOrEmpty()) {
            showErrorDialog(message)
        } else {
            showDefaultErrorDialog()
        }
    }

    /**
     * Only the removed row is notified, so the rows below it move up with an animation instead of
     * a full redraw.
     */
    private fun applyItems(removedPosition: Int) {
        if (removedPosition != -1) adapter.notifyItemRemoved(removedPosition)
    }

    /**
     * This gives the card list a shorter name inside the observers.
     */
    private val CreditCard.cards get() = list

    /**
     * Formats a string with PhoneFormatter.formatCardNumber for use in the dialog titles.
     */
    private fun String.creditCard() = PhoneFormatter.formatCardNumber(this)

    /**
     * Member functions take priority over extensions, so only calls that leave out arguments, such
     * as the one in onResume, reach this default form.
     */
    private fun CreditCardViewModel.fetchCreditCard(fetchProfile: Boolean = false, fetchPayment: Boolean = false) =
        fetchCreditCard(fetchProfile, fetchPayment)

    /**
     * With no argument, this calls fetchProfile with force set to false.
     */
    private fun CreditCardViewModel.fetchProfile(force: Boolean = false) = fetchProfile(force)

    /**
     * This lets callers pass cardNumber and default by name.
     */
    private fun CreditCardViewModel.setDefaultCard(cardNumber: String, default: String) = setDefaultCard(cardNumber, default)
}
