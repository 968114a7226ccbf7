/*
 * Builds view models that take a SavedStateHandle, using AbstractSavedStateViewModelFactory
 * subclasses that pass the handle to a caller lambda. assistedViewModel does this lazily for a
 * fragment and seeds the handle from the host activity's intent extras.
 * createSavedStateViewModelFactory returns such a factory for any saved-state owner and given
 * arguments.
 */
package ru.jaltatec.core.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

public inline fun <reified VM : ViewModel> Fragment.assistedViewModel(crossinline viewModelProducer: (SavedStateHandle) -> VM): Lazy<VM> {
    return lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this,
            activity?.intent?.extras,
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                return viewModelProducer(handle) as T
            }
        }
        // The provider returns an existing VM of this class from the fragment's store, so the
        // producer runs only when none is stored yet.
        ViewModelProvider(this, factory).get(VM::class.java)
    }
}

public fun <VM : ViewModel> SavedStateRegistryOwner.createSavedStateViewModelFactory(
    arguments: Bundle?,
    creator: (handle: SavedStateHandle) -> VM,
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    return object : AbstractSavedStateViewModelFactory(
        this,
        arguments,
    ) {
        /**
         * The key and modelClass are ignored, so callers must request the class that creator
         * builds, or the unchecked cast fails later.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = creator(handle) as T
    }
}
