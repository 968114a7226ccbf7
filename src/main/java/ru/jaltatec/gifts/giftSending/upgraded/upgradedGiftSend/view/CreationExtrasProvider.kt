/*
 * Supplies creation extras for building a view model. A caller-given producer wins when it returns
 * non-null. Otherwise the owner's default extras are used, and if the owner has none, empty
 * extras.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner checks below.
        extrasProducer?.let { producer ->
            producer()?.let { return it }
        }

        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
