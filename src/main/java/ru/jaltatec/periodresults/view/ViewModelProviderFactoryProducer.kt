/*
 * Chooses the ViewModelProvider.Factory for a view model lookup from the lazily resolved store
 * owner, falling back to the fragment.
 */
package ru.jaltatec.periodresults.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Owners not implementing HasDefaultViewModelProviderFactory map to null, so the fragment's
     * default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory

}
