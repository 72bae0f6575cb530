/*
 * Shows usage history as a recycler list whose state lives in a UsageHistoryViewModel obtained in
 * onCreate. historyObserver reacts to the view model's usage trigger, and filterObserver reacts to
 * values the view model posts; a posted SlidingHistoryStub always ends in refreshAdapter. A
 * successful result stores the history, filters it after 250 ms, updates the list, then replaces
 * the voice and SMS lists and posts a stub. Choosing a date range in the filter row re-filters the
 * voice items and refreshes. The adapter reads its items from the view model's voice list through
 * getItems.
 */
package th.com.braravia.android.numobile.module.sliding.history.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.braravia.common.base.repository.base.model.AppResource
import com.braravia.common.module.profile.model.UsageHistory
import com.braravia.common.widgets.AppRecyclerView
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.library.extension.runDelayed
import com.braravia.nextwork.engine.model.NetworkStatus
import java.util.Calendar
import app.dialog.DialogHelper
import app.base.BaseRecyclerFragment
import app.error.ErrorHandler
import app.creditcard.history.holder.HistoryFilterViewHolder
import th.co.braravia.android.numobile.R
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem
import th.com.braravia.android.numobile.module.sliding.history.UsageHistoryViewModel
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryItem
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryTitleItem
import th.com.braravia.android.numobile.module.sliding.history.placeholder.SlidingHistoryStub
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryEmptyViewHolder
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryItemViewHolder
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryTitleViewHolder

class UsageHistoryFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

    /**
     * Stays null if getActivityViewModel returns null; every use goes through ?. so the fragment
     * then shows an empty list and ignores filters.
     */
    private var presenter: UsageHistoryViewModel? = null
    private fun requireRecyclerView(): AppRecyclerView = recyclerView

    companion object {

        /**
         * The bundle is empty; nothing in this class reads arguments.
         */
        fun create(): UsageHistoryFragment {
            val bundle = Bundle()
            val fm = UsageHistoryFragment()
            fm.arguments = bundle
            return fm
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Observers are attached only when a view model is found, and login-error mapping is set
        // up on the trigger before historyObserver starts observing it.
        presenter = getActivityViewModel(UsageHistoryViewModel::class.java)
                ?.also { viewModel ->
                    val trigger = viewModel.usageTrigger
                    mapWithLoginErrors(trigger)
                    trigger.observe(this, historyObserver)
                    viewModel.subscribe(
                            this,
                            filterObserver
                    )
                }
    }

    private val dateListener = object : HistoryFilterViewHolder.OnFilterSelectedListener {
        override fun onFilterSelected(
                view: View,
                position: Int,
                id: Long,
                range: Pair<Calendar, Calendar>
        ) {
            // The filter is applied to the view model first, so its state changes even when the
            // refresh below is skipped.
            presenter?.applyVoiceFilter(range)
            // RecyclerView does not allow adapter changes during a layout pass, so the refresh is
            // dropped in that case.
            if (requireRecyclerView().isComputingLayout) return

            refreshAdapter()
        }
    }

    /**
     * These view type numbers must match the ones the base adapter reports for each item; any
     * other type falls back to the base class.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
            when (viewType) {
                10 -> {
                    val holder = HistoryFilterViewHolder(parent)
                    // Only the filter row gets the date listener, so range changes can come only
                    // from that holder.
                    holder.setOnItemClickListener(dateListener)
                    holder
                }
                20 -> HistoryItemViewHolder(parent)
                21 -> HistoryTitleViewHolder(parent)
                22 -> HistoryEmptyViewHolder(parent)
                else -> super.createViewHolder(parent, viewType)
            }

    override fun setupRecyclerView(
            view: AppRecyclerView,
            adapter: FragmentRecyclerAdapter<ItemViewHolder<*>>
    ) {
        super.setupRecyclerView(view, adapter)
        view.applyPerformanceOptions()
        view.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                requireContext(),
                R.anim.layout_animation_fall_down
        )
    }

    override fun onItemBound(list: List<*>, holder: ItemViewHolder<*>, position: Int) {
        super.onItemBound(list, holder, position)

        val item = list[position]
        // Type 22 (empty view) is created but gets no bind call; a mismatched item class here
        // would fail the cast.
        when (super.getItemViewType(position)) {
            10 -> (holder as HistoryFilterViewHolder).bind(item as HistoryFilterItem)
            21 -> (holder as HistoryTitleViewHolder).bind(item as HistoryTitleItem)
            20 -> (holder as HistoryItemViewHolder).bind(item as HistoryItem)
        }
    }

    private val historyObserver = object : Observer<AppResource<UsageHistory>> {
        override fun onChanged(result: AppResource<UsageHistory>?) {
            // A null emission is ignored.
            if (result == null) return
            // Status 30 is left without handling
            when (result.status) {
                NetworkStatus.SUCCESS -> {
                    DialogHelper.hideDialog(this@UsageHistoryFragment)
                    val data = result.data
                    // Stored before the delay so filterVoice in the delayed block works on the new
                    // data.
                    presenter?.usageHistory = data
                    runDelayed({
                        val voiceItems = presenter?.filterVoice()
                        val historyItems = presenter?.voiceItems
                        // For a cached result shown while the current voice list is empty, the
                        // whole list is redrawn with the fall-down animation; otherwise
                        // updateItems gets the old voice list, still unchanged at this point, and
                        // the newly filtered one.
                        if (result.isCached && historyItems?.isEmpty() == true) {
                            requireRecyclerView().scheduleLayoutAnimation()
                            refreshAdapter()
                        } else {
                            updateItems(
                                    presenter?.voiceItems,
                                    voiceItems
                            )
                        }
                        // The old list is replaced only after updateItems has used it; a null
                        // filter result becomes an empty list.
                        presenter?.voiceItems = voiceItems ?: ArrayList()
                        presenter?.smsItems = presenter?.filterSms() ?: ArrayList()
                        // Posting the stub makes filterObserver call refreshAdapter once both
                        // lists are set.
                        presenter?.post(SlidingHistoryStub())
                    }, 250)
                }
                NetworkStatus.LOADING_FROM_NETWORK -> {
                    DialogHelper.showDialog(this@UsageHistoryFragment)
                    runDelayed({
                        // Runs 300 ms later, after the dialog is shown; the posted stub triggers
                        // the refresh through filterObserver.
                        presenter?.removeEmptyItems()
                        presenter?.post(SlidingHistoryStub())
                    }, 300)
                }
                // The dialog is hidden before the error is handed to ErrorHandler, with the
                // recycler view as the anchor view.
                NetworkStatus.ERROR -> {
                    DialogHelper.hideDialog(this@UsageHistoryFragment)
                    ErrorHandler.handle(requireRecyclerView(), result.exception)
                }
            }
        }
    }

    /**
     * Only SlidingHistoryStub values lead to a refresh; anything else posted is ignored.
     */
    private val filterObserver = object : Observer<Any> {
        override fun onChanged(item: Any?) {
            when (item) {
                is SlidingHistoryStub -> refreshAdapter()
            }
        }
    }

    /**
     * Only the voice list is shown; SMS items are kept in the view model but never returned here.
     */
    override fun getItems(): List<BaseItem> = presenter?.voiceItems ?: ArrayList()
}
