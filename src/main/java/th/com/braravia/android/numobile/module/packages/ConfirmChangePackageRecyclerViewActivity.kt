/*
 * Shows a confirmation list for a package change and sends the user's choice to
 * ChangePackageViewModel. The intent extras supply the package model and a flag that is stored in
 * viewModel.isLoading. That flag decides the button labels in setupView and which view-model call
 * the positive button makes. setupView starts loadProfile; profileObserver then formats the
 * recurring date, rebuilds viewModel.items through PackageItemBuilder and refreshes the adapter,
 * which reads that list through getItems. Both action streams end the same way: a true result
 * returns RESULT_OK and finishes, while a false result or an error shows a login or error dialog.
 */
package th.com.braravia.android.numobile.module.packages

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.packages.network.model.ChangePackageModel
import com.braravia.common.module.profile.model.Profile
import com.braravia.common.widgets.AppButton
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.nextwork.engine.model.NetworkStatus
import app.error.ErrorHandler
import app.dialog.DialogHelper
import app.base.BaseRecyclerActivity
import app.common.PhoneFormatter
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.module.packages.builder.PackageItemBuilder
import th.com.braravia.android.numobile.module.packages.change.speed.ChangePackageViewModel
import th.com.braravia.android.numobile.module.packages.holder.AlertViewHolder
import th.com.braravia.android.numobile.module.packages.holder.ImageListViewHolder
import th.com.braravia.android.numobile.module.packages.holder.MainPackageViewHolder
import th.com.braravia.android.numobile.module.packages.holder.SubPackageViewHolder
import th.com.braravia.android.numobile.module.packages.item.AlertItem
import th.com.braravia.android.numobile.module.packages.item.ImageListItem
import th.com.braravia.android.numobile.module.packages.item.MainPackageItem
import th.com.braravia.android.numobile.module.packages.item.SubPackageItem

class ConfirmChangePackageRecyclerViewActivity : BaseRecyclerActivity<ItemViewHolder<*>>() {

    private lateinit var viewModel: ChangePackageViewModel

    /**
     * One listener serves both buttons. It tells them apart by comparing the clicked view with a
     * fresh findViewById lookup. The negative button goes back in both branches.
     */
    private val buttonClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {

            // is cancel package
            if (viewModel.isLoading) {

                if (v == findViewById<AppButton>(ViewIds.confirm_package_btn_negative)) {
                    onBackPressed()
                } else if (v == findViewById<AppButton>(ViewIds.confirm_package_btn_positive)) {
                    viewModel.confirmChange()
                }

            } else {
                if (v == findViewById<AppButton>(ViewIds.confirm_package_btn_negative)) {
                    onBackPressed()
                } else if (v == findViewById<AppButton>(ViewIds.confirm_package_btn_positive)) {
                    viewModel.requestChangeSpeed()
                }
            }
        }
    }

    /**
     * The adapter reads the view model's list directly. After viewModel.items is replaced,
     * refreshAdapter must be called, as profileObserver does.
     */
    override fun getItems(): MutableList<BaseItem> {
        return viewModel.items
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return super.createLayoutManager()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val viewHolder: ItemViewHolder<*>?

        viewHolder = when (viewType) {
            3 -> {
                MainPackageViewHolder(parent)
            }
            4 -> {
                SubPackageViewHolder(parent)
            }
            5 -> {
                ImageListViewHolder(parent)
            }
            11 -> {
                AlertViewHolder(parent)
            }

            else -> {
                super.createViewHolder(parent, viewType)
                null
            }
        }

        return viewHolder!!
    }

    override fun setupRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<ItemViewHolder<*>>
    ) {

        super.setupRecyclerView(recyclerView, adapter)
        (recyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)

    }

    override fun onItemBound(items: MutableList<*>, holder: ItemViewHolder<*>, position: Int) {
        // Each branch casts both the holder and the item to the pair for its view type. An item
        // whose class does not match its reported type throws ClassCastException here.
        val item = items[position]

        this@ConfirmChangePackageRecyclerViewActivity.run {
            when {
                getItemViewType(position) == 3 -> {
                    val subHolder: MainPackageViewHolder = holder as MainPackageViewHolder
                    subHolder.bind(item as MainPackageItem)
                }

                getItemViewType(position) == 4 -> {
                    val subHolder: SubPackageViewHolder = holder as SubPackageViewHolder
                    subHolder.bind(item as SubPackageItem)
                }

                getItemViewType(position) == 5 -> {
                    val subHolder: ImageListViewHolder = holder as ImageListViewHolder
                    subHolder.bind(item as ImageListItem)
                }
                getItemViewType(position) == 11 -> {
                    val subHolder = holder as AlertViewHolder
                    subHolder.bind(item as AlertItem)
                }
            }
        }
    }

    override fun readExtras(savedInstanceState: Bundle) {
        super.readExtras(savedInstanceState)

        // Both reads need the extras bundle to be present, because of the !! on intent.extras. The
        // cast also needs key_change_package to hold a ChangePackageModel. viewModel must already
        // be assigned by setupViewModel, or the lateinit access throws.
        val parcelableModel =
            intent.extras!!.getParcelable<Parcelable>("key_change_package")
        viewModel.changePackage = parcelableModel as ChangePackageModel

        val bundle = intent.extras!!
        // If KEY_IS_CANCEL_PACKAGE is absent, getBoolean returns false, so the screen falls back
        // to the change-speed flow.
        viewModel.isLoading = bundle.getBoolean("KEY_IS_CANCEL_PACKAGE")
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        rootView.setBackgroundResource(th.co.braravia.android.numobile.R.drawable.background_rocket)
        toolbar.setTitle(getString(th.co.braravia.android.numobile.R.string.confirm_change_package_title))

        // The profile is requested before the buttons are wired. The list stays without package
        // rows until profileObserver receives a SUCCESS with a non-null profile.
        viewModel.loadProfile()

        // In the cancel flow the buttons read back and cancel package. In the change flow they
        // read cancel and approve.
        if (viewModel.isLoading) {
            findViewById<AppButton>(ViewIds.confirm_package_btn_negative)!!.setText(
                getString(
                    th.co.braravia.android.numobile.R.string.back
                )
            )
            findViewById<AppButton>(ViewIds.confirm_package_btn_positive)!!.setText(
                getString(
                    th.co.braravia.android.numobile.R.string.package_cancel_package
                )
            )
        } else {
            findViewById<AppButton>(ViewIds.confirm_package_btn_negative)!!.setText(
                getString(
                    th.co.braravia.android.numobile.R.string.cancel
                )
            )
            findViewById<AppButton>(ViewIds.confirm_package_btn_positive)!!.setText(
                getString(
                    th.co.braravia.android.numobile.R.string.approve
                )
            )
        }

        findViewById<AppButton>(ViewIds.confirm_package_btn_negative)!!.setOnClickListener(
            buttonClickListener
        )
        findViewById<AppButton>(ViewIds.confirm_package_btn_positive)!!.setOnClickListener(
            buttonClickListener
        )
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)

        // Each stream goes through mapWithLoginErrors before it is observed. The local view model
        // is copied into the field only after all three observers are registered.
        val viewModel: ChangePackageViewModel = getViewModel(ChangePackageViewModel::class.java)
        mapWithLoginErrors(viewModel.profileStream).observe(this, profileObserver)
        mapWithLoginErrors(viewModel.changeSpeedStream).observe(this, approveObserver)
        mapWithLoginErrors(viewModel.confirmStream).observe(this, cancelObserver)
        this.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return th.co.braravia.android.numobile.R.layout.confirm_change_package_activity_recycler_view
    }

    // Resource status: 10 = success, 20 = error
    private val profileObserver = object : Observer<AppResource<Profile?>> {
        // On SUCCESS the recurring ISO 8601 date is formatted with the pattern "dd / MM / yy" and
        // kept in viewModel.message. It is then inserted into the recurring-prefix string, which
        // the builder combines with changePackage. A null profile leaves the list as it was. Both
        // loading statuses do nothing here.
        override fun onChanged(resource: AppResource<Profile?>?) {
            if (resource?.status == NetworkStatus.SUCCESS) {
                val profile = resource.data
                if (profile != null) {
                    viewModel.message = PhoneFormatter.formatDate(
                        profile.recurringDateIso8601,
                        "dd / MM / yy", null
                    )
                    viewModel.items = PackageItemBuilder.buildChangeItems(
                        viewModel.changePackage,
                        getString(
                            th.co.braravia.android.numobile.R.string.confirm_change_package_recurring_prefix,
                            viewModel.message
                        )
                    )

                    refreshAdapter()
                }

            } else if (resource?.status == NetworkStatus.ERROR) {
                // A profile error only goes to ErrorHandler. No dialog is shown, and the list is
                // not rebuilt.
                ErrorHandler.handle(rootView, resource.exception)

            } else if (resource?.status == NetworkStatus.LOADING_FROM_DATABASE) {

            } else if (resource?.status == NetworkStatus.LOADING_FROM_NETWORK) {

            } else {
            }
        }
    }

    private val approveObserver = object : Observer<AppResource<Boolean?>> {
        // Handles results from changeSpeedStream. A SUCCESS whose data is null is ignored, so the
        // screen stays open.
        override fun onChanged(resource: AppResource<Boolean?>?) {
            if (resource?.status == NetworkStatus.SUCCESS) {
                val success = resource.data
                if (success != null) {
                    if (success) {
                        finishWithResult()
                    } else {
                        showLoginDialog()
                    }
                }

            } else if (resource?.status == NetworkStatus.ERROR) {
                // If isNoDataMessageException gives a non-empty message, that message is shown in
                // an error dialog. An empty or null message, or no exception at all, shows the
                // login dialog instead. In every error case, ErrorHandler.handle runs afterwards
                // as well.
                resource.exception?.let {
                    if (it.isNoDataMessageException()?.isNotEmpty() == true) {
                        DialogHelper.showActivityErrorDialog(
                            this@ConfirmChangePackageRecyclerViewActivity,
                            resource.exception?.isNoDataMessageException()!!
                        )
                    } else {
                        showLoginDialog()
                    }
                } ?: showLoginDialog()

                ErrorHandler.handle(rootView, resource.exception)

            } else if (resource?.status == NetworkStatus.LOADING_FROM_DATABASE) {
                // Statuses 30 and 40 both only show the activity dialog.
                DialogHelper.showActivityDialog(this@ConfirmChangePackageRecyclerViewActivity)
            } else if (resource?.status == NetworkStatus.LOADING_FROM_NETWORK) {
                DialogHelper.showActivityDialog(this@ConfirmChangePackageRecyclerViewActivity)
            } else {
            }
        }
    }

    private val cancelObserver = object : Observer<AppResource<Boolean?>> {
        // Handles results from confirmStream the same way approveObserver handles
        // changeSpeedStream, down to the dialogs shown for errors and loading.
        override fun onChanged(resource: AppResource<Boolean?>?) {

            if (resource?.status == NetworkStatus.SUCCESS) {
                val success = resource.data
                if (success != null) {
                    if (success) {
                        finishWithResult()
                    } else {
                        showLoginDialog()
                    }
                }

            } else if (resource?.status == NetworkStatus.ERROR) {
                resource.exception?.let {
                    if (it.isNoDataMessageException()?.isNotEmpty() == true) {
                        DialogHelper.showActivityErrorDialog(
                            this@ConfirmChangePackageRecyclerViewActivity,
                            resource.exception?.isNoDataMessageException()!!
                        )
                    } else {
                        showLoginDialog()
                    }
                } ?: showLoginDialog()

                ErrorHandler.handle(rootView, resource.exception)

            } else if (resource?.status == NetworkStatus.LOADING_FROM_DATABASE) {
                DialogHelper.showActivityDialog(this@ConfirmChangePackageRecyclerViewActivity)
            } else if (resource?.status == NetworkStatus.LOADING_FROM_NETWORK) {
                DialogHelper.showActivityDialog(this@ConfirmChangePackageRecyclerViewActivity)
            } else {
            }
        }
    }

    /**
     * RESULT_OK tells the calling screen that the action succeeded. No result data is attached.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
