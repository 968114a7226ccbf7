/*
 * Click action that opens the messenger screen with the gift's messenger entry point.
 */
package ru.jaltatec.gifts.myGifts.view

import ru.jaltatec.gifts.data.MessengerEntryPoint
import ru.jaltatec.gifts.data.RecentGift

class GiftCardMessengerAction(
    private val openMessengerScreen: Function1<MessengerEntryPoint, Unit>,
    private val gift: RecentGift
) : Function0<Unit> {
    override fun invoke() {
        // The gift must have an entry point, since a null value makes !! throw.
        openMessengerScreen.invoke(gift.messengerEntryPoint!!)
    }
}
