/*
 * Shows a payment history list with a date filter header in a recycler view. On each resume the
 * fragment asks its view model to fetch history. The observer on the view model's stream handles
 * each result: on success it hides the loading dialog, stores the list, applies the default filter
 * and refreshes the adapter; on error it hides the dialog and shows an error. Choosing a filter in
 * the header re-filters the view model's items and refreshes the adapter. `getItems` and the
 * resume fetch both use `viewModel`, which is only assigned in `onActivityCreated`.
 */
package app.creditcard.manage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.base.BaseRecyclerFragment
import app.creditcard.history.holder.HistoryFilterViewHolder
import app.creditcard.history.holder.HistoryFilterViewHolder.OnFilterSelectedListener
import app.creditcard.history.holder.PaymentHistoryDateViewHolder
import app.creditcard.history.holder.PaymentHistoryEmptyViewHolder
import app.dialog.DialogHelper
import app.error.ErrorHandler
import app.settings.PaymentHistoryRequest
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.base.repository.base.network.checker.isNoDataMessageException
import com.braravia.common.module.payment.model.PaymentHistory
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.nextwork.engine.model.NetworkStatus
import java.util.Calendar
import creditcard.history.PaymentHistoryBuilder
import reactive.livedata.trigger.LiveDataHolder
import th.com.braravia.android.numobile.main.MainViewModel
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.PaymentHistoryItem

class PaymentHistoryFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

    private lateinit var viewModel: PaymentHistoryViewModel

    companion object {

        /**
         * The argument bundle is empty, so nothing is read back from `arguments`.
         */
        fun newInstance(): PaymentHistoryFragment {
            val args = Bundle()
            val fragment = PaymentHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume with `force` set to false, through the extension at the
        // bottom of the class.
        viewModel.fetchHistory()

    }

    /**
     * Any view type other than these three falls through to the base class.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // 10: filter header, 11: history entry, 22: empty entry
        return when(viewType) {
            22 -> PaymentHistoryEmptyViewHolder(parent)
            11 -> PaymentHistoryDateViewHolder(parent)
            10 -> {
                HistoryFilterViewHolder(parent)
                        .apply {
                            // Every filter header holder gets the same `filterListener` instance.
                            setOnItemClickListener(filterListener)
                        }
            }
            else -> super.createViewHolder(parent, viewType)
        }
    }

    /**
     * Only types 10 and 11 get a typed bind; the empty holder (22) receives only the base class
     * binding.
     */
    override fun onItemBound(items: List<*>, holder: ItemViewHolder<*>?, position: Int) {
        super.onItemBound(items, holder, position)

        val item = items[position]
        if (getItemViewType(position) == 10) {
            holder as HistoryFilterViewHolder
            holder.bind(item as HistoryFilterItem)
        } else if (getItemViewType(position) == 11) {
            holder as PaymentHistoryDateViewHolder
            holder.bind(item as PaymentHistoryItem)
        }
    }

    private val filterListener = object : OnFilterSelectedListener {
        override fun onFilterSelected(view: View, itemType: Int, histroyId: Long, filterDate: Pair<Calendar, Calendar>?) {

            // `filterDate` is passed as given, so a null range reaches the view model as null and
            // does not fall back to the default range.
            viewModel.filterHistory(filterDate)
            // RecyclerView throws if its adapter is changed while it computes a layout, so the
            // refresh is skipped in that case.
            if (!recyclerView.isComputingLayout) refreshAdapter()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activtyViewModel = getActivityViewModel(MainViewModel::class.java)
        val fragViewModel = getFragmentViewModel(PaymentHistoryViewModel::class.java)

        val stream = fragViewModel.historyStream
        // The stream is passed through `mapWithLoginErrors` before the observer is attached.
        bindStream(stream)
        // LiveData delivers to this observer only once the fragment is started, which is after
        // `viewModel` is assigned below.
        stream.observe(this, historyObserver)

        viewModel = fragViewModel
    }

    private val historyObserver = Observer<AppResource<PaymentHistory>> {
        // A null resource is ignored.
        it ?: return@Observer
        if (it.status == NetworkStatus.SUCCESS) {
            DialogHelper.hideDialog(this@PaymentHistoryFragment)

            // Success without data leaves the list as it was, with the dialog already hidden.
            val history = it.data ?: return@Observer
            viewModel.setHistoryModels(history.list)

            // New data always resets the filter to the first entry of
            // `PaymentHistoryBuilder.instance.filterList`.
            viewModel.filterHistory()

            refreshAdapter()


        } else if (it.status == NetworkStatus.LOADING_FROM_NETWORK) {
            // Any other payload type is ignored and no dialog is shown.
            val request = it.payload as? PaymentHistoryRequest ?: return@Observer
            if (request.isDismissible()) {
                DialogHelper.showDialog(this@PaymentHistoryFragment)

            }
        } else if (it.status == NetworkStatus.ERROR) {
            DialogHelper.hideDialog(this@PaymentHistoryFragment)
            // `messageError` is the string returned by `isNoDataMessageException`, or null when
            // there is no exception.
            val messageError = it.exception?.run {
                isNoDataMessageException(this)
            }
            // A non-empty message is shown in an error dialog; otherwise the default error is
            // shown. `ErrorHandler.handle` runs in both cases.
            if (!messageError.isNullOrEmpty()&& messageError.isNotEmpty())
                DialogHelper.showErrorDialog(this@PaymentHistoryFragment,
                    it.exception?.run {
                        isNoDataMessageException(this)
                    }!!
                )
            else
                showDefaultError()
            ErrorHandler.handle(recyclerView, it.exception)


        }


    }

    /**
     * This reads the view model's filtered items, so it must not run before `onActivityCreated`.
     */
    override fun getItems(): List<BaseItem> {
        return viewModel.historyItems
    }


    // Kotlin call forms used above: the base fragment's and the Java view model's members under the names and default
    // arguments called here.
    private fun <T> bindStream(stream: LiveDataHolder<*, AppResource<T>>) = mapWithLoginErrors(stream)

    private fun <T : ViewModel> getFragmentViewModel(cls: Class<T>) = getViewModel(cls)

    /**
     * With no argument, `force` defaults to false.
     */
    private fun PaymentHistoryViewModel.fetchHistory(force: Boolean = false) = fetchHistory(force)

    /**
     * With no argument, the range defaults to the first filter entry, the same one used after a
     * successful load.
     */
    private fun PaymentHistoryViewModel.filterHistory(range: Pair<Calendar, Calendar> = PaymentHistoryBuilder.instance.filterList[0]) =
        filterHistory(range)
}
