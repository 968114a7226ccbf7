/*
 * Creates or retrieves the rating view model through a ViewModelProvider scoped to the assisted
 * fragment. It uses a saved-state factory built from that fragment, its activity's intent extras
 * and the rating fragment.
 */
package ru.jaltatec.high_five.rating.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel

internal class HighFiveRatingViewModelInitializer(
    private val assistedFragment: Fragment,
    private val fragment: HighFiveRatingFragment,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // This is null when the fragment has no activity or the intent has no extras.
        val activityExtras = assistedFragment.activity?.intent?.extras

        val savedStateFactory = HighFiveRatingSavedStateFactory(assistedFragment, activityExtras, fragment)

        return ViewModelProvider(assistedFragment, savedStateFactory).get(HighFiveRatingViewModel::class.java)
    }
}
