/*
 * Hosts the main screen: a four-page, swipe-locked pager switched from a bottom navigation bar, a
 * sliding side menu, and observers that react to the view model's network streams and posted
 * events. setupViewModel attaches one observer per stream, onCreateContent builds the pager
 * adapter and requests the session, and setupView wires the pager, bottom bar, menu button and
 * toolbar. Events received after onStart open other activities under request codes. Their results
 * come back through onActivityResult and turn into view-model calls, whose stream updates return
 * to the observers. The viewModel field is lateinit, so every path that reads it relies on
 * setupViewModel having assigned it first.
 */
package th.com.braravia.android.numobile.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.network.model.request.OneTimeRlpPaymentSuccessBody
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData
import com.braravia.common.module.profile.model.CreditCard
import com.braravia.common.widgets.AppBottomNavigationView
import com.braravia.common.widgets.AppTextView
import com.braravia.common.widgets.AppWebViewActivity
import com.braravia.library.base.view.widgets.NonSwipeViewPager
import com.braravia.library.extension.hideKeyboard
import app.base.BaseSlidingActivity
import app.common.UrlSchemeHandler
import app.creditcard.adapter.CreditCardItems
import app.dialog.DialogHelper
import app.profile2.ProfileFragment
import app.settings.CreditCardResourceRequest
import app.view.callbacks.ViewRestoreCallback
import com.braravia.library.base.delegate.openActivity
import com.braravia.nextwork.engine.model.NetworkStatus
import app.error.ErrorHandler
import timber.log.Timber
import java.net.URLDecoder
import th.co.braravia.android.numobile.R
import th.com.braravia.android.numobile.main.model.ChangeOptions
import th.com.braravia.android.numobile.main.model.ChangePackagePair
import th.com.braravia.android.numobile.main.model.OpenHistory
import th.com.braravia.android.numobile.main.model.OpenProfile
import th.com.braravia.android.numobile.main.model.OpenYourPackage
import th.com.braravia.android.numobile.main.model.PackageCode
import th.com.braravia.android.numobile.main.model.PackageNote
import th.com.braravia.android.numobile.main.model.PackageTabSelected
import th.com.braravia.android.numobile.main.model.PackageTabShown
import th.com.braravia.android.numobile.main.model.RequestLogout
import th.com.braravia.android.numobile.main.model.RequestToken
import th.com.braravia.android.numobile.main.model.ShowPackageTab
import th.com.braravia.android.numobile.main.model.WebViewResult
import th.com.braravia.android.numobile.main.pager.MainPagerAdapter
import th.com.braravia.android.numobile.module.help.events.HelpTitleEvent
import th.com.braravia.android.numobile.module.packages.ConfirmChangePackageRecyclerViewActivity
import th.com.braravia.android.numobile.module.packages.YourPackageRecyclerViewActivity
import th.com.braravia.android.numobile.module.profile.ProfileActivity
import th.com.braravia.android.numobile.module.sliding.history.HistoryActivity
import th.com.braravia.android.numobile.module.summary.payment.SummaryPaymentRecyclerViewActivity

/**
 * Pager positions and bottom-bar menu indexes are used interchangeably: 0 home, 1 package, 2
 * credit card, 3 help, as set by the navigation listener and ShowPackageTab.
 */
class MainActivity : BaseSlidingActivity() {

//region >>>MEMBERS<<<
    private lateinit var viewModel: MainViewModel
    /**
     * Built in onCreateContent and read in setupView, so setupView must run after onCreateContent
     * or the lateinit read throws.
     */
    private lateinit var mainPagerAdapter: MainPagerAdapter
    /**
     * Last bottom-bar item checked by onPageSelected, so the next page change can uncheck it; it
     * stays null until the first page change, which unchecks item 0 instead.
     */
    private var selectedMenuItem: MenuItem? = null
    /**
     * Holds the title from the last HelpTitleEvent; it is only read when the help tab is chosen,
     * and a null value falls back to the default help title.
     */
    private var urlScheme: String? = null
    /**
     * Set on every onActivityResult and cleared by the next onStart, which then disables sliding
     * of the side menu.
     */
    private var resultPending = false
    //endregion

    //region >>>CALLBACK<<<
    private var eventObserver = Observer<Any> {
        // Dispatches objects posted through the view model; the observer is attached in onStart,
        // and event types not listed here are ignored.
        when (it) {
            is HelpTitleEvent -> {
                // Only stores the title; the toolbar keeps its current text until the help tab is
                // selected.
                urlScheme = it.title
            }
            is OpenYourPackage -> {
                openActivity(
                    YourPackageRecyclerViewActivity::class.java)
            }
            is OpenProfile -> {
                // No branch of onActivityResult handles request code 103, so its result goes to
                // the superclass.
                openActivity(
                    ProfileActivity::class.java, 103)
            }
            is RequestToken -> {
                viewModel.requestToken()
            }
            is OpenHistory -> {
                // Request code 102 likewise has no branch of its own in onActivityResult.
                this@MainActivity
                    .openActivity(HistoryActivity::class.java,
                        102)
            }
            is ChangeOptions -> {
                val bundle = Bundle()
                // The result of this screen returns under request code 100, where a success
                // reloads the credit cards and clears the session.
                bundle.putBoolean("REQUEST_RECURRING", it.enabled)
                this@MainActivity
                    .openActivity(SummaryPaymentRecyclerViewActivity::class.java,
                        100, bundle)
            }
            is ChangePackagePair -> {
                // Open confirmation page.
                val bundle = Bundle()
                // Both packages and the immediate flag travel to the confirmation screen; its
                // RESULT_OK under request code 101 clears the session and shows the success
                // dialog.
                bundle.putParcelable("key_current_package", it.oldPackage)
                bundle.putParcelable("key_change_package", it.newPackage)
                bundle.putBoolean("KEY_IS_CANCEL_PACKAGE", it.immediate)
                this@MainActivity
                    .openActivity(ConfirmChangePackageRecyclerViewActivity::class.java,
                        101, bundle)
            }
            is RequestLogout -> {
                // Delegates to the base class's resetLogin when the view model posts a logout
                // request.
                resetLogin()
            }
            is PackageCode -> {
                // The code is handed to UrlSchemeHandler as a URL, while a PackageNote below is
                // opened as HTML.
                UrlSchemeHandler.openUrl(this@MainActivity, it.code)
            }
            is PackageNote -> {
                // replaceCardObserver posts PackageNote with generated redirect HTML, so a card
                // replacement ends up here through the view model's event channel.
                UrlSchemeHandler.openHtml(this@MainActivity, it.note)
            }
            is ShowPackageTab -> {
                // Moves to the package page like the package tab does, but posts PackageTabShown
                // rather than PackageTabSelected and shows no suspend message.
                findViewById<AppTextView>(R.id.toolbar_tv_title)
                    .text = getString(R.string.package_title)
                // setCurrentItem fires onPageSelected, which moves the bottom-bar check mark to
                // index 1.
                findViewById<NonSwipeViewPager>(R.id.vp_main)
                    .setCurrentItem(1, true)

                viewModel.post(PackageTabShown())
            }
        }
    }

    /**
     * In every stream observer, status 10 is the branch that reads data and status 20 the one that
     * reads the exception. 30 and 40 only show the activity dialog.
     */
    private val replaceCardObserver = Observer<AppResource<ReplaceCreditCardData?>?> {
        // A null resource is ignored in this and every stream observer below.
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                DialogHelper.hideActivityDialog(this@MainActivity)
                val data = it.data
                if (data != null) {
                    // The response parameters become a map, are built into redirect HTML for
                    // data.url, and go back through the view model as a PackageNote, which
                    // eventObserver opens with openHtml.
                    val params = UrlSchemeHandler.toParamMap(data.params)
                    val html = UrlSchemeHandler.buildRedirectHtml(data.url, params)
                    viewModel.post(PackageNote(html))
                }
            }
            30,
            NetworkStatus.LOADING_FROM_NETWORK -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.ERROR -> {
                // The message is whatever isNoDataMessageException returns; text with at least one
                // character goes to the error dialog, while null or no text shows the login
                // dialog.
                val message = it.exception
                    ?.isNoDataMessageException()

                if ((message?.length ?: 0) > 0) {
                    DialogHelper
                        .showActivityErrorDialog(this@MainActivity,
                            it.exception?.isNoDataMessageException()!!)
                } else {
                    showLoginDialog()
                }

                // Runs after whichever dialog was chosen, so both paths also pass the exception to
                // ErrorHandler.
                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    @SuppressLint("LogNotTimber")
    private val oneTimeRlpObserver = Observer<AppResource<OneTimeRlpSuccessData?>?> {
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                DialogHelper.hideActivityDialog(this@MainActivity)

                // Before opening the success page, the flag change is ignored, the pending sync is
                // set so a later onStart can reload the cards, and the session is cleared.
                viewModel.ignoreFlagChanged(true)
                viewModel.setPendingSync(true)
                viewModel.clearSession()

                val data = it.data
                if (data != null) {
                    // The pending token stored by onActivityResult is appended as a path segment,
                    // followed by channelRefId, transactionId and amount from paymentData as query
                    // parameters.
                    val urlSuccess = Uri.parse("https://payments.example/rlp/mobile/success")
                        .buildUpon()
                        .appendPath(viewModel.getPendingToken())
                        .appendQueryParameter("channelRefId",
                            data.paymentData?.channelRefId)
                        .appendQueryParameter("transactionId",
                            data.paymentData?.transactionId)
                        .appendQueryParameter("amount",
                            data.paymentData?.purchaseAmount)

                    UrlSchemeHandler.openUrl(this@MainActivity, urlSuccess.toString())
                }
            }
            30,
            NetworkStatus.LOADING_FROM_NETWORK -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.ERROR -> {
                DialogHelper.hideActivityDialog(this@MainActivity)
                // The failure page also takes the pending token as its last path segment; the
                // ErrorHandler call still follows.
                UrlSchemeHandler.openUrl(this@MainActivity, "https://payments.example/rlp/mobile/failure/" + viewModel.getPendingToken())
                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    private val creditCardObserver = Observer<AppResource<CreditCard?>?> {
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                DialogHelper.hideActivityDialog(this@MainActivity)

                val data = it.data
                if (data != null) {
                    // Clearing canRetry stops onStart from reloading the cards again while the
                    // pending sync flag is still set.
                    viewModel.setCanRetry(false)

                    // The list items are rebuilt from the card list and stored in the view model
                    // before the per-card check below.
                    val itemList = CreditCardItems.buildItems(data.list)
                    viewModel.setItems(itemList)

                    val lastIndex = viewModel.items.size - 1
                    if (data.list.size > 0) {
                        for (i in data.list.indices) {
                            // A card whose privateId is null or empty, or whose recurringFlag is
                            // "N" or null, triggers the dialog. The dialog is requested once per
                            // matching card, so a list of three cards where two match makes two
                            // calls. An empty list skips the loop entirely.
                            if ((data.list[i].privateId == null ||
                                    data.list[i].privateId == "") ||
                                data.list[i].recurringFlag == "N" ||
                                data.list[i].recurringFlag == null) {
                                DialogHelper.showActivityDialogWithTitleAndDismiss(this@MainActivity, null,
                                    this@MainActivity.getString(R.string.alert_confirm_automatic_card_rabbit),
                                    object : ViewRestoreCallback {
                                        override fun onViewRestored(rootView: View, savedState: Bundle?) {
                                            // Confirming requests the recurring flag, and its
                                            // outcome arrives in recurringFlagObserver.
                                            viewModel.requestRecurringFlag()
                                        }
                                    }, null)
                            }
                        }
                    }
                }
            }
            // This observer shows the dialog for LOADING_FROM_DATABASE, and status 30 goes to the
            // else branch here, unlike in the other stream observers.
            NetworkStatus.LOADING_FROM_DATABASE -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.LOADING_FROM_NETWORK -> {
                // For status 40 the dialog is shown only when the payload is a new-card or
                // change-card request.
                when (val data = it.payload) {
                    is CreditCardResourceRequest -> {
                        if (data.isShowLoading() || data.isRefresh()) {
                            DialogHelper.showActivityDialog(this@MainActivity)
                        }
                    }
                }
            }
            NetworkStatus.ERROR -> {
                // The loading dialog is hidden first here, then the error dialog or login dialog
                // follows.
                DialogHelper.hideActivityDialog(this@MainActivity)
                val message = it.exception
                    ?.isNoDataMessageException()

                if ((message?.length ?: 0) > 0) {
                    DialogHelper
                        .showActivityErrorDialog(this@MainActivity,
                            it.exception?.isNoDataMessageException()!!)

                } else {
                    showLoginDialog()
                }

                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    private val webUrlObserver = Observer<AppResource<String?>?> {
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                DialogHelper.hideActivityDialog(this@MainActivity)
                val data = it.data
                if (data != null) {
                    // The URL from the token stream is opened in the web view under request code
                    // 1000, whose result is handled in the first branch of onActivityResult.
                    val bundle = Bundle().apply {
                        putString("key_url", data)
                        putString("key_title", this@MainActivity.getString(R.string.menu_request_wifi))
                    }

                    this@MainActivity
                        .openActivity(
                            AppWebViewActivity::class.java,
                            1000,
                            bundle)
                }
            }
            30,
            NetworkStatus.LOADING_FROM_NETWORK -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.ERROR -> {
                DialogHelper.hideActivityDialog(this@MainActivity)
                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    private val recurringFlagObserver = Observer<AppResource<RecurringFlagData?>?> {
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                // A successful recurring-flag request also clears canRetry, which ends the card
                // reload in onStart.
                viewModel.setCanRetry(false)

                DialogHelper
                    .hideActivityDialog(this@MainActivity)
            }
            30,
            NetworkStatus.LOADING_FROM_NETWORK -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.ERROR -> {
                val message = it.exception
                    ?.isNoDataMessageException()

                if ((message?.length ?: 0) > 0) {
                    DialogHelper
                        .showActivityErrorDialog(this@MainActivity,
                            it.exception?.isNoDataMessageException()!!)

                } else {
                    showLoginDialog()
                }

                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    private val updateObserver = Observer<AppResource<String?>?> {
        if (it == null) return@Observer
        when (it.status) {
            NetworkStatus.SUCCESS -> {
                DialogHelper.hideActivityDialog(this@MainActivity)

                val data = it.data
                if (data != null) {
                    // Stores the session string; this stream is requested by requestSession in
                    // onCreateContent.
                    viewModel.setReference(data)
                }
            }
            30,
            NetworkStatus.LOADING_FROM_NETWORK -> {
                DialogHelper.showActivityDialog(this@MainActivity)
            }
            NetworkStatus.ERROR -> {
                DialogHelper.hideActivityDialog(this@MainActivity)
                ErrorHandler.handle(findViewById<CoordinatorLayout>(R.id.main_content), it.exception)
            }
            else -> {}
        }
    }

    /**
     * The click listener compares the clicked view with the sliding button by identity, and only
     * that button toggles the side menu.
     */
    private fun createSlidingClickListener() = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.toolbar_btn_sliding) -> {
                    slidingMenu.toggle()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The callback is given to the suspend dialog, so dismissing it returns the pager to home and
     * restores the home title.
     */
    private fun createHomeNavCallback(): ViewRestoreCallback {
        val callback = object : ViewRestoreCallback {
            override fun onViewRestored(rootView: View, savedState: Bundle?) {
                findViewById<NonSwipeViewPager>(R.id.vp_main)
                    .setCurrentItem(0, true)

                findViewById<AppTextView>(R.id.toolbar_tv_title)
                    .text = getString(R.string.home_title)
            }
        }

        return callback
    }

    private fun createPagerChangeListener()
            = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Keeps the bottom bar in step with the pager. It unchecks the previously stored item, or
        // item 0 the first time, then checks and stores the item at the page's position. Going
        // from page 0 to 2 unchecks item 0 and checks item 2; a later move to 1 unchecks item 2
        // and checks item 1.
        override fun onPageSelected(position: Int) {
            findViewById<AppBottomNavigationView>(R.id.bottom_bar)
                .selectedItemId = position

            val navigation = findViewById<AppBottomNavigationView>(R.id.bottom_bar)
            val menu = navigation.menu
            if (selectedMenuItem != null) {
                selectedMenuItem?.isChecked = false
            } else {
                menu.getItem(0).isChecked = false
            }

            menu.getItem(position).isChecked = true
            selectedMenuItem = menu.getItem(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun createBottomNavListener() = object : BottomNavigationView.OnNavigationItemSelectedListener {
        // Returns false in every case, which tells BottomNavigationView not to show the item as
        // selected itself. The check mark comes from onPageSelected, which runs when
        // setCurrentItem changes the page.
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.tab_home -> {
                    // The keyboard is hidden before the title and page change on the home, package
                    // and credit card tabs.
                    hideKeyboard(this@MainActivity)

                    findViewById<AppTextView>(R.id.toolbar_tv_title)
                        .text = getString(R.string.home_title)

                    findViewById<NonSwipeViewPager>(R.id.vp_main)
                        .setCurrentItem(0, true)
                }
                R.id.tab_package -> {
                    hideKeyboard(this@MainActivity)

                    findViewById<AppTextView>(R.id.toolbar_tv_title)
                        .text = getString(R.string.package_title)
                    findViewById<NonSwipeViewPager>(R.id.vp_main)
                        .setCurrentItem(1, true)

                    // Posts PackageTabSelected after moving the pager, then may show the suspend
                    // dialog over the package page.
                    viewModel.post(PackageTabSelected())
                    showPackageSuspendMessage()
                }
                R.id.tab_credit_card -> {
                    hideKeyboard(this@MainActivity)

                    findViewById<AppTextView>(R.id.toolbar_tv_title)
                        .text = getString(R.string.credit_card_title)
                    findViewById<NonSwipeViewPager>(R.id.vp_main)
                        .setCurrentItem(2, true)
                }
                R.id.tab_help -> {
                    // The help page's own title (HelpTitleEvent) when it has sent one.
                    findViewById<AppTextView>(R.id.toolbar_tv_title)
                        .text = urlScheme ?: getString(R.string.help_title)
                    findViewById<NonSwipeViewPager>(R.id.vp_main)
                        .setCurrentItem(3, true)
                }
                else -> return false
            }

            return false
        }
    }
    //endregion

    //region >>>METHODS<<<
    private fun showPackageSuspendMessage() {
        // With no profile, or a statusId other than 5, nothing is shown; otherwise the message
        // dialog's callback sends the user back to the home page.
        val profile = viewModel.getProfile()
        if (profile?.statusId == 5) {
            val message = getString(R.string.package_suspend_message)
            DialogHelper
                .showActivityDialogWithMessage(this, message, createHomeNavCallback())
        }
    }

    @Suppress("SameParameterValue")
    private fun disableCollapseBehavior(appBarLayout: AppBarLayout,
                                        toolbarLayout: CollapsingToolbarLayout) {
        // Setting the scroll flags to 0 stops the toolbar from collapsing, and a null behavior
        // detaches the app bar from coordinator scrolling. Each set of params is assigned back so
        // the view applies the change.
        val toolbarParams = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.scrollFlags = 0
        toolbarLayout.layoutParams = toolbarParams

        val appBarParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarParams.behavior = null
        appBarLayout.layoutParams = appBarParams
    }

    @SuppressLint("RestrictedApi")
    private fun disableShiftingMode(v: BottomNavigationView) {
        // Reaches the private mShiftingMode field through reflection. If the field or access is
        // missing, the exception is logged and the per-item loop inside the try is skipped too.
        // Re-setting each item's checked state makes the item view refresh with shifting off.
        val menuView = v.getChildAt(0) as BottomNavigationMenuView
        try {
            val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false
            repeat(menuView.childCount) { i ->
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.setShifting(false)
                // set once again checked value, so view will be updated
                val menuItem = item.itemData
                item.setChecked(menuItem.isChecked)
            }
        } catch (e: NoSuchFieldException) {
            Timber.e(e)
        } catch (e: IllegalAccessException) {
            Timber.e(e)
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun createInitialFragment(): Fragment = ProfileFragment.factory.newInstance()

    /**
     * Each stream is wrapped by mapWithLoginErrors and observed with the activity as lifecycle
     * owner, so updates are delivered only while the activity is started. The view model is stored
     * in the field only after all six observers are attached.
     */
    override fun setupViewModel(state: Bundle?) {
        super.setupViewModel(state)
        val viewModel = getViewModel(MainViewModel::class.java)
        mapWithLoginErrors(viewModel.replaceCreditCardStream)
            .observe(this, replaceCardObserver)
        mapWithLoginErrors(viewModel.creditCardStream)
            .observe(this, creditCardObserver)
        mapWithLoginErrors(viewModel.oneTimeRlpStream)
            .observe(this, oneTimeRlpObserver)
        mapWithLoginErrors(viewModel.tokenStream)
            .observe(this, webUrlObserver)
        mapWithLoginErrors(viewModel.sessionStream)
            .observe(this, updateObserver)
        mapWithLoginErrors(viewModel.recurringFlagStream)
            .observe(this, recurringFlagObserver)
        this.viewModel = viewModel
    }

    override fun onCreateContent(state: Bundle?) {
        super.onCreateContent(state)
        this.mainPagerAdapter = MainPagerAdapter(this)
        // The session request is answered through sessionStream, which updateObserver turns into
        // setReference.
        viewModel.requestSession()
    }

    override fun readExtras(state: Bundle) {
        super.readExtras(state)
        // The value stored under key_open_url_scheme is handed to the view model as the selected
        // card id; this reads the lateinit viewModel, so setupViewModel must already have run.
        val cardId = state.getString("key_open_url_scheme", "")
        viewModel.setSelectedCardId(cardId)
    }

    override fun setupView(state: Bundle?) {
        super.setupView(state)

        val bottomBar = findViewById<AppBottomNavigationView>(R.id.bottom_bar)
        // Shifting mode is turned off before the listeners are attached, so every bottom-bar item
        // keeps the same layout.
        disableShiftingMode(bottomBar)

        // The pager gets its touch handling and an offscreen limit of 3, which with four pages
        // keeps all of them alive. It then receives the adapter built in onCreateContent, is
        // swipe-locked, and gets the listener that syncs the bottom bar.
        findViewById<NonSwipeViewPager>(R.id.vp_main)
            .apply {
                setupPager(this)
            }
            .also {
                it.offscreenPageLimit = 3
            }
            .also {
                it.adapter = mainPagerAdapter
            }
            .also {
                it.setSwipeLocked(true)
            }
            .also {
                it.addOnPageChangeListener(createPagerChangeListener())
            }

        findViewById<AppBottomNavigationView>(R.id.bottom_bar)
            .setOnNavigationItemSelectedListener(createBottomNavListener())

        findViewById<AppCompatImageView>(R.id.toolbar_btn_sliding)
            .setOnClickListener(createSlidingClickListener())

        // Collapsing stays enabled only when the boolean resource allows it; otherwise both
        // layouts are stripped of their scroll behavior.
        if (!resources.getBoolean(R.bool.is_enable_collapse_toolbar)) {
            val appBarLayout = findViewById<AppBarLayout>(R.id.main_appbar)
            val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.main_collapse_toolbar)
            disableCollapseBehavior(appBarLayout, toolbarLayout)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Set before any branch, including early returns, so every returned result disables
        // sliding at the next onStart.
        resultPending = true
        when (requestCode) {
            1000 -> {
                // Result code 1100 carries a URL scheme result.
                if (resultCode != 1100) {
                    return
                }
                viewModel.post(WebViewResult())
                // A missing or unreadable result ends handling here. Otherwise the flags are
                // tested in order, and only the first true one acts.
                val result = UrlSchemeHandler.extractResult(data) ?: return
                when {
                    result.isReplaceCardSuccess -> {
                        viewModel.clearSession()
                    }
                    result.isRetryRecurringSuccess -> {
                        viewModel.clearSession()
                    }
                    result.isReplaceCardError -> {
                        DialogHelper.showActivityErrorResultDialog(this@MainActivity, 200L, null)
                    }
                    result.isRlpConfirm -> {
                        // After a 200 ms delay on a Handler for the current thread's looper, the
                        // decoded URL is parsed. The reference is stored as the pending token
                        // before the payment body is sent, so oneTimeRlpObserver's success and
                        // failure URLs carry it.
                        Handler().postDelayed(Runnable {
                            val rloqRef = UrlSchemeHandler.parseRocket(URLDecoder.decode(result.url, "UTF-8"))

                            if (rloqRef != null) {
                                viewModel.setPendingToken(rloqRef.reference)

                                val body = OneTimeRlpPaymentSuccessBody(
                                    rloqRef.transactionId,
                                    rloqRef.purchaseAmount,
                                    rloqRef.channelRefId,
                                    rloqRef.reference)
                                viewModel.handleOneTimeRlpSuccess(body)
                            }
                        }, 200L)
                    }
                    // A cancel result is taken with no action, so it does not fall through to the
                    // superclass.
                    result.isRlpCancel -> {
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            101 -> {
                when (resultCode) {
                    // Only RESULT_OK acts for request code 101; any other result code is dropped
                    // without reaching the superclass.
                    RESULT_OK -> {
                        viewModel.clearSession()
                        DialogHelper.showActivitySuccessResultDialog(this, 200L, null)
                    }
                }
            }
            100 -> {
                if (resultCode != 1100) {
                    return
                }
                val result = UrlSchemeHandler.extractResult(data) ?: return
                // Only a successful result continues; anything else returns without reloading the
                // cards.
                if (!result.isSuccess) {
                    result.isError
                    return
                }
                // The cards are reloaded and the session is cleared; the reload's outcome arrives
                // in creditCardObserver.
                viewModel.loadCreditCard(false, false)
                viewModel.clearSession()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open side menu and only goes to the default handling when the
        // content is already showing.
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent()
        } else {
            super.onBackPressed()
        }
    }
    //endregion

    //region >>>LIFECYCLE<<<
    override fun onStart() {
        super.onStart()
        // The event observer is attached with the activity as owner on each start.
        viewModel.subscribe(this, eventObserver)

        // Consumes the flag set by onActivityResult, so sliding is disabled once per returned
        // result.
        if (resultPending) {
            resultPending = false
            slidingMenu.setSlidingEnabled(false)
        }

        // The pending sync set after a one-time payment success triggers a card reload only while
        // canRetry holds. The card or recurring-flag success then clears canRetry, which stops
        // later starts from reloading again.
        if (viewModel.isPendingSync) {
            if (viewModel.isCanRetry()) {
                DialogHelper.showActivityDialog(this@MainActivity)
                viewModel.loadCreditCard(false, false)
            }
        }
    }

    // The views this activity looks up are all in its layout: typed non-null, as the SDK of the code's era gave them.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Both slide callbacks are empty overrides of the base class.
     */
    override fun onSlideOpened() {
    }

    override fun onSlideClosed() {
    }
    //endregion

    companion object
}

/**
 * The main pager pages only by the bottom bar (it is swipe-locked): a touch that starts on it
 * stays with its pages, and the side menu above it is not dragged open from there.
 */
@SuppressLint("ClickableViewAccessibility")
private fun setupPager(pager: ViewPager) {
    pager.setOnTouchListener { v, _ ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the touch unconsumed, so the pager still handles it after asking
        // its parent not to intercept.
        false
    }
}
