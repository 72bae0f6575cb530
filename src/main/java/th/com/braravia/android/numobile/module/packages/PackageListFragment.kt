/*
 * Lists the packages a user can change to and passes the chosen old/new pair to the
 * activity-scoped MainViewModel. onActivityCreated gets ChangePackageViewModel, wraps
 * changePackageStream and purchaseStream with mapWithLoginErrors and observes both. onResume calls
 * refresh, so the list reloads each time the fragment resumes, and a successful purchase triggers
 * the same refresh. List emissions keep the response on the view model and rebuild the rows from
 * its main package list, icons and current package. Purchase emissions only drive the dialog and
 * error handling.
 */
package th.com.braravia.android.numobile.module.packages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment
import app.dialog.DialogHelper
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.packages.network.model.TabChangePackageList
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppRecyclerView
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.nextwork.engine.model.NetworkStatus
import app.error.ErrorHandler
import app.module.tab.trigger.TabChangePackageTrigger
import lib.core.feature.packages.change.viewmodel.ChangePackageViewModel
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.main.model.ChangePackagePair
import th.com.braravia.android.numobile.module.packages.builder.PackageItemBuilder
import th.com.braravia.android.numobile.module.packages.holder.ChangePackageViewHolder
import th.com.braravia.android.numobile.module.packages.holder.PackageFooterViewHolder
import th.com.braravia.android.numobile.module.packages.item.ChangePackageItem
import th.com.braravia.android.numobile.module.packages.item.PackageFooterItem

class PackageListFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

    //region object
    companion object {
        /**
         * The arguments Bundle is empty, so arguments is non-null but carries no keys.
         */
        fun create(): PackageListFragment {
            return PackageListFragment().apply {
                arguments = Bundle()
            }
        }
    }
    //endregion


    //region view model
    private lateinit var viewModel: ChangePackageViewModel

    /**
     * Stays null until onActivityCreated; while it is null, the pair posts in the click listener
     * are skipped.
     */
    private var mainActivity: MainViewModel? = null
    //endregion

    //region observer
    private fun packageListObserver() = object : Observer<AppResource<TabChangePackageList>> {
        // Each call to packageListObserver makes a new observer; onActivityCreated calls it once.
        override fun onChanged(appResource: AppResource<TabChangePackageList>?) {
            // A status-10 emission with null data dismisses the dialog and leaves the current rows
            // unchanged.
            if (appResource != null && appResource.status == NetworkStatus.SUCCESS) {
                DialogHelper.hideDialog(this@PackageListFragment)
                appResource.data?.let {
                    // The whole response is kept as packageList before the rows are built from its
                    // parts.
                    viewModel.packageList = it
                    viewModel.setItems(
                        PackageItemBuilder.buildChangeListItems(
                            it.mainPackageList,
                            it.icons,
                            it.currentPackage
                        )
                    )
                    refreshAdapter()
                }
            } else if (appResource != null && appResource.status == NetworkStatus.LOADING_FROM_NETWORK) {
                // Only LOADING_FROM_NETWORK is checked, so LOADING_FROM_DATABASE emissions fall
                // through and leave the dialog as it is.
                val trigger = appResource.payload
                val triggerSuccess = trigger as? TabChangePackageTrigger
                // Status 40 shows the dialog only when the payload is a TabChangePackageTrigger
                // whose isEnabled is true. Any other payload shows no dialog.
                if (triggerSuccess != null && triggerSuccess.isEnabled) {
                    DialogHelper.showDialog(this@PackageListFragment)
                }


            } else if (appResource != null && appResource.status == NetworkStatus.ERROR) {
                // The loading dialog is hidden before any error message is shown.
                DialogHelper.hideDialog(this@PackageListFragment)

                appResource.exception?.let {
                    if (it.isNoDataMessageException().orEmpty().isNotEmpty()) {
                        DialogHelper.showErrorDialog(
                            this@PackageListFragment,
                            appResource.exception?.isNoDataMessageException()!!
                        )
                    } else {
                        showDefaultError()
                    }
                } ?: run {
                    showDefaultError()
                }
                // Runs for every ERROR emission, after the message, even when the exception is
                // null.
                ErrorHandler.handle(
                    requireContext(),
                    appResource.exception
                )
            }
        }
    }

    private fun purchaseObserver() =
        object : Observer<AppResource<Boolean>> {
            override fun onChanged(response: AppResource<Boolean>?) {
                if (response != null && response.status == NetworkStatus.SUCCESS) {
                    DialogHelper.hideDialog(this@PackageListFragment)
                    // Any non-null data triggers the refresh, so a SUCCESS carrying false
                    // refreshes just like one carrying true.
                    response.data?.let {
                        onPurchaseSuccess()
                    }
                } else if (response != null && response.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    // Unlike the list observer, every network-loading emission here shows the
                    // dialog, with no payload check.
                    DialogHelper.showDialog(this@PackageListFragment)
                } else if (response != null && response.status == NetworkStatus.ERROR) {
                    DialogHelper.hideDialog(this@PackageListFragment)

                    response.exception?.let {
                        if (it.isNoDataMessageException().orEmpty().isNotEmpty()) {
                            DialogHelper.showErrorDialog(
                                this@PackageListFragment,
                                response.exception?.isNoDataMessageException()!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } ?: run {
                        // An ERROR emission without an exception still shows the default error.
                        showDefaultError()
                    }
                    ErrorHandler.handle(
                        requireContext(),
                        response.exception
                    )
                }
            }
        }
    //endregion

    override fun getItems(): MutableList<BaseItem> {
        // The adapter reads its rows from the view model's list, which setItems replaces.
        return viewModel.items
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onActivityCreated, so viewModel is
        // already set.
        viewModel.refresh()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            // These view type numbers must match the checks in onItemBound, which cast the holder
            // and item on the same values.
            10 -> ChangePackageViewHolder(parent)
            12 -> PackageFooterViewHolder(parent)

            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return super.createLayoutManager()
    }

    override fun setupRecyclerView(
        recyclerView: AppRecyclerView,
        adapter: FragmentRecyclerAdapter<ItemViewHolder<*>>
    ) {
        super.setupRecyclerView(recyclerView, adapter)
    }

    override fun onItemBound(items: MutableList<*>, holder: ItemViewHolder<*>, position: Int) {

        val item = items[position]
        // For a type-10 row the listener captures the adapter position at bind time, and that
        // position is later passed to selectPackage. The footer row (type 12) gets no listener.
        if (getItemViewType(position) == 10) {
            (holder as ChangePackageViewHolder).bind(item as ChangePackageItem)
            holder.itemView.findViewById<AppButton>(ViewIds.package_view_holder_btn_buy)!!
                .setOnClickListener(createBuyClickListener(position, item))
        } else if (getItemViewType(position) == 12) {
            // This local holder shadows the parameter so bind gets the footer type.
            val holder = holder as PackageFooterViewHolder
            holder.bind(item as PackageFooterItem)
        }
    }

    //region setup after created
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // create viewModel
        this.mainActivity = getActivityViewModel(MainViewModel::class.java)
        viewModel = getViewModel(ChangePackageViewModel::class.java)

        val packageListLiveData = viewModel.changePackageStream
        mapWithLoginErrors(packageListLiveData)
        // Observers are attached only after mapWithLoginErrors has wrapped each stream, and the
        // fragment is the lifecycle owner.
        packageListLiveData.observe(this, packageListObserver())

        val purchaseLiveData = viewModel.purchaseStream
        mapWithLoginErrors(purchaseLiveData)
        // Purchase results share the same dialog as list loading, so either stream can show or
        // hide it.
        purchaseLiveData.observe(this, purchaseObserver())

    }
    //endregion

    private fun createBuyClickListener(
        index: Int,
        item: ChangePackageItem
    ): View.OnClickListener {
        // Tapping an enabled row that is not yet selected selects it and posts the pair with true.
        // Tapping an enabled row that is already selected does nothing. Tapping a disabled row
        // always selects it and posts the pair with false.
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (item.isEnabled) {
                    if (!item.isSelected) {
                        // oldPackage and newPackage are read after selectPackage(index), so the
                        // posted pair reflects the state after that call.
                        viewModel.selectPackage(index)
                        mainActivity?.post(
                            ChangePackagePair(
                                viewModel.oldPackage,
                                viewModel.newPackage, true
                            )
                        )
                    }
                } else {
                    // A disabled row goes through selectPackage and the post even if it is already
                    // selected.
                    viewModel.selectPackage(index)
                    mainActivity?.post(
                        ChangePackagePair(
                            viewModel.oldPackage,
                            viewModel.newPackage, false
                        )
                    )
                }



            }

        }
    }

    private fun onPurchaseSuccess() {
        // Reloading after a purchase uses the same refresh as onResume, and its result comes back
        // through the list observer.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
