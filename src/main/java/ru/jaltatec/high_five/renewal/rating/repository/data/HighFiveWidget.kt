/*
 * Holds two optional widget parts, each null when absent from decoded data.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable

/**
 * Java serialization also requires non-null parts to be Java-serializable.
 */
@Serializable
data class HighFiveWidget(
    val highFiveNotReceived: HighFiveNotReceived? = null,
    val receivedHighFives: ReceivedHighFives? = null
) : java.io.Serializable
