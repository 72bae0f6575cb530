/*
 * Shows the on-top packages in a recycler list and opens the payment summary screen when a row's
 * buy button is tapped. onActivityCreated gets the activity-scoped MainViewModel and the
 * fragment's PackageListViewModel, then wraps packageStream with mapWithLoginErrors and observes
 * it. onViewStateRestored, which the fragment lifecycle runs after onActivityCreated, then asks
 * for the packages. A successful emission maps the data to rows and stores them with setItems.
 * getItems hands the view model's list to the adapter, so the adapter shows whatever setItems last
 * stored.
 */
package th.com.braravia.android.numobile.module.packages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment
import app.dialog.DialogHelper
import app.mapper.ResponseMapper
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2
import com.braravia.common.widgets.AppButton
import com.braravia.common.widgets.AppRecyclerView
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import app.error.ErrorHandler
import com.braravia.library.base.delegate.openActivity
import com.braravia.nextwork.engine.model.NetworkStatus
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.module.packages.builder.PackageItemBuilder
import th.com.braravia.android.numobile.module.packages.holder.OntopInternetViewHolder
import th.com.braravia.android.numobile.module.packages.holder.OntopPackageVoiceViewHolder
import th.com.braravia.android.numobile.module.packages.item.OntopPackageInternetItem
import th.com.braravia.android.numobile.module.packages.item.OntopPackageVoiceItem
import th.com.braravia.android.numobile.module.summary.payment.SummaryPaymentRecyclerViewActivity

class OntopPackageListFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

    //region object
    companion object {
        /**
         * The arguments Bundle is empty, so arguments is non-null but carries no keys.
         */
        fun create(): OntopPackageListFragment {
            return OntopPackageListFragment().apply {
                arguments = Bundle()
            }
        }
    }
    //endregion


    //region view model
    private lateinit var viewModel: PackageListViewModel

    /**
     * Stays null until onActivityCreated; while it is null, the recurring flag passed to the item
     * builder falls back to false.
     */
    private var mainActivity: MainViewModel? = null
    //endregion

    //region observer
    private val packageObserver =
        object : Observer<AppResource<PackageDataV2>> {
            // A null emission, or any status other than the four checked below, does nothing.
            override fun onChanged(appResource: AppResource<PackageDataV2>?) {
                if (appResource != null && appResource.status == NetworkStatus.SUCCESS) {
                    DialogHelper.hideDialog(this@OntopPackageListFragment)
                    // Null data, or a null result from getPackagesOfType3, hides the dialog but
                    // leaves the current rows as they are.
                    appResource.data?.let {
                        ResponseMapper.INSTANCE.getPackagesOfType3(it)?.let { packageList ->

                            viewModel.setItems(
                                PackageItemBuilder.buildPackageItems(packageList,
                                    mainActivity?.isRecurring ?: false
                                )
                            )
                            // The adapter is refreshed only after setItems, so it redraws from the
                            // new list that getItems returns.
                            refreshAdapter()
                        }
                    }
                } else if (appResource != null && appResource.status == NetworkStatus.LOADING_FROM_DATABASE ||
                        appResource != null && appResource.status == NetworkStatus.LOADING_FROM_NETWORK) {
                    // Loading from the database and loading from the network both show the same
                    // dialog; only SUCCESS hides it here.
                    DialogHelper.showDialog(this@OntopPackageListFragment)
                } else if (appResource != null && appResource.status == NetworkStatus.ERROR) {

                    appResource.exception?.let {
                        // The error dialog shows only when the no-data check gives non-empty text;
                        // null or empty text falls back to the default error.
                        if (it.isNoDataMessageException().orEmpty().isNotEmpty()) {
                            DialogHelper.showErrorDialog(
                                this@OntopPackageListFragment,
                                appResource.exception?.isNoDataMessageException()!!
                            )
                        } else {
                            showDefaultError()
                        }
                    } ?: run {
                        // An ERROR emission with no exception still shows the default error.
                        showDefaultError()
                    }

                    // Runs after the message for every ERROR emission, including one whose
                    // exception is null.
                    ErrorHandler.handle(requireContext(), appResource.exception
                    )
                }
            }
        }
    //endregion

    override fun getItems(): MutableList<BaseItem> {
        // The rows live in the view model, not in the fragment.
        return viewModel.items
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs each time view state is restored; viewModel is already set by onActivityCreated at
        // this point.
        viewModel.loadPackages(true)

    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            // These view type numbers must match the checks in onItemBound, which cast the holder
            // and item on the same values.
            14 -> OntopInternetViewHolder(parent)
            13 -> OntopPackageVoiceViewHolder(parent)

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

        val animator: DefaultItemAnimator = recyclerView.itemAnimator as DefaultItemAnimator

        // The cast needs the base setup to install a DefaultItemAnimator; any other animator
        // throws ClassCastException.
        animator.supportsChangeAnimations = false
    }

    override fun onItemBound(items: MutableList<*>, holder: ItemViewHolder<*>, position: Int) {

        val item = items[position]

        // Both holder types use the same buy-button id. The listener is replaced on every bind, so
        // a recycled view opens the summary for the packageId of the row it now shows.
        if (getItemViewType(position) == 14) {
            (holder as OntopInternetViewHolder).bind(item as OntopPackageInternetItem)
            holder.itemView.findViewById<AppButton>(ViewIds.ontop_package_view_holder_btn_buy)!!
                .setOnClickListener(createSummaryClickListener(item.packageId))

        } else if (getItemViewType(position) == 13) {
            (holder as OntopPackageVoiceViewHolder).bind(item as OntopPackageVoiceItem)
            holder.itemView.findViewById<AppButton>(ViewIds.ontop_package_view_holder_btn_buy)!!
                .setOnClickListener(createSummaryClickListener(item.packageId))

        }
    }

    //region setup after created
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // create viewModel
        this.mainActivity = getActivityViewModel(MainViewModel::class.java)
        viewModel = getViewModel(PackageListViewModel::class.java)

        val packageLiveData = viewModel.packageStream
        mapWithLoginErrors(packageLiveData)
        // mapWithLoginErrors is applied before observing, and the fragment is the lifecycle owner.
        packageLiveData.observe(this, packageObserver)

    }
    //endregion

    private fun createSummaryClickListener(
        packageId: String
    ): View.OnClickListener {
        // Each listener captures one packageId. REQUEST_RECURRING is always false here, whatever
        // mainActivity.isRecurring holds.
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle().apply {
                    putBoolean(
                        "REQUEST_RECURRING",
                        false
                    )

                    putString(
                        "ONTOP_PACKAGE_ID_KEY",
                        packageId
                    )
                }
                this@OntopPackageListFragment.openActivity(
                    SummaryPaymentRecyclerViewActivity::class.java,
                    bundle = bundle
                )
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
