/*
 * Supplies the ViewModelStore of the lazily resolved owner; the owner is created on the first
 * call.
 */
package ru.jaltatec.high_five.rating.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class HighFiveRatingViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
