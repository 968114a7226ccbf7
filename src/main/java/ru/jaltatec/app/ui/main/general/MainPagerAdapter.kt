/*
 * Supplies the main screen's pager with its section fragments, each created by reflection from a
 * list of fragment classes. The chats section is kept only when the user context has the messenger
 * experiment enabled, so every later position shifts down by one when it is absent. Fragments
 * created by the pager are kept by position in registeredFragments until the pager destroys them.
 */
package ru.jaltatec.app.ui.main.general

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ChatsFragment
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment
import ru.jaltatec.app.ui.main.sections.feed.views.FeedFragment
import ru.jaltatec.app.ui.main.sections.grades.views.GradesTabsFragment
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileFragment

/**
 * With this behavior only the page on screen reaches the resumed state.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, settingsRepository: SettingsRepository) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * These values match the full five-item list and are not changed when chats is removed;
     * getFragmentIndex reports the real positions.
     */
    companion object {
        var INDEX_IMPORTANT = 0
        var INDEX_NOTHING = -1
        var INDEX_COMMUNICATION = INDEX_IMPORTANT + 1
        var INDEX_DAYBOOK = INDEX_COMMUNICATION + 1
        var INDEX_GRADES = INDEX_DAYBOOK + 1
        var INDEX_PROFILE = INDEX_GRADES + 1
    }

    private val fragments = object : ArrayList<Class<out CoreFragment?>>() {
        init {
            add(FeedFragment::class.java)
            add(ChatsFragment::class.java)
            add(WeeklyDayBookFragment::class.java)
            add(GradesTabsFragment::class.java)
            add(ProfileFragment::class.java)
            val experiments = settingsRepository.userContext.experiments
            // Without the experiment the list becomes Feed, Daybook, Grades, Profile, so the count
            // is 4 and the daybook sits at position 1.
            if (experiments == null || !experiments.messengerExperimentEnabled()) {
                remove(ChatsFragment::class.java)
            }
        }
    }

    fun getFragmentIndex(fragment: Class<out CoreFragment?>): Int {
        // Returns -1 for a class that is not in the list.
        return fragments.indexOf(fragment)
    }

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages the pager
     * currently keeps.
     */
    var registeredFragments = SparseArray<Fragment>()
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getItem(position: Int): CoreFragment {
        // newInstance needs a public no-argument constructor, and any reflection exception
        // propagates to the pager.
        return fragments[position]?.newInstance()!!
    }

    override fun getCount(): Int = fragments.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}
