/*
 * Supplies the ViewModel factory for a fragment and prefers the default factory of a lazily
 * resolved owner.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ShareHighFiveRatingViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner only when invoke runs, not when this object is
        // built.
        val owner = ownerDelegate.value
        val ownerFactory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // Falls back to the fragment's own default factory when the owner does not provide one.
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
