/*
 * Calls the untyped owner producer and casts each result to ViewModelStoreOwner, throwing
 * ClassCastException otherwise.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.lifecycle.ViewModelStoreOwner

internal class HighFiveRenewalRatingFragmentViewModelsOwner(
    val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
