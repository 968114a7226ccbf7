package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

/**
 * The school of a context person; callers read its id and name.
 */
@Serializable
data class School(
    val id: Long? = null,
    val name: String? = null,
) : java.io.Serializable
