/*
 * Person's first name and sex; either may be missing, decoding as null.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class MarkDetailsPersonInfo(
    val firstName: String? = null,
    val sex: String? = null
): java.io.Serializable
