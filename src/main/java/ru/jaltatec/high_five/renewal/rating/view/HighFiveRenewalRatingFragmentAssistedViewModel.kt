/*
 * Builds the rating view model when invoked. It asks a ViewModelProvider scoped to the given
 * fragment for a HighFiveRenewalRatingViewModel and supplies a saved-state factory seeded with the
 * host activity's intent extras.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel

internal class HighFiveRenewalRatingFragmentAssistedViewModel(
    val fragment: Fragment,
    val highFiveRenewalRatingFragment: HighFiveRenewalRatingFragment,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // ViewModelProvider reuses an instance already stored for this fragment, so the factory
        // only runs on the first request.
        return ViewModelProvider(
            fragment,
            HighFiveRenewalRatingFragmentAssistedViewModelFactory(
                owner = fragment,
                args = fragment.activity?.intent?.extras,
                highFiveRenewalRatingFragment = highFiveRenewalRatingFragment,
            )
        )[HighFiveRenewalRatingViewModel::class.java]
    }
}
