/*
 * Plugs the fragment's own viewModelFactory into the saved-state factory path that
 * ViewModelProvider calls.
 */
package ru.jaltatec.periodresults.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Owner and defaultArgs feed only the superclass, and create discards the handle built from them,
 * so defaultArgs never reach the view model.
 */
internal class PeriodResultsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val periodResultsFragment: PeriodResultsFragment,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    // The view model gets a fresh, empty SavedStateHandle instead of the provided one
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = periodResultsFragment.viewModelFactory
        .create(SavedStateHandle()) as T
}
