/*
 * Serializable model pairing a nullable mood and mark string with optional metadata, so it can be
 * used as a RestrictableDataModel.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Metadata defaults to null and may be missing from input, but mood and mark have no defaults.
 */
@Serializable
data class AssistantAverageMark(
    val mood: String?,
    val mark: String?,
    override val metadata: MetaData? = null
) : RestrictableDataModel
