/*
 * Displays the internet usage history as a recycler list and drives the shared usage load for the
 * history screen. It gets UsageHistoryViewModel in onActivityCreated, then observes the usage
 * trigger with usageObserver and the view model's posts with refreshObserver. A successful load
 * stores the data and, 250 ms later, rebuilds the internet and SMS lists, updates this list and
 * posts a SlidingHistoryStub so each subscriber redraws. The filter row's date range goes to
 * applyInternetFilter. getItems reads the view model's internet items, so the list stays empty
 * until onActivityCreated has run.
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
import app.base.BaseRecyclerFragment
import app.dialog.DialogHelper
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
import java.util.ArrayList
import java.util.Calendar

class HistoryFilterListFragment : BaseRecyclerFragment<ItemViewHolder<*>>() {

  companion object {
    /**
     * Gives the fragment an empty arguments Bundle so that arguments is non-null.
     */
    fun newInstance(): HistoryFilterListFragment {
      val historyListFragment = HistoryFilterListFragment()
      historyListFragment.arguments = Bundle()
      return historyListFragment
    }
  }

  /**
   * Null until onActivityCreated assigns it, so every use is guarded and does nothing before then.
   */
  private var viewModel: UsageHistoryViewModel? = null
  private fun requireRecyclerView(): AppRecyclerView = recyclerView

  /**
   * Attached to each filter row holder in createViewHolder, so picking a range on that row sends
   * the Calendar pair to applyInternetFilter.
   */
  private val dateRangeListener = object : HistoryFilterViewHolder.OnFilterSelectedListener {
    override fun onFilterSelected(view: View, position: Int, type: Long, data: Pair<Calendar, Calendar>) {
      if (viewModel != null) {
        viewModel!!.applyInternetFilter(data)
      }
      // The refresh is skipped while the recycler view reports a layout pass in progress. The filter
      // is still applied and shows on the next refresh.
      if (!requireRecyclerView().isComputingLayout) {
        refreshAdapter()
      }
    }
  }

  /**
   * View type 10 is the filter row wired to dateRangeListener, 20 a history entry, 21 a title and
   * 22 the empty placeholder. Any other type calls the base method, drops its result and throws.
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
    appRecyclerView.applyPerformanceOptions()
    // This animation plays only when usageObserver calls scheduleLayoutAnimation before a full
    // refresh.
    appRecyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
  }

  /**
   * Type 22 rows get no bind call. The casts depend on getItems putting an item of the matching
   * class at each position of a given view type.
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

  /**
   * This fragment and UsageHistoryFragment observe the usage trigger. Its results fill the
   * internet list shown here and the SMS list that HistoryItemListFragment reads.
   */
  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    viewModel = getActivityViewModel(UsageHistoryViewModel::class.java)
    if (viewModel != null) {
      val buildLiveData = viewModel!!.getUsageTrigger()
      mapWithLoginErrors(buildLiveData)
      // LiveData observers registered with this fragment as owner are removed when the fragment is
      // destroyed.
      buildLiveData.observe(this, usageObserver)
      viewModel!!.subscribe(this, refreshObserver)
    }
  }

  override fun getItems(): List<BaseItem> {
    // Returns an empty list when the view model is not yet set or has no internet items.
    return viewModel?.getInternetItems() ?: ArrayList()
  }

  /**
   * Status 10 stores the data and rebuilds the lists, 40 shows the dialog and drops empty items,
   * 20 passes the exception to ErrorHandler, and 30 is ignored. Each list change ends with a
   * SlidingHistoryStub post so every subscribed fragment refreshes.
   */
  private val usageObserver = Observer<AppResource<UsageHistory>> { appResource ->
    if (appResource != null && appResource.status == NetworkStatus.SUCCESS) {
      // The dialog is hidden and the data stored at once, while rebuilding the lists waits 250 ms.
      DialogHelper.hideDialog(this@HistoryFilterListFragment)
      val data = appResource.data
      if (viewModel != null) {
        viewModel!!.setUsageHistory(data)
      }
      runDelayed({
        val newItems: List<BaseItem>? = if (viewModel != null) viewModel!!.filterInternet() else null
        // oldItems is read only for cached results; for network results it stays null, so the diff
        // branch runs.
        val oldItems = if (appResource.isCached && viewModel != null) viewModel!!.getInternetItems() else null
        // A cached result with no previous internet items gets a full refresh with layout animation
        // instead of a diff.
        if (oldItems != null && oldItems.isEmpty()) {
          requireRecyclerView().scheduleLayoutAnimation()
          refreshAdapter()
        } else {
          // updateItems gets the internet items stored before this pass as the old list and the
          // new filter result as the new one.
          updateItems(if (viewModel != null) viewModel!!.getInternetItems() else null, newItems)
        }
        if (viewModel != null) {
          // The internet list is set from the filterInternet result and the SMS list from
          // filterSms, or an empty list if either returns null.
          viewModel!!.setInternetItems(if (newItems != null) newItems else ArrayList())
          viewModel!!.setSmsItems(viewModel!!.filterSms() ?: ArrayList())
          viewModel!!.setInternetItems(viewModel!!.filterInternet() ?: ArrayList())
          // Both list fragments receive this stub in refreshObserver and redraw from the lists
          // stored just above.
          viewModel!!.post(SlidingHistoryStub())
        }
      }, 250)
    } else if (appResource != null && appResource.status == NetworkStatus.LOADING_FROM_DATABASE) {
      // Status 30 needs no handling here
    } else if (appResource != null && appResource.status == NetworkStatus.LOADING_FROM_NETWORK) {
      // The dialog stays up until a SUCCESS or ERROR result hides it; meanwhile empty items are
      // removed after 300 ms and subscribers are told to refresh.
      DialogHelper.showDialog(this@HistoryFilterListFragment)
      runDelayed({
        if (viewModel != null) {
          viewModel!!.removeEmptyItems()
          viewModel!!.post(SlidingHistoryStub())
        }
      }, 300)
    } else if (appResource != null && appResource.status == NetworkStatus.ERROR) {
      // Hiding here matters because the dialog opened during LOADING_FROM_NETWORK would otherwise
      // stay open after a failure.
      DialogHelper.hideDialog(this@HistoryFilterListFragment)
      ErrorHandler.handle(requireRecyclerView(), appResource.exception)
    }
  }

  /**
   * Refreshes at once on a SlidingHistoryStub and ignores any other posted value;
   * HistoryItemListFragment waits 250 ms instead.
   */
  private val refreshObserver = Observer<Any> { data ->
    if (data is SlidingHistoryStub) {
      refreshAdapter()
    }
  }

}
