package ru.jaltatec.gifts.giftSending.giftPick.view.compose

import ru.jaltatec.gifts.data.Gift

/**
 * Sample gifts for previews: the id is the preview's text id, the image the one the mock gifts use.
 */
internal object GiftDataSampleFabric {

    fun get(id: String): Gift = Gift(
        id = id.toLong(),
        imageUrl = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
    )
}
