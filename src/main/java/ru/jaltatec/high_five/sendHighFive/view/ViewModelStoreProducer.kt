/*
 * Yields the store of the lazily resolved owner; the owner is resolved only on the first invoke.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
