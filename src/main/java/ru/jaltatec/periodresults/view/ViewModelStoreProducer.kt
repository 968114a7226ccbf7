/*
 * Exposes the store of the lazily resolved owner.
 */
package ru.jaltatec.periodresults.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    /**
     * The first call resolves the owner lazy; later calls reuse that owner but read its store each
     * time.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
