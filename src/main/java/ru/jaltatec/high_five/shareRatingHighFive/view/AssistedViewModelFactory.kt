/*
 * Gives the share-rating screen its view model through the saved-state factory contract. The view
 * model itself is built by the fragment's own factory, and the handle the framework supplies is
 * not used.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class AssistedViewModelFactory(owner: SavedStateRegistryOwner, arguments: Bundle?, private val fragment: ShareHighFiveRatingFragment) : AbstractSavedStateViewModelFactory(
    owner,
    arguments
) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A new handle is built that holds only the "screen" navigation argument. Any other saved
        // keys never reach the view model.
        val savedStateHandle = SavedStateHandle(mapOf("screen" to fragment.args.screen))
        // The cast is unchecked, so the result is only valid when the requested class is the type
        // the fragment factory returns.
        return fragment.viewModelFactory.create(savedStateHandle) as T
    }
}
