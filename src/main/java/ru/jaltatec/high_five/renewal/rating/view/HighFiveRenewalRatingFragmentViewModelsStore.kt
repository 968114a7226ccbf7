/*
 * Yields the ViewModelStore of the lazily resolved owner, which is resolved on the first call.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class HighFiveRenewalRatingFragmentViewModelsStore(
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
