/*
 * Wraps an owner producer. Each call runs the producer again, so nothing is cached here.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner)
    : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
