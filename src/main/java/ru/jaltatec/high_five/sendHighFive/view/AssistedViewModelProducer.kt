/*
 * Supplies the HighFiveViewModel on demand: each invoke builds a ViewModelProvider over the given
 * fragment's store and saved state, with a factory that passes creation on to highFiveFragment.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel

class AssistedViewModelProducer(
    private val fragment: Fragment,
    private val highFiveFragment: HighFiveFragment,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        // The provider returns a model already held in the fragment's store. The default arguments
        // are null when the fragment has no activity or the intent has no extras.
        val viewModelProvider = ViewModelProvider(
            fragment,
            AssistedHighFiveViewModelFactory(
                owner = fragment,
                defaultArgs = fragment.activity?.intent?.extras,
                fragment = highFiveFragment,
            )
        )
        return viewModelProvider[HighFiveViewModel::class.java]
    }
}
