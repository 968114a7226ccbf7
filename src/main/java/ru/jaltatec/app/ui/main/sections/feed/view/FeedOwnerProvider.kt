/*
 * Calls the producer and casts its result to ViewModelStoreOwner. A null result or one of another
 * type makes the cast throw.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import androidx.lifecycle.ViewModelStoreOwner

class FeedOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
