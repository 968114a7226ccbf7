package ru.jaltatec.core.networking.feedScreen.gifts

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

/**
 * Представляет лимитированный подарок на экране ленты
 * @property title заголовок
 * @property text текст
 * @property imageUrl изображение подарка
 * @property timerLabel параметры таймера к подарку
 */
@Serializable
data class FeedLimitedGiftWidget(
    val title: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val timerLabel: TimerLabel? = null,
    val isUpgradedGift: Boolean? = null,
) : FeedItem() {
    /**
     * finishDate has no default, so a timerLabel without it fails to decode.
     */
    @Serializable
    data class TimerLabel(
        @Serializable(with = OffsetDateTimeSerializer::class)
        val finishDate: OffsetDateTime,
    ): java.io.Serializable

    /**
     * Id is the data-class hashCode widened to Long: equal fields give equal ids, and any field
     * change gives a new id.
     */
    override val itemId get() = this.hashCode().toLong()

    override val viewType get() = ViewType.FEED_GIFT_WIDGET_LIMITED
}
