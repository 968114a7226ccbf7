/*
 * Wraps a fragment as a function returning that same instance on every call.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
