/*
 * Serializable model of an assistant event's subject: an optional name plus the metadata property
 * required by RestrictableDataModel.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedAssistantEventSubject(
    val name: String? = null,

    override val metadata: MetaData? = null
) : RestrictableDataModel
