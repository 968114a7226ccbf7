/*
 * Holds a nullable list of categories plus nullable metadata, serializable both with
 * kotlinx.serialization and with Java serialization.
 */
package ru.jaltatec.app.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.Category

@Serializable
data class CategoryDetails(
    val categories: List<Category>?,
    override val metadata: MetaData?
): RestrictableDataModel, java.io.Serializable
