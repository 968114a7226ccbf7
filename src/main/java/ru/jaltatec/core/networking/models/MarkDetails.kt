/*
 * Carries one mark entry's details, encodable by kotlinx.serialization and by Java serialization,
 * with two helpers reading the marks list.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class MarkDetails(
    val isFinal: Boolean?,
    val isImportant: Boolean?,
    val markType: String?,
    val markTypeText: String?,
    val marks: List<Mark>?,
    val elapsedSetMark: ElapsedSetMarkTime?,
    override val metadata: MetaData? = null
) : java.io.Serializable, RestrictableDataModel {

    /**
     * Null when marks is null or empty.
     */
    fun getFirstMark(): Mark? = marks?.firstOrNull()
    /**
     * A null list gives false, not null.
     */
    fun isDoubleMark(): Boolean = marks?.size == 2

    /**
     * Serialized under this name instead of its qualified class name.
     */
    @Serializable
    @SerialName("ElapsedSetMarkTime")
    data class ElapsedSetMarkTime(
        val elapsedSetMarkTime: String?,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

}
