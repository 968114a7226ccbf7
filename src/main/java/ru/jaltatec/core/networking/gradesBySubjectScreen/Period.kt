/*
 * Grading period model. Every field is nullable with a null default, so missing keys decode as
 * null.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx and Java object serialization.
 */
@Serializable
data class Period(
    val id: Long? = null,
    val periodName: String? = null,
    val isCurrent: Boolean? = null,
    val type: String? = null,
) : java.io.Serializable
