/*
 * A mark shown in the feed, holding an optional id, mood text, value and metadata, serialized
 * under the type name "Mark". It maps itself onto FeedItem's id, view type and name.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
@SerialName(Mark.SERIALIZABLE_NAME)
data class Mark(
    val id: Long? = null,
    @SerialName("mood")
    val mood: String?,
    val value: String? = null,
    override val metadata: MetaData?
) : FeedItem(), RestrictableDataModel, java.io.Serializable {

    companion object {
        /**
         * Used as both the serial type tag and serializableName, so renaming it changes stored and
         * sent data.
         */
        const val SERIALIZABLE_NAME = "Mark"
    }

    /**
     * A null id becomes 0, so unsaved marks share one id.
     */
    override val itemId: Long
        get() = id ?: 0

    override val viewType: FeedItem.ViewType
        get() = ViewType.MARK

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    enum class Mood {
        Good,
        Average,
        Bad,
        NotSet
    }

    // Mark value without a trailing "-" or "+" modifier
    val unsignedValue: String?
        get() = this.value?.removeSuffix("-")?.removeSuffix("+")
}
