/*
 * Returns the view-model store of the lazily resolved owner, resolving that owner only on the
 * first call.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
