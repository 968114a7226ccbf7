/*
 * Chooses the ViewModelProvider.Factory for view model creation: the owner's default factory when
 * the lazily resolved owner offers one, otherwise the fragment's own default factory.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class HighFiveRenewalRatingFragmentViewModelsFactory(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner. A null owner fails the type check and falls through
        // to the fragment branch.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
