/*
 * Builds the renewal screen's view model through the saved-state factory machinery. It fills a
 * fresh SavedStateHandle from the fragment's arguments rather than using the handle the framework
 * passes in, and key and modelClass are not consulted.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel

class AssistedViewModelFactory(
    owner: SavedStateRegistryOwner,
    params: Bundle?,
    private val renewalFragment: HighFiveRenewalFragment
) : AbstractSavedStateViewModelFactory(owner, params) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val parameters = mutableMapOf<String, Any?>()

        // Bundle.getLong yields 0 for a missing key, so the entry is null only when the fragment
        // has no arguments; arguments {personId=7} give personId=7, groupId=0.
        parameters["personId"] =
            renewalFragment.arguments?.getLong("personId")
        parameters["groupId"] = renewalFragment.arguments?.getLong("groupId")

        val savedStateHandle = SavedStateHandle(parameters)

        val model: HighFiveRenewalViewModel = renewalFragment.viewModelFactory.create(savedStateHandle)
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
