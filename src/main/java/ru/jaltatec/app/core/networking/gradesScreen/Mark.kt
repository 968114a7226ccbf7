/*
 * Models a grade mark as a serializable feed item with optional id, mood and value plus
 * restrictable metadata, registered for polymorphic serialization under a fixed name.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
@SerialName(Mark.SERIALIZABLE_NAME)
data class Mark(
    val id: Long? = null,
    val mood: String?,
    val value: String? = null,

    override val metadata: MetaData?
): FeedItem(), RestrictableDataModel, java.io.Serializable {

    enum class Mood {
        Good, Average, Bad, NotSet
    }

    /**
     * A null id falls back to 0.
     */
    override val itemId: Long
        get() = id ?: 0

    override val viewType: ViewType
        get() = ViewType.MARK

    /**
     * Strips one trailing "-", then one "+": "5-" gives "5", "4+" gives "4", and a null value
     * stays null.
     */
    val unsignedValue: String?
        get() = value?.removeSuffix("-")?.removeSuffix("+")

    companion object {
        // Shared by @SerialName and serializableName, so both names always match.
        const val SERIALIZABLE_NAME = "Mark"
    }

    override val serializableName: String
        get() = SERIALIZABLE_NAME
}
