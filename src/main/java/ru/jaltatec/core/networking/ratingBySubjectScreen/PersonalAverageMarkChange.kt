/*
 * Carries one person's average-mark change, image URL and context person, plus the metadata that
 * RestrictableDataModel requires.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
data class PersonalAverageMarkChange(
    val averageMarkChange: RatingAverageMarkChange? = null,
    val imageUrl: String? = null,
    val contextPerson: ContextPerson? = null,
    override val metadata: MetaData? = null
): RestrictableDataModel
