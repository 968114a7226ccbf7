/*
 * Saved-state view model factory that ignores the handle and class it is given. Creation is
 * delegated to the fragment's viewModelFactory, which receives a fresh SavedStateHandle built from
 * the personId and groupId fragment arguments.
 */
package ru.jaltatec.high_five.renewal.rating.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class HighFiveRenewalRatingFragmentAssistedViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle?,
    val highFiveRenewalRatingFragment: HighFiveRenewalRatingFragment,
) : AbstractSavedStateViewModelFactory(owner, args) {
    /**
     * The result is cast unchecked to T, so callers must request the class viewModelFactory
     * actually returns. Null arguments map both ids to null, and Bundle.getLong returns 0 for a
     * missing key.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return highFiveRenewalRatingFragment.viewModelFactory.create(
            savedStateHandle = SavedStateHandle(
                mapOf(
                    "personId" to highFiveRenewalRatingFragment.arguments?.getLong("personId"),
                    "groupId" to highFiveRenewalRatingFragment.arguments?.getLong("groupId"),
                )
            )
        ) as T
    }
}
