/*
 * Saved-state view-model factory for the rating screen. It ignores the handle the framework
 * supplies and builds a new one holding personId and groupId from the fragment arguments. Creation
 * is then delegated to the fragment's viewModelFactory.
 */
package ru.jaltatec.high_five.rating.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel

internal class HighFiveRatingSavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: HighFiveRatingFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    /**
     * The key and modelClass are not consulted, so every request returns whatever
     * viewModelFactory.create produces.
     */
    override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM {
        // The view model's state is seeded with the ids from the fragment arguments
        val savedStateHandle = SavedStateHandle(
            mapOf(
                "personId" to fragment.arguments?.getLong("personId"),
                "groupId" to fragment.arguments?.getLong("groupId"),
            )
        )
        @Suppress("UNCHECKED_CAST")
        return fragment.viewModelFactory.create(savedStateHandle) as VM
    }
}
