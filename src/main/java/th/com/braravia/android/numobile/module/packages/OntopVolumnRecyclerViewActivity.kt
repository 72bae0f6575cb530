/*
 * Lists on-top add-on packages built from a PackageIdData extra and opens the payment summary when
 * a buy button is tapped. setupViewModel obtains PackageListViewModel, readExtras fills its items
 * through PackageItemBuilder.buildOntopItems, and getItems hands that list to the adapter. View
 * types 14 and 13 map to the internet and voice holders. Binding either holder attaches a buy
 * listener that opens SummaryPaymentRecyclerViewActivity with a non-recurring request and a sub
 * type from ResponseMapper.
 */
package th.com.braravia.android.numobile.module.packages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.braravia.common.module.packages.network.model.response.data.PackageIdData
import com.braravia.common.widgets.AppButton
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import app.mapper.ResponseMapper
import app.base.BaseRecyclerActivity
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.module.packages.builder.PackageItemBuilder
import th.com.braravia.android.numobile.module.packages.holder.OntopInternetViewHolder
import th.com.braravia.android.numobile.module.packages.holder.OntopPackageVoiceViewHolder
import th.com.braravia.android.numobile.module.packages.item.OntopPackageInternetItem
import th.com.braravia.android.numobile.module.packages.item.OntopPackageVoiceItem
import th.com.braravia.android.numobile.module.summary.payment.SummaryPaymentRecyclerViewActivity

class OntopVolumnRecyclerViewActivity : BaseRecyclerActivity<ItemViewHolder<*>>() {

    private lateinit var viewModel: PackageListViewModel


    override fun getItems(): MutableList<BaseItem> {
        return viewModel.items
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return super.createLayoutManager()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val viewHolder: ItemViewHolder<*>?

        viewHolder = when (viewType) {
            14 -> {
                OntopInternetViewHolder(parent)
            }
            13 -> {
                OntopPackageVoiceViewHolder(parent)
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
        val item = items[position]

        // A new buy listener is set on every bind. A recycled holder's button therefore always
        // carries the listener for the type it now shows. Both holder layouts are expected to
        // contain the same buy-button id.
        when {
            getItemViewType(position) == 14 -> {
                val internetHolder = holder as OntopInternetViewHolder
                internetHolder.bind(item as OntopPackageInternetItem)

                internetHolder.itemView.findViewById<AppButton>(ViewIds.ontop_package_view_holder_btn_buy)
                    .setOnClickListener(createInternetBuyListener())

            }
            getItemViewType(position) == 13 -> {
                val internetHolder = holder as OntopPackageVoiceViewHolder
                internetHolder.bind(item as OntopPackageVoiceItem)

                internetHolder.itemView.findViewById<AppButton>(ViewIds.ontop_package_view_holder_btn_buy)
                    .setOnClickListener(createVoiceBuyListener())
            }
        }
    }

    override fun readIntent(savedInstanceState: Bundle?) {
        super.readIntent(savedInstanceState)
    }

    override fun readExtras(bundle: Bundle) {
        super.readExtras(bundle)

        // getParcelable returns null when DATA_KEY is absent, and the value is passed on
        // unchanged. viewModel must already be obtained in setupViewModel before this runs.
        val packageIdData =
            bundle.getParcelable<PackageIdData>("DATA_KEY")
        viewModel.items = PackageItemBuilder.buildOntopItems(packageIdData)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        rootLayout().setBackgroundResource(th.co.braravia.android.numobile.R.drawable.background_rocket)
        toolbar.setTitle(getString(th.co.braravia.android.numobile.R.string.package_ontop_title))
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)

        viewModel = obtainViewModel(PackageListViewModel::class.java)
    }

    private fun createVoiceBuyListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // The bundle carries only the recurring flag and the sub type, not the tapped
                // item. Every voice buy therefore opens the same summary request.
                val bundle = Bundle()
                bundle.putBoolean("REQUEST_RECURRING", false)
                bundle.putInt("SUB_TYPE_KEY", ResponseMapper.getVoiceType())

                openActivity(SummaryPaymentRecyclerViewActivity::class.java, bundle)
            }
        }
    }

    private fun createInternetBuyListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Same request as the voice listener, except that the sub type comes from
                // ResponseMapper.getNetType.
                val bundle = Bundle()
                bundle.putBoolean("REQUEST_RECURRING", false)
                bundle.putInt("SUB_TYPE_KEY", ResponseMapper.getNetType())

                openActivity(SummaryPaymentRecyclerViewActivity::class.java, bundle)
            }
        }
    }
}
