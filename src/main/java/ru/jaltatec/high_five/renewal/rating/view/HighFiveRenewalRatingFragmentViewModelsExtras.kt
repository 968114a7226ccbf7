/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer and otherwise
 * falling back to the defaults of a lazily resolved owner.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HighFiveRenewalRatingFragmentViewModelsExtras(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner?>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: run {
                // The lazy owner is forced only here, when no producer was given.
                val owner = ownerDelegate.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // An owner that is null, or that has no default factory, yields empty extras.
                    CreationExtras.Empty
                }
            }
    }
}
