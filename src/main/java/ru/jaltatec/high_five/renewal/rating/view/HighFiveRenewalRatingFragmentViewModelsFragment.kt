/*
 * Producer that always returns the fragment it was built with.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.fragment.app.Fragment

internal class HighFiveRenewalRatingFragmentViewModelsFragment(
    val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
