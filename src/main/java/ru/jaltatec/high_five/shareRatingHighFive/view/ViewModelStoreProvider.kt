/*
 * Returns the view model store of the lazily resolved owner. The first call forces that owner to
 * resolve.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
