/*
 * Wraps an owner-producing function; each invoke calls it anew, so nothing is cached.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
