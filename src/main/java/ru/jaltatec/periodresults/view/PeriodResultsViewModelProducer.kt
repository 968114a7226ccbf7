/*
 * Each call builds a new provider and factory, but the fragment's store caches the model.
 */
package ru.jaltatec.periodresults.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel

/**
 * Creates [PeriodResultsViewModel] in the fragment's [ViewModelProvider]
 * through [PeriodResultsViewModelFactory].
 */
internal class PeriodResultsViewModelProducer(
    private val fragment: Fragment,
    private val periodResultsFragment: PeriodResultsFragment,
) : () -> PeriodResultsViewModel {
    override fun invoke(): PeriodResultsViewModel {
        // The factory runs only when the store holds no PeriodResultsViewModel yet. Activity
        // intent extras become its default args, or null when the fragment has no activity.
        return ViewModelProvider(
            fragment, PeriodResultsViewModelFactory(
                fragment, fragment.activity?.intent?.extras, periodResultsFragment
            )
        )[PeriodResultsViewModel::class.java]
    }
}
