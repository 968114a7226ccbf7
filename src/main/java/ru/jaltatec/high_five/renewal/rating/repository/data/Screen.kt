/*
 * Holds what one screen shows, an optional person image, texts and two counts, with every field
 * nullable and defaulting to null when absent.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.PersonImage

@Serializable
data class Screen(
    val personImage: PersonImage? = null,
    val title: String? = null,
    val text: String? = null,
    val sharingText: String? = null,
    val receivedHighFivesCount: Int? = null,
    val place: Int? = null
): java.io.Serializable
