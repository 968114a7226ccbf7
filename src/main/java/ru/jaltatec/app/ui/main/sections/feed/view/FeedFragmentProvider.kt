/*
 * Returns the same fragment it was built with, on every call.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import androidx.fragment.app.Fragment

class FeedFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
