/*
 * Describes a subject with an id defaulting to 0 and optional name, knowledge area and mood.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Metadata has no default, so every constructor call must pass it.
 */
@Serializable
data class Subject(
    var id: Long = 0,
    var name: SubjectName? = null,
    var knowledgeArea: String? = null,
    val mood: Mood? = null,
    override val metadata: MetaData?
) : RestrictableDataModel, java.io.Serializable
