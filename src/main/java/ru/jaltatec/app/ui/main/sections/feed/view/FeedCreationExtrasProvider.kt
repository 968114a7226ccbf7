/*
 * Resolves the CreationExtras for building a view model. It tries an optional producer first, then
 * the owner's defaults, and otherwise uses an empty set.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FeedCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner's defaults.
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading the lazy owner here initializes it on first use, and only when no producer
        // extras were found.
        val owner = ownerDelegate.value
        var defaultViewModelCreationExtras: CreationExtras? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
        }
        // An owner without default factory support, or with null defaults, yields
        // CreationExtras.Empty.
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
