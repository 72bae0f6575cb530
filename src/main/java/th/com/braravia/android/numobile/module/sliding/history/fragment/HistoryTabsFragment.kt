/*
 * Hosts the two history lists in a ViewPager linked to a TabLayout and starts the usage request.
 * The pager adapter is built in onCreate and attached in onViewCreated, while the view model is
 * only fetched in onActivityCreated. For that reason the request in onCreate is deferred by 400 ms
 * and skipped if the view model is still null by then. Tab titles turn bold when selected and
 * return to normal when left.
 */
package th.com.braravia.android.numobile.module.sliding.history.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.braravia.library.extension.runDelayed
import app.base.BaseResumeFragment
import th.co.braravia.android.numobile.R
import th.co.braravia.android.numobile.ViewIds
import th.com.braravia.android.numobile.module.sliding.history.UsageHistoryViewModel
import th.com.braravia.android.numobile.module.sliding.history.helper.HistoryPagerAdapter

class HistoryTabsFragment : BaseResumeFragment() {

  private lateinit var adapter: HistoryPagerAdapter
  private var viewModel: UsageHistoryViewModel? = null

  private fun createTabSelectedListener(): TabLayout.OnTabSelectedListener {
    return object : TabLayout.OnTabSelectedListener {

      override fun onTabReselected(tab: TabLayout.Tab) {
        // Nothing to do when the current tab is picked again
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab layout's first child holds one LinearLayout per tab in position order, and the
        // second child of each is the title TextView.
        val viewGroup = requireView().findViewById<TabLayout>(ViewIds.history_tab_view)!!.getChildAt(0) as ViewGroup
        val layoutTab = viewGroup.getChildAt(tab.position) as LinearLayout
        val textView = layoutTab.getChildAt(1) as TextView
        textView.setTypeface(textView.typeface, Typeface.BOLD)

      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        val viewGroup = requireView().findViewById<TabLayout>(ViewIds.history_tab_view)!!.getChildAt(0) as ViewGroup
        val layoutTab = viewGroup.getChildAt(tab.position) as LinearLayout
        val textView = layoutTab.getChildAt(1) as TextView
        // Typeface.create derives a normal-style face from the current bold one; passing the bold
        // face to setTypeface with NORMAL would keep it bold.
        textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))

      }
    }

  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_history
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    adapter = HistoryPagerAdapter(this)
    runDelayed({
      if (viewModel != null) {
        // bundle == null is true on first creation and false when the fragment is recreated from
        // saved state.
        viewModel!!.requestUsage(bundle == null)
      }
    }, 400)
  }

  override fun onViewCreated(bundle: Bundle?) {
    super.onViewCreated(bundle)

    // Set up history View Pager Adapter
    val historyViewPager = requireView().findViewById<ViewPager>(ViewIds.history_view_pager)
    historyViewPager!!.adapter = adapter
    // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be set on
    // the line before.
    requireView().findViewById<TabLayout>(ViewIds.history_tab_view)!!.setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.history_view_pager))
    // The listener is not called for the tab already selected when it is added, so that tab keeps
    // its default typeface until the selection changes.
    requireView().findViewById<TabLayout>(ViewIds.history_tab_view)!!.addOnTabSelectedListener(createTabSelectedListener())

  }


  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    this.viewModel = getActivityViewModel(UsageHistoryViewModel::class.java)
  }

  companion object {
    fun newInstance(str: String): HistoryTabsFragment {
      val historyListFragment = HistoryTabsFragment()
      val bundle = Bundle()
      // Only this factory stores an argument; both list fragments get empty bundles.
      bundle.putString("key_id_card", str)
      historyListFragment.arguments = bundle
      return historyListFragment
    }
  }
}
