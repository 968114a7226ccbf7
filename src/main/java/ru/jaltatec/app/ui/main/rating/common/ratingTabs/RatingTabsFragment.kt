/*
 * Hosts the rating tabs screen. It injects analytics through a screen component kept across
 * configuration changes, connects a ViewPager2 of RatingTabsAdapter pages to a TabLayout, pads the
 * screen below the status bar and offers setters for the header. View references are taken in
 * onViewCreated and dropped in onDestroyView, so the setters act only while a view exists and
 * otherwise do nothing.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.DaggerRatingTabsScreenComponent
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.RatingTabsScreenComponent
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.RatingTabsScreenDependencies
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment

/**
 * The common rating screen: a header with title, date subtitle and help button over the personal
 * and class rating tabs. The tab pages fill the header through setSubtitle, setTabsVisibility and
 * setHelpButtonListener.
 */
class RatingTabsFragment : CoreFragment(R.layout.fragment_rating_tabs) {

    override val name = "RatingTabs"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Built once and kept across configuration changes, so a recreated fragment reuses this
     * component instead of building a new one.
     */
    private val component: RatingTabsScreenComponent by nonConfigurationInstance {
        DaggerRatingTabsScreenComponent.factory()
            .create(findDependenciesByClass(RatingTabsScreenDependencies::class.java))
    }

    private val args: RatingTabsFragmentArgs by navArgs()

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var subTitleTextView: TextView? = null
    private var helpButtonImageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so analytics is already set when onViewCreated
        // runs.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.ratingTabs)
        viewPager = view.findViewById(R.id.ratingViewPager)
        subTitleTextView = view.findViewById(R.id.subTitleTextView)
        helpButtonImageView = view.findViewById(R.id.helpButtonImageView)

        // The top padding becomes the status bar height plus padding.top; for example, a 24 px
        // status bar and 8 px padding give 32 px. The insets are returned so they still reach the
        // children.
        view.doOnApplyWindowInsets { v, insets, padding ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(top = statusBarHeight + padding.top)
            insets
        }
        view.findViewById<View>(R.id.backButtonImageView).setOnClickListener {
            findNavController().popBackStack()
        }

        // Without the pager or the tab strip no pages are set up. If only the tab strip is
        // missing, the adapter is set but the mediator and the opening tab are skipped.
        val pager = viewPager ?: return
        pager.adapter = RatingTabsAdapter(this)
        // attach needs the pager's adapter, so the mediator comes after the adapter is set. The
        // tab titles map positions through the same Tabs order as the pages.
        TabLayoutMediator(tabLayout ?: return, pager) { tab, position ->
            tab.text = getString(
                when (RatingTabsAdapter.Tabs.entries[position]) {
                    RatingTabsAdapter.Tabs.RATING_PERSONAL -> R.string.rating_tab_personal
                    RatingTabsAdapter.Tabs.RATING_GROUP -> R.string.rating_tab_group
                }
            )
        }.attach()
        // Only the first view of this fragment opens the tab from the arguments; later views keep
        // the pager's own position.
        if (savedInstanceState == null) {
            // The ordinal of the argument is used as the page index, so its order has to match
            // Tabs; false jumps to the page without the scroll animation.
            pager.setCurrentItem(args.activeTab.ordinal, false)
        }
    }

    fun setSubtitle(subtitle: String?) {
        subTitleTextView?.text = subtitle.orEmpty()
    }

    /**
     * A null value leaves the tabs as they are.
     */
    fun setTabsVisibility(tabsVisibility: Boolean?) {
        // Hiding the tabs also turns off swiping, so the user stays on the current page.
        tabsVisibility?.let {
            tabLayout?.setVisibility(it)
            viewPager?.isUserInputEnabled = it
        }
    }

    /**
     * This replaces any listener set before. It must be set again after the view is recreated,
     * because the listener belongs to the old ImageView.
     */
    fun setHelpButtonListener(listener: () -> Unit) {
        helpButtonImageView?.setOnClickListener { listener() }
    }

    /**
     * The references are cleared before super so that the destroyed views can be collected while
     * the fragment itself lives on, for example on the back stack.
     */
    override fun onDestroyView() {
        tabLayout = null
        viewPager = null
        subTitleTextView = null
        helpButtonImageView = null
        super.onDestroyView()
    }
}
