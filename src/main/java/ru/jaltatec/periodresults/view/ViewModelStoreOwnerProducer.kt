/*
 * Narrows an untyped owner producer to ViewModelStoreOwner.
 */
package ru.jaltatec.periodresults.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {

    /**
     * Throws ClassCastException when the result isn't one.
     */
    override fun invoke() = ownerProducer() as ViewModelStoreOwner

}
