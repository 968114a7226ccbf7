/*
 * Adapts an untyped producer to a ViewModelStoreOwner by casting. A null or non-owner result
 * throws on invoke.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val ownerProducer: () -> Any?
) : (() -> ViewModelStoreOwner) {


    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
