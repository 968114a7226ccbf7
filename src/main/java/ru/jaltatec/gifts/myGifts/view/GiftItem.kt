/*
 * Lazy-list item builder that renders one GiftCard per index and passes both callbacks through
 * unchanged.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.jaltatec.gifts.data.MessengerEntryPoint
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.RecentGift

/**
 * Lazy list item that shows the gift card at the given index
 * */

class GiftItem(
    private val items: List<RecentGift>,
    private val pickGift: (Person?) -> Unit,
    private val openMessengerScreen: (MessengerEntryPoint) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the list's item count must not exceed items.size.
        GiftCard(items[index], pickGift, openMessengerScreen)
    }
}
