/*
 * Function object that always returns the fragment it was built with.
 */
package ru.jaltatec.high_five.rating.view

import androidx.fragment.app.Fragment

internal class HighFiveRatingFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
