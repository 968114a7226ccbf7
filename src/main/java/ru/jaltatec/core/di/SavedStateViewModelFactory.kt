/*
 * A factory contract for a view model built from a SavedStateHandle, matching the creator lambdas
 * in the saved-state helpers.
 */
package ru.jaltatec.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public interface SavedStateViewModelFactory<T : ViewModel> {

    public fun create(savedStateHandle: SavedStateHandle): T
}
