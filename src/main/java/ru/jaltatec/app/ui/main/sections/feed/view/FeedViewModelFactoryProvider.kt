/*
 * Picks the view model factory. It uses the lazy owner's default factory when the owner offers
 * one, and otherwise the fragment's default factory.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FeedViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
            return defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            defaultViewModelProviderFactory = null
        }
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
