/*
 * Wraps a ViewModelStoreOwner producer and calls it again on every invocation, with no caching.
 */
package ru.jaltatec.high_five.rating.view

import androidx.lifecycle.ViewModelStoreOwner

internal class HighFiveRatingStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
