package ru.jaltatec.app.ui.main.sections.communication.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.UserContextResponse
import ru.jaltatec.app.ui.main.sections.communication.ads.views.AdsFragment
import ru.jaltatec.app.ui.main.sections.communication.chats.view.ChatsFragment
import ru.jaltatec.app.ui.main.sections.communication.contacts.view.ContactsFragment

/**
 * The page count depends on the experiment flag read at construction, so a later flag change does
 * not affect this adapter.
 */
class CommunicationPagerAdapter(val context: Context?,
                                fm: FragmentManager,
                                private val userContext: UserContextResponse) : FragmentStatePagerAdapter(fm) {

    // fragment types
    val fragments = arrayListOf(
        AdsFragment::class.java,
        ChatsFragment::class.java,
        ContactsFragment::class.java
    )

    /**
     * Each listed class is created reflectively, so it needs a public no-argument constructor.
     */
    override fun getItem(position: Int): Fragment = fragments[position].newInstance()

    override fun getCount(): Int {
        // Unless the flag is true, only the ads page exists.
        return when (userContext.experiments?.messengerExperiment) {
            true -> fragments.size
            else -> 1
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles follow the order of fragments. Without a context the title is empty, and any
        // position above 2 throws.
        return when (position) {
            0 -> context?.getString(R.string.ads) ?: ""
            1 -> context?.getString(R.string.chats) ?: ""
            2 -> context?.getString(R.string.contacts) ?: ""
            else -> throw Exception("CommunicationPagerAdapter unknown fragmentType: $position")
        }
    }
}
