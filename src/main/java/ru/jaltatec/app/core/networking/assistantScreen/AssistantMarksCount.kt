/*
 * Serializable model holding an optional mark, a count and metadata that overrides
 * RestrictableDataModel's property; every field defaults to null when absent.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

@Serializable
data class AssistantMarksCount(
    val mark: AssistantMark? = null,
    val count: Int? = null,
    override val metadata: MetaData? = null,
) : RestrictableDataModel
