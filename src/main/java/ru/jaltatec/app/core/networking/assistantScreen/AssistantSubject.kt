/*
 * Serializable model of an assistant subject carrying restrictable metadata.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Both properties default to null, so an empty object decodes successfully.
 */
@Serializable
data class AssistantSubject(
	val name: String? = null,
	override val metadata: MetaData? = null
) : RestrictableDataModel
