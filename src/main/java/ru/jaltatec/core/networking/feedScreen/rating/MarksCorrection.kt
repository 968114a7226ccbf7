/*
 * Serializable feed entry pairing a subject and period with a starting and resulting mark, plus
 * optional text and emoji. Every field defaults to null, so payloads with missing keys still
 * decode.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class MarksCorrection(
    val periodId: Long? = null,
    val subject: Subject? = null,
    val markFrom: Mark? = null,
    val markTo: Mark? = null,
    val text: String? = null,
    val emojiCodepoint: String? = null,
) : FeedItem() {

    @Serializable
    data class Subject(
        val id: Long? = null,
        val subjectName: String? = null,
    )

    @Serializable
    data class Mark(
        val value: String? = null,
        val mood: Mood? = null,
        override val metadata: MetaData? = null,
    ) : RestrictableDataModel {
        enum class Mood {
            Good,
            Average,
            Bad,
            NotSet,
        }
    }

    override val viewType: ViewType
        get() = ViewType.RATING_AVG_MARK_CORRECTION
    /**
     * Taken from the data-class hashCode, which covers every constructor field, so corrections
     * with equal field values share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()
}
