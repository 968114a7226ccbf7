/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
