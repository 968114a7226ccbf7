/*
 * Wraps a fragment as a function returning that same instance.
 */
package ru.jaltatec.periodresults.view

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment

}
