/*
 * Returns the same fragment on every call, for code that expects an owner producer.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
