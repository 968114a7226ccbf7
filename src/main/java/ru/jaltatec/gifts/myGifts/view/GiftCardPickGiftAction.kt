/*
 * Click action that opens the gift-picking screen for the gift's person, which may be null and is
 * passed on as is.
 */
package ru.jaltatec.gifts.myGifts.view

import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.RecentGift

class GiftCardPickGiftAction(
    private val openPickGiftScreen: Function1<Person?, Unit>,
    private val gift: RecentGift
) : Function0<Unit> {
    override fun invoke() {
        openPickGiftScreen.invoke(gift.person)
    }
}
