/*
 * Serializable id and name pair, both nullable and defaulting to null.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    val id: Long? = null,
    val name: String? = null,
) : java.io.Serializable
