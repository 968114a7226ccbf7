/*
 * Hosts the grades section: a swipe-to-refresh wrapper around a two-page ViewPager with tabs. A
 * swipe refresh is forwarded to the current page, which is found through the child fragment
 * manager by its pager tag. The pages call showLoading and hideLoading to drive the spinner. A
 * broadcast receiver, registered while the view exists, lets other code switch pages by index.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.PersonChangeListener
import ru.jaltatec.app.ui.main.general.SubscriptionUpdateListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class GradesFragment: CoreFragment(), PersonChangeListener, SubscriptionUpdateListener {

    companion object {
        /**
         * Intent action the receiver listens for; the page index travels in the extra named by
         * BROADCAST_ARG_PAGER_INDEX and defaults to the first page when absent.
         */
        private const val BROADCAST_PAGER_CHANGE = "gradesPagerChange"
        private const val BROADCAST_ARG_PAGER_INDEX = "pagerIndex"
    }

    private var broadcastReceiver: BroadcastReceiver? = null
    override val name = "GradesScreen"

    lateinit var gradesAdapter: GradesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so each view lifetime gets one fresh
        // receiver; both calls go through the activity.
        broadcastReceiver = GradesBroadcastReceiver()
        activity?.let {
            it.registerReceiver(broadcastReceiver, IntentFilter(BROADCAST_PAGER_CHANGE))
        }
        return inflater.inflate(R.layout.fragment_grades, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(OnRefreshCallback())
        // Uses childFragmentManager so the page fragments belong to this fragment, which is also
        // where getActiveFragment looks them up.
        gradesAdapter = GradesAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = gradesAdapter
        requireView().findViewById<TabLayout>(R.id.gradesTabs).setupWithViewPager(requireView().findViewById(R.id.viewPager))
        requireView().findViewById<TabLayout>(R.id.gradesTabs).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                context?.let { Log.logViewActionManual(this@GradesFragment.javaClass, it, "tab", tab?.getText().toString()) }
            }
        })
    }

    fun showLoading() {
        // Skipped when not added, so a late callback from a page does not reach requireView while
        // the view may be gone.
        if (!isAdded) return

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    fun hideLoading() {
        if (!isAdded) return

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    fun refresh() {
        gradesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        activity?.let {
            it.unregisterReceiver(broadcastReceiver)
        }
        super.onDestroyView()
    }

    inner class GradesAdapter(private val fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager, 0) {
        private val GRADES_BY_SUBJECT_INDEX = 0
        private val GRADES_AVERAGE_INDEX = 1

        /**
         * List order fixes the tab order: index 0 is the per-subject page and index 1 the finals
         * page, matching the two index constants used for titles.
         */
        private val fragments = mutableListOf<Class<out GradesCoreFragment>>()

        init {
            fragments.add(GradesBySubjectFragment::class.java)
            fragments.add(FinalGradesFragment::class.java)
        }

        override fun getPageTitle(position: Int): String {
            return when(position) {
                GRADES_BY_SUBJECT_INDEX -> context?.let {
                    // The title follows the selected person's current period type. For example,
                    // "Semester" gives the semesters label, while a missing person, a missing
                    // period or an unknown type gives the quarters label; with no context the
                    // title is empty.
                    val stringId = when(settingsRepository.selectedPerson?.reportingPeriodGroup?.currentPeriod?.type) {
                        Period.Type.Semester.name -> R.string.reporting_period_label_semesters
                        Period.Type.HalfYear.name -> R.string.reporting_period_label_halfyears
                        Period.Type.Quarter.name -> R.string.reporting_period_label_quarters
                        Period.Type.Trimester.name -> R.string.reporting_period_label_trimsters
                        Period.Type.Module.name -> R.string.reporting_period_label_modules
                        else -> R.string.reporting_period_label_quarters
                    }
                    it.getString(stringId)
                } ?: ""
                GRADES_AVERAGE_INDEX -> getString(R.string.finals)
                else -> ""
            }
        }

        override fun getItem(index: Int): GradesCoreFragment {
            // Creates the page by reflection through its no-argument constructor, so every listed
            // class needs one.
            return fragments[index].newInstance()
        }

        // Finds the page fragment by the tag FragmentPagerAdapter gives it
        internal fun getActiveFragment(container: ViewPager, index: Int): GradesCoreFragment {
            val name = makeFragmentName(container.id, index)
            return fragmentManager.findFragmentByTag(name) as GradesCoreFragment
        }

        private fun makeFragmentName(viewId: Int, index: Int): String {
            // Builds the same tag format FragmentPagerAdapter uses when it adds a page; for
            // example, pager id 42 and index 1 give "android:switcher:42:1".
            return "android:switcher:$viewId:$index"
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Refreshes the page currently shown in the pager
     * */

    private inner class OnRefreshCallback: SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Resolves the page at the pager's current index and lets that page carry out the
            // refresh.
            gradesAdapter.getActiveFragment(requireView().findViewById(R.id.viewPager), requireView().findViewById<ViewPager>(R.id.viewPager).currentItem).onRefresh()
        }
    }

    /**
     * Switches the pager page on request
     * */

    private inner class GradesBroadcastReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BROADCAST_PAGER_CHANGE -> {
                    // Setting currentItem also moves the linked tabs, because setupWithViewPager
                    // ties them to the pager.
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = intent.getIntExtra(BROADCAST_ARG_PAGER_INDEX, 0)
                }
            }
        }
    }

    override fun contentWasViewed(feedItem: FeedItem) {}
    override fun onPersonChanged(userId: Long) {}
    /**
     * Only subscription changes trigger work here; person changes and viewed content are ignored.
     */
    override fun subscriptionUpdated() { refresh() }

}
