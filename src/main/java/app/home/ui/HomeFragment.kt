/*
 * Shows a mobile package's home screen: the package name, price and speed, a circular gauge of
 * remaining data or voice, columns for data, SMS, voice and Wi-Fi, a status message and a set of
 * action buttons. onSetup connects three streams of the DataStreams view model to observers.
 * refreshContent asks for home data, and each successful Home result goes through bindHome into
 * the setter methods. The retryCount field on that view model is the screen state that binding and
 * clicks share: 1 after a normal bind, 2 after a bind whose bill payment failed; the click
 * handlers and the delayed payment event check it before acting. Navigation and payment requests
 * are posted as event objects to the activity-scoped MainViewModel instead of being handled here.
 */
package app.home.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.BaseResumeFragment
import app.common.PhoneFormatter
import app.common.UrlSchemeHandler
import app.dialog.DialogHelper
import app.mapper.ResponseMapper
import app.module.tab.trigger.TabHomeTrigger
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2
import com.braravia.common.module.payment.network.model.response.data.RetryRecurringData
import com.braravia.common.module.profile.model.AllData
import com.braravia.common.module.profile.model.Home
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppTextView
import com.braravia.common.widgets.RocketCircularSeekBar
import com.braravia.library.base.delegate.openActivity
import com.braravia.library.extension.orEmpty
import com.braravia.library.extension.orZero
import com.braravia.library.extension.runDelayed
import com.braravia.library.extension.view.setGone
import com.braravia.library.extension.view.setVisible
import com.braravia.library.extension.view.setVisibleIf
import com.braravia.nextwork.engine.model.NetworkStatus
import app.error.ErrorHandler
import th.co.braravia.android.numobile.R
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.main.model.ChangeOptions
import th.com.braravia.android.numobile.main.model.OpenYourPackage
import th.com.braravia.android.numobile.main.model.PackageCode
import th.com.braravia.android.numobile.main.model.PackageNote
import th.com.braravia.android.numobile.main.model.ShowPackageTab
import th.com.braravia.android.numobile.module.confirm.payment.change.payment.ChangePaymentRecyclerViewActivity

class HomeFragment : BaseResumeFragment() {

    /**
     * Assigned in onSetup. Besides the three streams it carries retryCount, which is 1 while the
     * normal layout is bound and 2 while the payment-failed layout is bound.
     */
    private lateinit var viewModel: DataStreams
    /**
     * Activity-scoped view model that receives navigation events; every call goes through ?., so
     * calls made before onSetup assigns it do nothing.
     */
    private var navigator: MainViewModel? = null
    /**
     * Progress last pushed to the seek bar and the start value of the next animation, so the first
     * bind animates up from 0.
     */
    private var seekProgress: Int = 0

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Binding an empty Home writes viewModel.retryCount, so the lateinit viewModel must
        // already be assigned by onSetup when this runs.
        showEmptyHome()
        // All seven views get the same dispatch logic from createClickListener, which tells them
        // apart by comparing the clicked view with each id's lookup.
        view?.findViewById<Button>(ViewIds.btn_payment)?.setOnClickListener(createClickListener())
        view?.findViewById<Button>(ViewIds.btn_buy_voice_more)?.setOnClickListener(createClickListener())
        view?.findViewById<Button>(ViewIds.btn_change_credit_card)?.setOnClickListener(createClickListener())
        view?.findViewById<Button>(ViewIds.btn_pay)?.setOnClickListener(createClickListener())
        view?.findViewById<Button>(ViewIds.btn_buy_net)?.setOnClickListener(createClickListener())
        // These two lookups use !!, so the layout must contain both containers or this throws.
        view!!.findViewById<ConstraintLayout>(ViewIds.seekbar_container)!!.setOnClickListener(createClickListener())
        view!!.findViewById<ConstraintLayout>(ViewIds.sub_container_column_internet)!!.setOnClickListener(createClickListener())
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        navigator = getActivityViewModel(MainViewModel::class.java)
        // Each stream goes through mapWithLoginErrors before the fragment observes it as lifecycle
        // owner. homeStream feeds bindHome, retryStream carries the result of requestRetry, and
        // packageStream feeds the voice and net package choice.
        viewModel = getViewModel(DataStreams::class.java).apply {
            mapWithLoginErrors(homeStream)
            homeStream.observe(this@HomeFragment, homeObserver)
            mapWithLoginErrors(retryStream)
            retryStream.observe(this@HomeFragment, recurringObserver)
            mapWithLoginErrors(packageStream)
            packageStream.observe(this@HomeFragment, packageObserver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun refreshContent() {
        super.refreshContent()
        navigator?.subscribe(this, allDataObserver)
        // The result arrives on homeStream and is bound by homeObserver.
        requestHome()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Switches to the payment-failed layout. With retryCount 2, btn_payment starts a retry and the
     * voice and net buttons stop posting events. The alert-styled message is shown, the
     * change-card and buy-again buttons appear, and the net and voice buttons are hidden.
     */
    fun showRecurringPaymentFailed() {
        viewModel.retryCount = 2
        showMessage(getString(R.string.home_alert_cannot_recurring), true)
        view?.findViewById<AppButton>(ViewIds.btn_change_credit_card)?.setVisible()
        view?.findViewById<Button>(ViewIds.btn_change_credit_card)?.setText(R.string.home_button_change_credit_card)
        view?.findViewById<AppButton>(ViewIds.btn_payment)?.setVisible()
        view?.findViewById<AppButton>(ViewIds.btn_payment)?.applyGradientStyle()
        view?.findViewById<Button>(ViewIds.btn_payment)?.setText(R.string.home_button_buy_again)
        view?.findViewById<AppButton>(ViewIds.btn_buy_net)?.setGone()
        view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more)?.setGone()
    }

    fun requestHome(isForceRefresh: Boolean = false) {
        viewModel.requestHome(isForceRefresh)
    }

    /**
     * When dataVolume is empty or "0" the package counts as unlimited data and the gauge tracks
     * voice; otherwise it tracks data. The pointer uses the active icon only when progress is
     * above 0. Example: dataVolume "0" with voice 40 gives progress 40 and the active voice
     * rocket; dataVolume "10" with data 0 gives progress 0 and the inactive speed rocket.
     */
    fun updateSeekBarPointer(percentDataRemainingWithUnit: Int, voicePercentRemainingWithUnit: Int, dataVolume: String) {
        val unlimited = isEmptyOrZero(dataVolume)
        val progress = if (unlimited) voicePercentRemainingWithUnit else percentDataRemainingWithUnit
        val pointer = if (unlimited) {
            if (progress <= 0) R.drawable.ic_rocket_voice_inactive else R.drawable.ic_rocket_voice_active
        } else {
            if (progress <= 0) R.drawable.ic_rocket_speed_inactive else R.drawable.ic_rocket_speed_active
        }
        view?.findViewById<RocketCircularSeekBar>(ViewIds.seekbar)?.setPointerDrawable(pointer)
        animateSeekBar(seekProgress, progress)
        // Assigned after animateSeekBar because that method reads this field as the animation's
        // start value.
        seekProgress = progress
    }

    fun setColumn2Text(remainingSms: Int, smsUnit: String) {
        view?.findViewById<AppTextView>(ViewIds.tv_column_2_secondary)?.text = PhoneFormatter.formatColumn2(remainingSms, smsUnit, language)
    }

    /**
     * Besides the text, this recolours column 3 and runs updateVoiceButtons, so each call puts the
     * voice and change-card buttons back to the normal layout.
     */
    fun setColumn3Text(remainingVoice: Int, voiceUnit: String, voiceRemainingAlert: Boolean) {
        view?.findViewById<AppTextView>(ViewIds.tv_column_3_secondary)?.text = PhoneFormatter.formatColumn3(remainingVoice, voiceUnit, language)
        updateColumn3Alert(voiceRemainingAlert)
        updateVoiceButtons(voiceRemainingAlert)
    }

    /**
     * bindHome calls setSpeedInfo after this, which overwrites tv_package_internet when the
     * package has unlimited data.
     */
    fun setPackageInfo(name: String, price: String, unlimitedInternetLabel: String) {
        view?.findViewById<AppCompatTextView>(ViewIds.tv_package_name)?.text = name
        view?.findViewById<AppCompatTextView>(ViewIds.tv_package_internet)?.text = unlimitedInternetLabel
        view?.findViewById<AppTextView>(ViewIds.tv_package_price)?.text = price
    }

    /**
     * For unlimited data the speed value and unit replace the internet label and the separate
     * speed line is hidden. Otherwise the speed line is shown: speed "10" "Mbps" with FUP "5" "GB"
     * gives "Speed 10 Mbps | FUP 5 GB", while speed "" or "0" gives "Max Speed | FUP 5 GB".
     */
    @SuppressLint("SetTextI18n")
    fun setSpeedInfo(speedSizeValueView: String, speedUnitLabelView: String, fupSizeValueView: String, fupUnitLabelView: String, dataVolume: String) {
        if (isEmptyOrZero(dataVolume)) {
            view?.findViewById<AppCompatTextView>(ViewIds.tv_package_internet)?.text = "$speedSizeValueView $speedUnitLabelView"
            view?.findViewById<AppCompatTextView>(ViewIds.tv_package_speed)?.setGone()
        } else {
            view?.findViewById<AppCompatTextView>(ViewIds.tv_package_speed)?.setVisible()
            if (isPositive(speedSizeValueView)) {
                view?.findViewById<AppCompatTextView>(ViewIds.tv_package_speed)?.text = "Speed $speedSizeValueView $speedUnitLabelView | FUP $fupSizeValueView $fupUnitLabelView"
            } else {
                view?.findViewById<AppCompatTextView>(ViewIds.tv_package_speed)?.text = "Max Speed | FUP $fupSizeValueView $fupUnitLabelView"
            }
        }
    }

    /**
     * For unlimited data, column 1 shows a fixed prefix followed by the two fup arguments, which
     * bindHome fills with the package internet value and unit, and the net button is hidden.
     * Otherwise it shows remaining data plus alert colours. In both cases toggleBuyNetButton then
     * gives the net button the gradient style when dataRemainingAlert is true and the inactive
     * style when it is false.
     */
    @SuppressLint("SetTextI18n")
    fun setColumn1Info(dataRemainingValueView: String, dataRemainingUnitLabelView: String, fupSizeValueView: String, fupUnitLabelView: String, dataRemainingAlert: Boolean, dataVolume: String) {
        if (isEmptyOrZero(dataVolume)) {
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_secondary)?.text = "ไม่อั้น $fupSizeValueView $fupUnitLabelView"
            view?.findViewById<AppButton>(ViewIds.btn_buy_net)?.setGone()
        } else {
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_secondary)?.text = "$dataRemainingValueView $dataRemainingUnitLabelView"
            updateColumn1Alert(dataRemainingAlert)
        }
        toggleBuyNetButton(dataRemainingAlert)
    }

    private fun isPositive(speed: String): Boolean {
        // Expects an empty or integer string. Besides returning whether the speed is above 0, it
        // reports that result to navigator.setRecurring; in setSpeedInfo it runs after
        // isEmptyOrZero, so within that call the speed check is reported last.
        navigator?.setRecurring(speed.isNotEmpty() && speed.toInt() > 0)
        return speed.isNotEmpty() && speed.toInt() > 0
    }

    // Also reports the result to the main view model.
    private fun isEmptyOrZero(dataVolume: String): Boolean {
        // Empty or "0" counts as unlimited data, and any other value must parse as an Int.
        // setSpeedInfo, updateSeekBarPointer and setColumn1Info each call this during one bind, so
        // setRecurring gets several values per bind, and the last one comes from setColumn1Info.
        navigator?.setRecurring(dataVolume.isEmpty() || dataVolume.toInt() == 0)
        return dataVolume.isEmpty() || dataVolume.toInt() == 0
    }

    /**
     * An empty message hides the whole message bar. If the context is gone, the text and icon are
     * still set but the colour is left unchanged. Example: showRecurringPaymentFailed passes
     * isAlert true, giving the alert icon and icon_alert text, while bindHome's next-payment text
     * uses the default false, giving white text and no icon.
     */
    fun showMessage(message: String, isAlert: Boolean = false) {
        if (message.isEmpty()) {
            view?.findViewById<LinearLayout>(ViewIds.container_message)?.setGone()
        } else {
            view?.findViewById<LinearLayout>(ViewIds.container_message)?.setVisible()
            view?.findViewById<AppTextView>(ViewIds.tv_message)?.text = message
            view?.findViewById<AppCompatImageView>(ViewIds.ic_alert_message)?.setVisibleIf(isAlert)
            val context = context ?: return
            if (isAlert) {
                view?.findViewById<AppTextView>(ViewIds.tv_message)?.setTextColor(ContextCompat.getColor(context, R.color.icon_alert))
            } else {
                view?.findViewById<AppTextView>(ViewIds.tv_message)?.setTextColor(ContextCompat.getColor(context, R.color.text_primary_white))
            }
        }
    }

    private fun updateColumn1Alert(alertIcon: Boolean) {
        // Returns before touching any view when the context is null. Both states use the same
        // package icon and differ only in tint and text colour: icon_alert when alertIcon is true,
        // text_primary_white when it is false.
        val context = context ?: return
        view?.findViewById<AppCompatImageView>(ViewIds.ic_alert_data)?.setVisibleIf(alertIcon)
        if (alertIcon) {
            view?.findViewById<AppCompatImageView>(ViewIds.ic_column_1)?.setImageResource(R.drawable.ic_package_black_24px)
            view?.findViewById<ImageView>(ViewIds.ic_column_1)?.setColorFilter(ContextCompat.getColor(context, R.color.icon_alert), PorterDuff.Mode.SRC_IN)
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_primary)?.setTextColor(ContextCompat.getColor(context, R.color.icon_alert))
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_secondary)?.setTextColor(ContextCompat.getColor(context, R.color.icon_alert))
        } else {
            view?.findViewById<AppCompatImageView>(ViewIds.ic_column_1)?.setImageResource(R.drawable.ic_package_black_24px)
            view?.findViewById<ImageView>(ViewIds.ic_column_1)?.setColorFilter(ContextCompat.getColor(context, R.color.text_primary_white), PorterDuff.Mode.SRC_IN)
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_primary)?.setTextColor(ContextCompat.getColor(context, R.color.text_primary_white))
            view?.findViewById<AppTextView>(ViewIds.tv_column_1_secondary)?.setTextColor(ContextCompat.getColor(context, R.color.text_primary_white))
        }
    }

    private fun updateColumn3Alert(voiceAlert: Boolean) {
        // Follows the column 1 pattern, but the voice column also switches between two calling
        // icons.
        val context = context ?: return
        view?.findViewById<AppCompatImageView>(ViewIds.ic_alert_calling)?.setVisibleIf(voiceAlert)
        if (voiceAlert) {
            view?.findViewById<AppCompatImageView>(ViewIds.ic_column_3)?.setImageResource(R.drawable.ic_calling_2_black_24px)
            view?.findViewById<ImageView>(ViewIds.ic_column_3)?.setColorFilter(ContextCompat.getColor(context, R.color.icon_alert), PorterDuff.Mode.SRC_IN)
            view?.findViewById<AppTextView>(ViewIds.tv_column_3_primary)?.setTextColor(ContextCompat.getColor(context, R.color.icon_alert))
            view?.findViewById<AppTextView>(ViewIds.tv_column_3_secondary)?.setTextColor(ContextCompat.getColor(context, R.color.icon_alert))
        } else {
            view?.findViewById<AppCompatImageView>(ViewIds.ic_column_3)?.setImageResource(R.drawable.ic_calling_1_black_24px)
            view?.findViewById<ImageView>(ViewIds.ic_column_3)?.setColorFilter(ContextCompat.getColor(context, R.color.text_primary_white), PorterDuff.Mode.SRC_IN)
            view?.findViewById<AppTextView>(ViewIds.tv_column_3_primary)?.setTextColor(ContextCompat.getColor(context, R.color.text_primary_white))
            view?.findViewById<AppTextView>(ViewIds.tv_column_3_secondary)?.setTextColor(ContextCompat.getColor(context, R.color.text_primary_white))
        }
    }

    fun setWifiText(wifiUnlimited: Boolean, dataVolume: String) {
        // The text depends only on wifiUnlimited: the unlimited string when it is true, the
        // no-service string when it is false.
        view?.findViewById<AppTextView>(ViewIds.tv_column_wifi_secondary)?.text = getString(if (wifiUnlimited) R.string.home_title_wifi_unlimit else R.string.home_wifi_no_service)
    }

    private fun postDelayedPaymentEvent(open: Boolean) {
        // After 500 ms, ChangeOptions(open) is posted only if retryCount is still 1, so a
        // payment-failed bind that lands in between stops the event.
        runDelayed({
            if (viewModel.retryCount == 1) {
                navigator?.post(ChangeOptions(open))
            }
        }, 500)
    }

    private fun toggleBuyNetButton(open: Boolean) {
        // Sets only the style; bindHome and setColumn1Info decide whether btn_buy_net is visible.
        if (open) view?.findViewById<AppButton>(ViewIds.btn_buy_net)?.applyGradientStyle() else view?.findViewById<AppButton>(ViewIds.btn_buy_net)?.applyInactiveStyle()
    }

    private fun updateVoiceButtons(open: Boolean) {
        // Hides the change-card button and shows the voice button on every successful bind;
        // showRecurringPaymentFailed reverses both.
        view?.findViewById<AppButton>(ViewIds.btn_change_credit_card)?.setGone()
        view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more)?.setVisible()
        // Gradient style when the voice alert flag is true, inactive style when it is false.
        if (open) view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more)?.applyGradientStyle() else view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more)?.applyInactiveStyle()
    }

    private fun animateSeekBar(from: Int, to: Int) {
        // When animators are off, the bar jumps straight to the target. Otherwise the duration
        // changes by 3 ms per point moved: 20 to 80 takes 300 + 180 = 480 ms, and 80 to 20 takes
        // 300 - 180 = 120 ms. The animator starts at seekProgress, which still equals from because
        // updateSeekBarPointer assigns it after this call, and it is handed to addAnimator 250 ms
        // later.
        if (isAnimationDisabled()) {
            view?.findViewById<RocketCircularSeekBar>(ViewIds.seekbar)?.progress = to
        } else {
            val duration = 300 + 3 * (to - from)
            val animator = ValueAnimator.ofInt(seekProgress, to)
            animator.duration = duration.toLong()
            animator.addUpdateListener { view?.findViewById<RocketCircularSeekBar>(ViewIds.seekbar)?.progress = it.animatedValue as Int }
            runDelayed({ addAnimator(animator) }, 250)
        }
    }

    private fun createClickListener(): View.OnClickListener {
        return View.OnClickListener {
            when {
                // Acts only in the payment-failed state (retryCount 2); requestRetry's result
                // comes back through retryStream to recurringObserver.
                it == view?.findViewById<AppButton>(ViewIds.btn_payment) -> {
                    if (viewModel.retryCount == 2) {
                        viewModel.requestRetry()
                    }
                }
                // Opens the card management screen, passing "manage-card" under the key_type
                // extra.
                it == view?.findViewById<AppButton>(ViewIds.btn_change_credit_card) -> openActivity(ChangePaymentRecyclerViewActivity::class.java, bundle = Bundle().apply {
                    putString("key_type", "manage-card")
                })
                // Posts ChangeOptions(true) right away, without the retryCount check that the
                // delayed event in postDelayedPaymentEvent makes.
                it == view?.findViewById<AppButton>(ViewIds.btn_pay) -> navigator?.post(ChangeOptions(true))
                // The gauge container and the internet column both open the package detail by
                // posting OpenYourPackage.
                it == view?.findViewById<ConstraintLayout>(ViewIds.seekbar_container) -> navigator?.post(OpenYourPackage())
                it == view?.findViewById<ConstraintLayout>(ViewIds.sub_container_column_internet) -> navigator?.post(OpenYourPackage())
                // The voice and net buttons post ShowPackageTab only in the normal state
                // (retryCount 1), whatever style they currently have.
                it == view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more) -> {
                    if (viewModel.retryCount == 1) {
                        navigator?.post(ShowPackageTab())
                    }
                }
                it == view?.findViewById<AppButton>(ViewIds.btn_buy_net) -> {
                    if (viewModel.retryCount == 1) {
                        navigator?.post(ShowPackageTab())
                    }
                }
            }
        }
    }

    // Binds an empty Home so the views start from defaults.
    private fun showEmptyHome() {
        bindHome(Home())
    }

    /**
     * On success, the voice-type package found in the response goes to handlePackageReset and the
     * net-type package goes to handlePackageSelected. Both loading statuses show the progress
     * dialog. On error, a non-empty no-data message appears in an error dialog, otherwise the
     * default error is shown, and in both cases ErrorHandler.handle receives the home container
     * and the exception.
     */
    private val packageObserver = Observer<AppResource<PackageDataV2>> {
        when {
            it != null && it.status == NetworkStatus.SUCCESS -> {
                DialogHelper.hideDialog(this)
                it.data?.let { packages ->
                    viewModel.handlePackageReset(ResponseMapper.INSTANCE.findPackageByType(ResponseMapper.INSTANCE.getVoiceType(), packages))
                    viewModel.handlePackageSelected(ResponseMapper.INSTANCE.findPackageByType(ResponseMapper.INSTANCE.getNetType(), packages))
                }
            }
            it != null && it.status == NetworkStatus.LOADING_FROM_DATABASE || it != null && it.status == NetworkStatus.LOADING_FROM_NETWORK -> DialogHelper.showDialog(this)
            it != null && it.status == NetworkStatus.ERROR -> {
                if (it.exception?.isNoDataMessageException() != null && it.exception!!.isNoDataMessageException()!!.length > 0) {
                    DialogHelper.showErrorDialog(this, it.exception!!.isNoDataMessageException()!!)
                } else {
                    showDefaultError()
                }
                ErrorHandler.handle(view?.findViewById<ConstraintLayout>(ViewIds.home_container), it.exception)
            }
        }
    }

    /**
     * On success, the dialog is hidden and non-null data is bound; loading from the database
     * leaves the screen as it is.
     */
    private val homeObserver = Observer<AppResource<Home>> {
        when {
            it != null && it.status == NetworkStatus.SUCCESS -> {
                DialogHelper.hideDialog(this)
                it.data?.let { home -> bindHome(home) }
            }
            it != null && it.status == NetworkStatus.LOADING_FROM_DATABASE -> {}
            // Here status 40 shows the dialog only when the payload is an enabled TabHomeTrigger;
            // status 30 does nothing.
            it != null && it.status == NetworkStatus.LOADING_FROM_NETWORK -> if ((it.payload as? TabHomeTrigger)?.isEnabled == true) DialogHelper.showDialog(this)
            it != null && it.status == NetworkStatus.ERROR -> {
                // The dialog is dismissed and then the no-data message is shown when it is
                // non-empty; otherwise the generic error is shown.
                DialogHelper.hideDialog(this)
                if (it.exception?.isNoDataMessageException() != null && it.exception!!.isNoDataMessageException()!!.length > 0) {
                    DialogHelper.showErrorDialog(this, it.exception!!.isNoDataMessageException()!!)
                } else {
                    showDefaultError()
                }
                ErrorHandler.handle(view?.findViewById<ConstraintLayout>(ViewIds.home_container), it.exception)
            }
        }
    }

    /**
     * Picks one of two layouts by isBillPaymentFailed. Both fill the same package, speed, gauge
     * and column views. The normal branch also sets retryCount to 1, shows the next-payment
     * message and the pay, net and voice buttons, and hides btn_payment. The failed branch ends
     * with showRecurringPaymentFailed, which sets retryCount to 2 and swaps the buttons.
     */
    private fun bindHome(home: Home) {
        when {
            !home.isBillPaymentFailed() -> {
                viewModel.retryCount = 1
                // Shown before setColumn1Info, which hides it again when the package has unlimited
                // data.
                view?.findViewById<AppButton>(ViewIds.btn_buy_net)?.setVisible()
                setPackageInfo(name = home.profilePackage.displayName[language].orEmpty(), price = home.profilePackage.price.toString(), unlimitedInternetLabel = "${home.internet.max}".orEmpty() + " " + home.internet.unit.orEmpty())
                setSpeedInfo(speedSizeValueView = home.profilePackage.internet.value.orEmpty(), speedUnitLabelView = home.profilePackage.internet.unit.orEmpty(), fupSizeValueView = home.profilePackage.fup.value.orEmpty(), fupUnitLabelView = home.profilePackage.fup.unit.orEmpty(), dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                updateSeekBarPointer(home.percentInternet, home.percentVoice, home.profilePackage.dataVolume.value.orEmpty())
                showMessage(message = home.nextPayment[language] ?: "")
                setColumn1Info(dataRemainingValueView = home.internet.remaining?.let { PhoneFormatter.formatDouble(it) }.orEmpty(), dataRemainingUnitLabelView = home.internet.unit.orEmpty(), fupSizeValueView = (home.profilePackage.internet.value.orEmpty()), fupUnitLabelView = home.profilePackage.internet.unit.orEmpty(), dataRemainingAlert = home.isDataRemainingAlert, dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                setColumn2Text(remainingSms = home.sms.remaining.orZero(), smsUnit = home.sms.unit.orEmpty())
                setColumn3Text(remainingVoice = home.voice.remaining.orZero(), voiceUnit = home.voice.unit.orEmpty(), voiceRemainingAlert = home.isVoiceRemainingAlert)
                setWifiText(wifiUnlimited = home.profilePackage.hasWifi, dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                view?.findViewById<AppButton>(ViewIds.btn_pay)?.setVisibleIf(home.isShouldShowPayButton)
                view?.findViewById<AppButton>(ViewIds.btn_buy_voice_more)?.setVisibleIf(true)
                // A pending "open_summary_payment" selection on the navigator opens the payment
                // options once, and only when the pay button is visible. Clearing selectedCardId
                // stops a later bind from posting it again, and the delayed post checks retryCount
                // again before sending.
                if ("open_summary_payment" == navigator?.selectedCardId && home.isShouldShowPayButton) {
                    postDelayedPaymentEvent(true)
                    navigator?.selectedCardId = ""
                }
                view?.findViewById<AppButton>(ViewIds.btn_payment)?.setGone()
            }
            else -> {
                setPackageInfo(name = home.profilePackage.displayName[language].orEmpty(), price = home.profilePackage.price.toString(), unlimitedInternetLabel = "${home.internet.max}".orEmpty() + " " + home.internet.unit.orEmpty())
                setSpeedInfo(speedSizeValueView = home.profilePackage.internet.value.orEmpty(), speedUnitLabelView = home.profilePackage.internet.unit.orEmpty(), fupSizeValueView = home.profilePackage.fup.value.orEmpty(), fupUnitLabelView = home.profilePackage.fup.unit.orEmpty(), dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                updateSeekBarPointer(home.percentInternet, home.percentVoice, home.profilePackage.dataVolume.value.orEmpty())
                setColumn2Text(remainingSms = home.sms.remaining.orZero(), smsUnit = home.sms.unit.orEmpty())
                setColumn3Text(remainingVoice = home.voice.remaining.orZero(), voiceUnit = home.voice.unit.orEmpty(), voiceRemainingAlert = home.isVoiceRemainingAlert)
                setColumn1Info(dataRemainingValueView = home.internet.remaining?.let { PhoneFormatter.formatDouble(it) }.orEmpty(), dataRemainingUnitLabelView = home.internet.unit.orEmpty(), fupSizeValueView = (home.profilePackage.internet.value.orEmpty()), fupUnitLabelView = home.profilePackage.internet.unit.orEmpty(), dataRemainingAlert = home.isDataRemainingAlert, dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                setWifiText(wifiUnlimited = home.profilePackage.hasWifi, dataVolume = home.profilePackage.dataVolume.value.orEmpty())
                // Must stay last: setColumn3Text above hides the change-card button and shows the
                // voice button, and this call reverses both.
                showRecurringPaymentFailed()
            }
        }
    }

    /**
     * On success, navigator.isCanRetry is set and the response becomes a navigation event. Method
     * "RLP" posts PackageCode with data.url when that is non-null. Any other method posts
     * PackageNote with the HTML that buildRedirectHtml makes from data.url and the params map
     * parsed by toParamMap. Loading and error are handled as in packageObserver.
     */
    private val recurringObserver = Observer<AppResource<RetryRecurringData>> {
        when {
            it != null && it.status == NetworkStatus.SUCCESS -> {
                DialogHelper.hideDialog(this)
                navigator?.isCanRetry = true
                it.data?.let { data ->
                    val argument = UrlSchemeHandler.toParamMap(data.params)
                    when (data.method) {
                        "RLP" -> data.url?.let { code -> navigator?.post(PackageCode(code)) }
                        else -> navigator?.post(PackageNote(UrlSchemeHandler.buildRedirectHtml(data.url, argument)))
                    }
                }
            }
            it != null && it.status == NetworkStatus.LOADING_FROM_DATABASE || it != null && it.status == NetworkStatus.LOADING_FROM_NETWORK -> DialogHelper.showDialog(this)
            it != null && it.status == NetworkStatus.ERROR -> {
                if (it.exception?.isNoDataMessageException() != null && it.exception!!.isNoDataMessageException()!!.length > 0) {
                    DialogHelper.showErrorDialog(this, it.exception!!.isNoDataMessageException()!!)
                } else {
                    showDefaultError()
                }
                ErrorHandler.handle(view?.findViewById<ConstraintLayout>(ViewIds.home_container), it.exception)
            }
        }
    }

    private val allDataObserver = Observer<Any> {
        when (it) {
            is AllData -> {
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle()
            }
        }
    }
}

/** True when the device has animations switched off (animator duration scale 0). */
private fun isAnimationDisabled(): Boolean = !ValueAnimator.areAnimatorsEnabled()
