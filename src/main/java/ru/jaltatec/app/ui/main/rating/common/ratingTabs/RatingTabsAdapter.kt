/*
 * Gives a ViewPager2 the rating pages through FragmentStateAdapter, which creates the page
 * fragments when they are needed. The page count and the mapping from position to page both come
 * from Tabs, so reordering its entries reorders the pages.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.view.RatingGroupFragment
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.RatingPersonalFragment

/**
 * The pages of the common rating, in the order of Tabs.
 */
class RatingTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class Tabs {
        RATING_PERSONAL,
        RATING_GROUP
    }

    override fun getItemCount(): Int = Tabs.entries.size

    override fun createFragment(position: Int): Fragment =
        when (Tabs.entries[position]) {
            Tabs.RATING_PERSONAL -> RatingPersonalFragment()
            Tabs.RATING_GROUP -> RatingGroupFragment()
        }
}
