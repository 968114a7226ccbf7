/*
 * Produces the renewal view model on demand from a ViewModelProvider scoped to the given fragment,
 * so later calls get the instance already stored there and the factory runs only when none exists
 * yet.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel

class AssistedViewModelLambda(
    private val fragment: Fragment,
    private val renewalFragment: HighFiveRenewalFragment,
) : () -> HighFiveRenewalViewModel {
    override fun invoke(): HighFiveRenewalViewModel =
        ViewModelProvider(
            fragment,
            AssistedViewModelFactory(
                fragment,
                fragment.activity?.intent?.extras,
                renewalFragment
            )
        )[HighFiveRenewalViewModel::class.java]
}
