/*
 * Shows a list of payment channels with a terms checkbox and pay/cancel buttons, and drives a card
 * change or payment through the shared PaymentViewModel. readExtras stores the screen type and
 * seeds the view model's request bodies, setupData requests the payment methods and profile, and
 * each stream observer turns an AppResource into a loading dialog, an error dialog, or a URL or
 * redirect HTML page opened through UrlSchemeHandler. Tapping a channel marks it selected and
 * copies its paymentLane into the view model's reference and the change-card body's method; the
 * pay button then picks a submit call from type and reference. Results for request code 1000 come
 * back to onActivityResult, which can open MainActivity, confirm an RLP payment or finish with a
 * result.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerActivity
import app.common.UrlSchemeHandler
import app.dialog.dismissActivityDialog
import app.dialog.hideActivityDialog
import app.view.callbacks.ViewRestoreCallback as OnDialogClickListener
import app.dialog.showActivityDialog
import app.dialog.showActivityErrorDialog
import app.dialog.showAlertDialog
import app.error.ErrorHandler
import app.logging.Logger
import app.mapper.AppRateLimiter
import app.payment.repository.PaymentRepository
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.network.model.request.ChangeCardOnTopPaymentBody
import com.braravia.common.module.payment.network.model.request.OneTimeManualPaymentBody
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData
import com.braravia.common.module.payment.network.model.response.data.PaymentMethodData
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData
import com.braravia.common.module.profile.model.Profile
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppCheckBox
import com.braravia.common.widgets.AppTextView
import com.braravia.common.widgets.AppWebViewActivity
import com.braravia.library.base.delegate.ActivityOpener
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.nextwork.engine.model.NetworkStatus
import java.net.URLDecoder
import reactive.livedata.trigger.LiveDataHolder
import th.co.braravia.android.numobile.R
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.main.MainActivity
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder.PaymentChannelButtonViewHolder
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder.PaymentChannelTermConditionViewHolder
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.holder.PaymentChannelViewHolder
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelButtonItem
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelItem
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.item.PaymentChannelTermConditionItem
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.mapping.PaymentChannelItemFactory

class ChangePaymentRecyclerViewActivity : BaseRecyclerActivity<ItemViewHolder<*>>() {

    /**
     * Address of the terms document; it is not loaded as is but embedded as the url parameter of a
     * viewer page in createTermClickListener.
     */
    private val termsUrl = "https://carrier.example/static/media/terms-and-conditions.02491906.pdf"
    /**
     * Screen mode read from the "key_type" extra; the code compares it with "ontop-card",
     * "recurring" and "manage-card", and it stays empty until readExtras runs.
     */
    private var type = ""
    /**
     * Set only in setupViewModel; readExtras, setupData and every listener read it, so touching it
     * before setupViewModel has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelShared: PaymentViewModel

    /**
     * The adapter's data lives in the view model, so replacing itemList and calling refreshAdapter
     * is how the list changes.
     */
    override fun getItems(): List<BaseItem> =
        viewModelShared.itemList

    /**
     * View type 10 builds a channel holder, 11 a terms holder and 12 a button holder; any other
     * type falls back to the base class.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            10 -> createPaymentChannelViewHolder(parent)
            11 -> createTermConditionViewHolder(parent)
            12 -> createButtonItemViewHolder(parent)
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<ItemViewHolder<*>>) {
        super.setupRecyclerView(recyclerView, adapter)
        // The cast throws if the recycler view's animator is not a DefaultItemAnimator.
        val animator = recyclerView.itemAnimator as DefaultItemAnimator
        // With change animations off, the refreshAdapter calls made on every tap or checkbox
        // toggle rebind items without the cross-fade DefaultItemAnimator plays on item changes.
        animator.supportsChangeAnimations = false
    }

    override fun onItemBound(data: List<*>, holder: ItemViewHolder<*>, position: Int) {
        val item = data[position]
        // The view type is checked again here so each holder is cast to the class createViewHolder
        // built for that type; the item must match, or the cast throws.
        if (getItemViewType(position) == 10) {
            val viewHolder = holder as PaymentChannelViewHolder
            viewHolder.bind(item as PaymentChannelItem)
            // The listener captures this bind's position, which createChannelClickListener later
            // uses to index itemList; each refreshAdapter rebinds, so the captured position
            // follows the current list.
            viewHolder.setOnItemClickListener(createChannelClickListener(position))
        } else if (getItemViewType(position) == 11) {
            val viewHolder = holder as PaymentChannelTermConditionViewHolder
            viewHolder.bind(item as PaymentChannelTermConditionItem)
        } else if (getItemViewType(position) == 12) {
            val viewHolder = holder as PaymentChannelButtonViewHolder
            viewHolder.bind(item as PaymentChannelButtonItem)
        }
    }

    override fun setupData(args: Bundle?) {
        super.setupData(args)
        dismissActivityDialog()
        // A local copy shadows the field so only the request sees "recurring" mapped to
        // "manage-card"; the field keeps "recurring", which setupView and the pay button still
        // test for.
        var type = type
        if ("recurring" == type) {
            type = "manage-card"
        }
        viewModelShared.requestPaymentMethod(type)
        // The profile result only reaches the view model through the profile observer, which calls
        // setProfile on success.
        viewModelShared.loadProfile(false)
    }

    override fun readExtras(args: Bundle) {
        super.readExtras(args)
        // The "key_type" extra is required; a missing value throws a NullPointerException from the
        // non-null assertion.
        type = args.getString("key_type")!!
        val onTopBody = args.getParcelable<ChangeCardOnTopPaymentBody>("key_ontop_body")
        // Both request bodies are seeded only when an on-top body was passed; otherwise
        // changeCardBody and the manual body stay as the view model already holds them.
        if (onTopBody != null) {
            run {
                // A fresh body copies packageId, mobile and paidMobile only; its method is filled
                // in later from the first loaded channel or the channel the user taps.
                val body = ChangeCardOnTopPaymentBody()
                body.packageId = onTopBody.packageId
                body.mobile = onTopBody.mobile
                body.paidMobile = onTopBody.paidMobile
                viewModelShared.changeCardBody = body
            }
            run {
                // The manual payment body takes just the mobile number from the same extra.
                val body = OneTimeManualPaymentBody()
                body.setMobile(onTopBody.mobile)
                viewModelShared.setManualPaymentBody(body)
            }
        }
    }

    override fun setupView(state: Bundle?) {
        super.setupView(state)
        rootView.setBackgroundResource(R.drawable.background_rocket)
        Logger.log("onSetupView : $type")
        // "ontop-card" and "recurring" share one toolbar title, "manage-card" gets another, and
        // any other type keeps the default title.
        if ("ontop-card" == type || "recurring" == type) {
            toolbar.title = getString(R.string.credit_card_pay_another_card_2)
        } else if ("manage-card" == type) {
            toolbar.title = getString(R.string.credit_card_change_card)
        }
    }

    override fun setupViewModel(state: Bundle?) {
        super.setupViewModel(state)
        val viewModel = getViewModel(PaymentViewModel::class.java)
        // observeStream wraps each stream through mapWithLoginErrors before the observer is
        // attached, with this activity as lifecycle owner so updates stop after it is destroyed.
        viewModel.onTopStream.observeStream().observe(this, onTopObserver)
        viewModel.paymentMethodStream.observeStream().observe(this, paymentMethodObserver)
        viewModel.replaceCardStream.observeStream().observe(this, replaceCardObserver)
        viewModel.profileStream.observeStream().observe(this, createProfileObserver())
        viewModel.rlpSuccessStream.observeStream().observe(this, rlpSuccessObserver)
        viewModel.manualPaymentStream.observeStream().observe(this, manualPaymentObserver)
        viewModel.rlpPaymentStream.observeStream().observe(this, rlpPaymentObserver)
        // Stored last, after all observers are registered; the observers only read viewModelShared
        // when called back.
        this.viewModelShared = viewModel
    }

    private val onTopObserver: Observer<AppResource<OnTopPaymentData>> = object : Observer<AppResource<OnTopPaymentData>> {
        override fun onChanged(resource: AppResource<OnTopPaymentData>?) {
            // On success the loading dialog is hidden and the response's url and params decide
            // where the user goes next.
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val data = resource.data
                if (data != null) {
                    val paramMap = UrlSchemeHandler.toParamMap(data.params)
                    val requestBody = viewModelShared.changeCardBody
                    // The change-card body's method decides the route: "RLP" opens data.url
                    // directly and does nothing if it is null; any other method, or a missing
                    // body, posts params to data.url through a generated redirect HTML page.
                    if ("RLP" == requestBody?.method) {
                        val url = data.url
                        if (url != null) {
                            UrlSchemeHandler.openUrl(this@ChangePaymentRecyclerViewActivity, url)
                        }
                    } else {
                        UrlSchemeHandler.openHtml(
                            this@ChangePaymentRecyclerViewActivity,
                            UrlSchemeHandler.buildRedirectHtml(data.url, paramMap)
                        )
                    }
                }
            } else if (resource == null || resource.status != NetworkStatus.LOADING_FROM_DATABASE) {
                if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    showActivityDialog()
                } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                    // A non-empty noDataMessageException is passed to showActivityErrorDialog;
                    // otherwise the login dialog is shown. ErrorHandler runs in both cases.
                    hideActivityDialog()
                    if (resource.exception != null
                        && resource.exception!!.noDataMessageException != null
                        && resource.exception!!.noDataMessageException!!.isNotEmpty()
                    ) {
                        showActivityErrorDialog(resource.exception?.noDataMessageException!!)
                    } else {
                        showLoginDialog()
                    }
                    ErrorHandler.handle(recyclerView, resource.exception)
                }
            }
        }
    }

    /**
     * Handles the payment-method list: builds the channel items, preselects a method for the
     * change-card body and redraws the list.
     */
    private val paymentMethodObserver: Observer<AppResource<PaymentMethodData>> = object : Observer<AppResource<PaymentMethodData>> {
        override fun onChanged(resource: AppResource<PaymentMethodData>?) {
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val methodData = resource.data
                if (methodData != null) {
                    // The factory's result replaces the whole item list, so any earlier selection
                    // flags are lost.
                    viewModelShared.itemList = PaymentChannelItemFactory.instance.createItems(methodData)
                    if (viewModelShared.itemList.size > 0) {
                        // The first item must be a PaymentChannelItem or this cast throws; its
                        // paymentLane becomes the change-card body's method until the user taps
                        // another channel.
                        val channelItem = viewModelShared.itemList[0] as PaymentChannelItem
                        val requestBody = viewModelShared.changeCardBody
                        if (requestBody != null) {
                            requestBody.method = channelItem.paymentLane
                        }
                    }
                    refreshAdapter()
                }
            } else if (resource == null || resource.status != NetworkStatus.LOADING_FROM_DATABASE) {
                // As with the on-top stream, database-loading updates are ignored and only network
                // loading shows the dialog.
                if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    showActivityDialog()
                } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                    hideActivityDialog()
                    if (resource.exception != null
                        && resource.exception!!.noDataMessageException != null
                        && resource.exception!!.noDataMessageException!!.isNotEmpty()
                    ) {
                        showActivityErrorDialog(resource.exception?.noDataMessageException!!)
                    } else {
                        showLoginDialog()
                    }
                    ErrorHandler.handle(recyclerView, resource.exception)
                }
            }
        }
    }

    /**
     * Card replacement result: on success the returned url and params are posted through a
     * generated redirect HTML page.
     */
    private val replaceCardObserver: Observer<AppResource<ReplaceCreditCardData>> = object : Observer<AppResource<ReplaceCreditCardData>> {
        override fun onChanged(resource: AppResource<ReplaceCreditCardData>?) {
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val body = resource.data
                if (body != null) {
                    val paramMap = UrlSchemeHandler.toParamMap(body.params)
                    UrlSchemeHandler.openHtml(
                        this@ChangePaymentRecyclerViewActivity,
                        UrlSchemeHandler.buildRedirectHtml(body.url, paramMap)
                    )
                }
            } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE
                || (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK)
            ) {
                showActivityDialog()
            } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                // Error branch: an error dialog or the login dialog is shown, without a call to
                // ErrorHandler in this observer.
                if (resource.exception != null
                    && resource.exception!!.noDataMessageException != null
                    && resource.exception!!.noDataMessageException!!.isNotEmpty()
                ) {
                    showActivityErrorDialog(resource.exception?.noDataMessageException!!)
                } else {
                    showLoginDialog()
                }
            }
        }
    }

    /**
     * Handles the RLP success confirmation that onActivityResult starts, turning it into a success
     * or failure page URL.
     */
    private val rlpSuccessObserver: Observer<AppResource<OneTimeRlpSuccessData>> = object : Observer<AppResource<OneTimeRlpSuccessData>> {
        override fun onChanged(resource: AppResource<OneTimeRlpSuccessData>?) {
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val data = resource.data
                if (data != null) {
                    // The success URL carries the current reference as a path segment plus
                    // channelRefId, transactionId and amount query parameters from the response's
                    // paymentData.
                    val redirectUrl =
                        Uri.parse("https://carrier.example/rlp/mobile/success")
                            .buildUpon()
                            .appendPath(viewModelShared.reference)
                            .appendQueryParameter("channelRefId", data.paymentData?.channelRefId)
                            .appendQueryParameter("transactionId", data.paymentData?.transactionId)
                            .appendQueryParameter("amount", data.paymentData?.purchaseAmount)
                            .toString()
                    UrlSchemeHandler.openUrl(this@ChangePaymentRecyclerViewActivity, redirectUrl)
                }
            } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE
                || (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK)
            ) {
                showActivityDialog()
            } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                hideActivityDialog()
                // Any error opens the failure page with the current reference appended as its last
                // path segment, then hands the exception to ErrorHandler.
                UrlSchemeHandler.openUrl(
                    this@ChangePaymentRecyclerViewActivity,
                    "https://carrier.example/rlp/mobile/failure/" + viewModelShared.reference
                )
                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * Manual payment result: on success its url and params are posted through a generated redirect
     * HTML page.
     */
    private val manualPaymentObserver: Observer<AppResource<OneTimeManualPaymentData>> = object : Observer<AppResource<OneTimeManualPaymentData>> {
        override fun onChanged(resource: AppResource<OneTimeManualPaymentData>?) {
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val data = resource.data
                if (data != null) {
                    val paramMap = UrlSchemeHandler.toParamMap(data.params)
                    UrlSchemeHandler.openHtml(
                        this@ChangePaymentRecyclerViewActivity,
                        UrlSchemeHandler.buildRedirectHtml(data.url, paramMap)
                    )
                }
            } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK) {
                showActivityDialog()
            } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                if (resource.exception != null
                    && resource.exception!!.noDataMessageException != null
                    && resource.exception!!.noDataMessageException!!.isNotEmpty()
                ) {
                    showActivityErrorDialog(resource.exception?.noDataMessageException!!)
                } else {
                    showLoginDialog()
                }
                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * RLP payment result: on success the returned url is opened directly when present.
     */
    private val rlpPaymentObserver: Observer<AppResource<OneTimeRlpPaymentData>> = object : Observer<AppResource<OneTimeRlpPaymentData>> {
        override fun onChanged(resource: AppResource<OneTimeRlpPaymentData>?) {
            if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                hideActivityDialog()
                val data = resource.data
                if (data != null) {
                    val url = data.url
                    if (url != null) {
                        UrlSchemeHandler.openUrl(this@ChangePaymentRecyclerViewActivity, url)
                    }
                }
            } else if (resource != null && resource.status == NetworkStatus.LOADING_FROM_DATABASE
                || (resource != null && resource.status == NetworkStatus.LOADING_FROM_NETWORK)
            ) {
                showActivityDialog()
            } else if (resource != null && resource.status == NetworkStatus.ERROR) {
                if (resource.exception != null
                    && resource.exception!!.noDataMessageException != null
                    && resource.exception!!.noDataMessageException!!.isNotEmpty()
                ) {
                    showActivityErrorDialog(resource.exception?.noDataMessageException!!)
                } else {
                    showLoginDialog()
                }
                ErrorHandler.handle(recyclerView, resource.exception)
            }
        }
    }

    /**
     * The channel holder gets its click listener per bind in onItemBound, since the listener needs
     * the item's position.
     */
    private fun createPaymentChannelViewHolder(parent: ViewGroup?): ItemViewHolder<*> {
        return PaymentChannelViewHolder(parent)
    }

    private fun createTermConditionViewHolder(parent: ViewGroup?): ItemViewHolder<*> {
        // The terms link and checkbox listeners are attached once at creation because they do not
        // depend on position; the non-null assertions throw if the layout lacks either view.
        val termView = PaymentChannelTermConditionViewHolder(parent)
        termView.itemView.findViewById<AppTextView>(ViewIds.change_payment_view_holder_term_tv)!!.setOnClickListener(createTermClickListener())
        termView.itemView.findViewById<AppCheckBox>(ViewIds.change_payment_view_holder_term_check_box)!!
            .setOnCheckedChangeListener(createCheckedChangeListener())
        return termView
    }

    private fun createButtonItemViewHolder(parent: ViewGroup?): ItemViewHolder<*> {
        val buttonView = PaymentChannelButtonViewHolder(parent)
        // Only "manage-card" relabels the pay button; "recurring" keeps the layout's label even
        // though setupData requests methods as "manage-card".
        if ("manage-card" == type) {
            buttonView.itemView.findViewById<Button>(ViewIds.change_payment_btn_pay)!!.text =
                buttonView.getString2(R.string.change_payment_next)
        }
        buttonView.itemView.findViewById<AppButton>(ViewIds.change_payment_btn_pay)!!.setOnClickListener(createPayClickListener())
        buttonView.itemView.findViewById<AppButton>(ViewIds.change_payment_btn_cancel)!!.setOnClickListener(createBackClickListener())
        return buttonView
    }

    /**
     * Selecting a channel is exclusive: every channel is cleared, the tapped one is flagged, and
     * its paymentLane is written to both reference and the change-card body's method before the
     * list is redrawn.
     */
    private fun createChannelClickListener(position: Int): ItemViewHolder.OnItemClickListener {
        return object : ItemViewHolder.OnItemClickListener {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                clearChannelSelection()
                // The cast assumes the captured position still points at a channel item, which
                // holds because only type 10 holders get this listener.
                val channelItem = viewModelShared.itemList[position] as PaymentChannelItem
                channelItem.isSelected = true
                // reference is what the pay button tests for "RLP" and what the RLP success and
                // failure URLs are built from.
                viewModelShared.reference = channelItem.paymentLane
                val requestBody = viewModelShared.changeCardBody
                requestBody?.method = channelItem.paymentLane
                refreshAdapter()
            }
        }
    }

    private fun clearChannelSelection() {
        // Non-channel items such as the terms row and button row are skipped.
        for (item in viewModelShared.itemList) {
            if (item is PaymentChannelItem) {
                item.isSelected = false
            }
        }
    }

    private fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The checkbox state is copied to every button item, so the pay and cancel row is
                // enabled only while the terms are accepted; refreshAdapter then rebinds the row
                // with the new flag.
                for (data in viewModelShared.itemList) {
                    if (data is PaymentChannelButtonItem) {
                        data.isEnabled = isChecked
                    }
                }
                refreshAdapter()
            }
        }
    }

    private fun createTermClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                // Example: with termsUrl as shown, the web view loads the viewer page whose url
                // query parameter is that document address.
                val viewerUrl: String = "https://docs.google.com/gview?embedded=true&url=$termsUrl"
                val extras = Bundle()
                extras.putString("key_url", viewerUrl)
                extras.putString("key_title", getString(R.string.change_payment_term))
                // Request code 1000 is the code onActivityResult checks before reading a result.
                openActivity(
                    AppWebViewActivity::class.java,
                    1000,
                    extras, -1
                )
            }
        }
    }

    private fun createPayClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                // Order matters: type is tested before reference, so "ontop-card" and "recurring"
                // screens never reach the RLP or card-replace branches whatever channel is
                // selected.
                if ("ontop-card" == type) {
                    viewModelShared.submitOnTopPayment()
                } else if ("recurring" == type) {
                    viewModelShared.submitManualPayment()
                } else if ("RLP" == viewModelShared.reference) {
                    // For an RLP reference the user must confirm the alert first; the restore
                    // callback is what sends "setdefault" to updateRlpPayment.
                    showAlertDialog(null, getString(R.string.rlp_alert_change_card), object : OnDialogClickListener {
                        override fun onViewRestored(view: View?, bundle: Bundle?) {
                            viewModelShared.updateRlpPayment("setdefault")
                        }
                    })
                } else {
                    // Every other case asks for confirmation and then calls replaceCreditCard,
                    // whose result replaceCardObserver handles.
                    showAlertDialog(null, getString(R.string.credit_card_alert_change_card), object : OnDialogClickListener {
                        override fun onViewRestored(view: View?, bundle: Bundle?) {
                            viewModelShared.replaceCreditCard()
                        }
                    })
                }
            }
        }
    }

    private fun createBackClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        }
    }

    /**
     * Only result code 1100 with a non-null extracted result is acted on for request 1000; other
     * result codes for that request are dropped without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            if (resultCode == 1100) {
                val result = UrlSchemeHandler.extractResult(data)
                if (result != null) {
                    // The flags are tested in order: isOntop wins over isRlpConfirm, and a result
                    // flagged as RLP cancel does nothing.
                    if (result.isOntop) {
                        (AppRateLimiter.getLazyInstance().value as AppRateLimiter).resetTimestamps()
                        openActivity(MainActivity::class.java, -1, null, -1)
                    } else if (result.isRlpConfirm) {
                        // The returned url is percent-decoded as UTF-8 before parsing, for example
                        // "%2F" becomes "/"; if parsing yields null nothing more happens.
                        val rocket = UrlSchemeHandler.parseRocket(URLDecoder.decode(result.url, Charsets.UTF_8.name()))
                        if (rocket != null) {
                            // The parsed reference replaces the stored one first, because
                            // rlpSuccessObserver builds its success and failure URLs from
                            // viewModelShared.reference.
                            viewModelShared.reference = rocket.reference
                            viewModelShared.onRlpPaymentSuccess(
                                OneTimeRlpPaymentSuccessBody(
                                    rocket.reference,
                                    rocket.transactionId,
                                    rocket.channelRefId,
                                    rocket.purchaseAmount
                                )
                            )
                        }
                    } else if (!result.isRlpCancel) {
                        (PaymentRepository.getInstanceLazy().value as PaymentRepository).clearCreditCardCache()
                        UrlSchemeHandler.finishWithResult(this, result)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun createProfileObserver(): Observer<AppResource<Profile>> {
        return object : Observer<AppResource<Profile>> {
            override fun onChanged(resource: AppResource<Profile>?) {
                if (resource != null && resource.status == NetworkStatus.SUCCESS) {
                    val profile = resource.data
                    if (profile != null) {
                        viewModelShared.setProfile(profile)
                    }
                }
            }
        }
    }

    /**
     * Wraps a stream holder with mapWithLoginErrors so every observer in this activity receives
     * the mapped stream.
     */
    private fun <T> LiveDataHolder<*, AppResource<T>>.observeStream() = mapWithLoginErrors(this)

    /**
     * Message text read from the exception; observers show it only when it is non-null and
     * non-empty, and otherwise fall back to the login dialog.
     */
    private val Throwable.noDataMessageException: String?
        get() = isNoDataMessageException()
}
