/*
 * Wraps a nullable category list and nullable metadata in a model that both kotlinx serialization
 * and java.io can serialize.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.Category

/**
 * Metadata fills the RestrictableDataModel member, so this model can be handled through that
 * interface.
 */
@Serializable
data class CategoryDetails(
    val categories: List<Category>?,
    override val metadata: MetaData?
) : RestrictableDataModel, java.io.Serializable
