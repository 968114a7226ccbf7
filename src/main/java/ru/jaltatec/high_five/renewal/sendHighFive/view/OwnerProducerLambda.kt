/*
 * Wraps an owner-producing function and calls it anew on each invocation, caching nothing.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
