package ru.jaltatec.app.ui.main.sections.communication.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_communication.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class CommunicationFragment : CoreFragment(), UnviewedContentDisplay {

    lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_communication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }

    private fun initViews(view: View) {
        initViewPager(view)
    }

    private fun initViewPager(view: View) {

        viewPager = view.findViewById(R.id.viewPager)

        // Tabs show only when messengerExperiment is exactly true; null or false hides them, and
        // the adapter then has a single page.
        communicationTabs.visibility =
            if (Storage.getUserContext().experiments?.messengerExperiment == true) View.VISIBLE else View.GONE

        val fragmentPagerAdapter = CommunicationPagerAdapter(context, childFragmentManager, Storage.getUserContext())
        viewPager.adapter = fragmentPagerAdapter
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
        viewPager.offscreenPageLimit = 2

        // This builds the tabs from the adapter's page titles, so it must run before the loop
        // below reads them.
        communicationTabs.setupWithViewPager(viewPager)

        // A custom view replaces the default tab label, so each tab's title is copied into the
        // custom layout's text field.
        for (i in 0 until communicationTabs.tabCount) {
            val tab = communicationTabs.getTabAt(i)
            tab?.setCustomView(R.layout.item_nested_communication_tab)
            tab?.customView?.findViewById<TextView>(R.id.text)?.text = tab?.text
        }

        communicationTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Logging runs only while the fragment is attached to a context.
                context?.let { context ->
                    Log.logViewActionManual(this@CommunicationFragment.javaClass, context, "tab", tab?.text.toString())
                }
            }
        })
    }

    override fun showUnviewedAdsCount(count: Int?) {
        // Position 0 is the ads page in the adapter's order.
        showTabLayoutBadge(0, count)
    }

    override fun showUnviewedChatsCount(count: Int?) {
        // Position 1 is the chats page. When only one page exists, getTabAt returns null and
        // nothing is shown.
        showTabLayoutBadge(1, count)
    }

    /**
     * The badge is visible only for a count above zero. A null or zero count hides it even though
     * its text is still set.
     */
    private fun showTabLayoutBadge(pos: Int, count: Int?) {
        val tab = communicationTabs.getTabAt(pos)
        tab?.let {
            val tvBadge = it.customView?.findViewById<TextView>(R.id.badge)
            tvBadge?.let { tvBadge ->
                tvBadge.text = count.toString()
                tvBadge.visibility = if (count != null && count > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun contentWasViewed(feedItem: FeedItem?) {}
}
