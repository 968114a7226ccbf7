package ru.jaltatec.high_five.sendHighFive.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class AssistedHighFiveViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: HighFiveFragment,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Every request goes through fragment.viewModelFactory; the key is not
     * passed on, it gets the given SavedStateHandle.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = fragment.viewModelFactory.create(handle) as T
}
