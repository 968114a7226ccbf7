/*
 * Models a subject, with optional mood, for kotlinx and Java serialization.
 */
package ru.jaltatec.app.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Only metadata has no default, so each constructor call must pass it; id otherwise starts at 0.
 */
@Serializable
data class Subject(
    var id: Long = 0,
    var name: String? = null,
    var knowledgeArea: String? = null,
    val mood: Mood? = null,
    override val metadata: MetaData?
) : RestrictableDataModel, java.io.Serializable
