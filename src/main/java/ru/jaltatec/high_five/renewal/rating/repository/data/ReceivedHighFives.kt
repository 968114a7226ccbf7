/*
 * Plain data holder in which every field is nullable and defaults to null, so kotlinx decoding
 * accepts input with any of them missing.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.PersonImage

/**
 * It implements both kotlinx and Java serialization.
 */
@Serializable
data class ReceivedHighFives(
    val personImage: PersonImage? = null,
    val place: Int? = null,
    val text: String? = null,
    val highFiveSenders: List<PersonImage>? = null,
    val latestSendersCount: Int? = null,
    val receivedHighFivesCount: Int? = null,
    val screen: Screen? = null
) : java.io.Serializable
