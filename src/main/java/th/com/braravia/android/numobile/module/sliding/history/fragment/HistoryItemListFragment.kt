/*
 * Displays the SMS usage history from the same UsageHistoryViewModel as HistoryFilterListFragment,
 * but only reads data and does not observe the usage trigger. Its rows come from getSmsItems,
 * which HistoryFilterListFragment's usage observer fills before posting a SlidingHistoryStub.
 * refreshObserver then redraws this list 250 ms after each such post. The filter row's date range
 * goes to applySmsFilter and refreshes the list directly.
 */
package th.com.braravia.android.numobile.module.sliding.history.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.braravia.common.widgets.AppRecyclerView
import com.braravia.library.base.view.holder.base.BaseItem
import com.braravia.library.base.view.holder.base.ItemViewHolder
import com.braravia.library.extension.runDelayed
import app.base.BaseRecyclerFragment
import app.creditcard.history.holder.HistoryFilterViewHolder
import th.com.braravia.android.numobile.module.creditcard.adapter.history.item.HistoryFilterItem
import th.com.braravia.android.numobile.module.sliding.history.UsageHistoryViewModel
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryItem
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryTitleItem
import th.com.braravia.android.numobile.module.sliding.history.placeholder.SlidingHistoryStub
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryEmptyViewHolder
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryItemViewHolder
import th.com.braravia.android.numobile.module.sliding.history.holder.HistoryTitleViewHolder
import java.util.ArrayList
import java.util.Calendar

class HistoryItemListFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

  companion object {
    fun newInstance(): HistoryItemListFragment {
      val historyListFragment = HistoryItemListFragment()
      historyListFragment.arguments = Bundle()
      return historyListFragment
    }
  }

  /**
   * Null until onActivityCreated, so getItems returns an empty list and the filter listener only
   * refreshes before then.
   */
  private var viewModel: UsageHistoryViewModel? = null
  private fun requireRecyclerView(): AppRecyclerView = recyclerView

  private val dateRangeListener = object : HistoryFilterViewHolder.OnFilterSelectedListener {
    override fun onFilterSelected(view: View, position: Int, type: Long, data: Pair<Calendar, Calendar>) {
      if (viewModel != null) {
        viewModel!!.applySmsFilter(data)
      }
      // The refresh is skipped during a layout pass; the SMS filter already applied appears on the
      // next refresh.
      if (!requireRecyclerView().isComputingLayout) {
        refreshAdapter()
      }
    }
  }

  /**
   * Uses the same view types as HistoryFilterListFragment, except that the filter row (type 10)
   * calls the SMS listener. Unknown types throw.
   */
  override fun createViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder<*> {
    val itemViewHolder: ItemViewHolder<*>
    if (i != 10) {
      when (i) {
        20 -> itemViewHolder = HistoryItemViewHolder(viewGroup)
        21 -> itemViewHolder = HistoryTitleViewHolder(viewGroup)
        22 -> itemViewHolder = HistoryEmptyViewHolder(viewGroup)
        else -> {
          super.createViewHolder(viewGroup, i)
          throw NullPointerException()
        }
      }
    } else {
      val historyFilterViewHolder = HistoryFilterViewHolder(viewGroup)
      itemViewHolder = historyFilterViewHolder
      historyFilterViewHolder.setOnItemClickListener(this.dateRangeListener)
    }
    return itemViewHolder
  }

  override fun setupRecyclerView(appRecyclerView: AppRecyclerView, fragmentRecyclerAdapter: BaseRecyclerFragment.FragmentRecyclerAdapter<ItemViewHolder<*>>) {
    super.setupRecyclerView(appRecyclerView, fragmentRecyclerAdapter)
    // No layout animation is set, so scheduleLayoutAnimation has nothing to play for this list.
    appRecyclerView.applyPerformanceOptions()
  }

  /**
   * Type 22 rows are not bound. The casts depend on getSmsItems putting the matching item class at
   * each position.
   */
  override fun onItemBound(list: List<*>, itemViewHolder: ItemViewHolder<*>, i: Int) {
    super.onItemBound(list, itemViewHolder, i)
    val obj = list[i]
    if (getItemViewType(i) == 10) {
      (itemViewHolder as HistoryFilterViewHolder).bind(obj as HistoryFilterItem)
    } else if (getItemViewType(i) == 21) {
      (itemViewHolder as HistoryTitleViewHolder).bind(obj as HistoryTitleItem)
    } else if (getItemViewType(i) == 20) {
      (itemViewHolder as HistoryItemViewHolder).bind(obj as HistoryItem)
    }
  }

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    viewModel = getActivityViewModel(UsageHistoryViewModel::class.java)
    if (viewModel != null) {
      // Subscribing is this fragment's only link to loading; new data arrives only through stub
      // posts from the other fragment's observer.
      viewModel!!.subscribe(this, refreshObserver)
    }
  }

  override fun getItems(): List<BaseItem> {
    return viewModel?.getSmsItems() ?: ArrayList()
  }

  private val refreshObserver = Observer<Any> { data ->
    if (data is SlidingHistoryStub) {
      // With this delay the SMS list redraws 250 ms after each post, later than
      // HistoryFilterListFragment, which refreshes at once.
      runDelayed({
        refreshAdapter()
      }, 250)
    }
  }

}
