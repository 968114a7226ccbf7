/*
 * Carries an optional title, text and screen, each null when missing from the decoded data.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class HighFiveNotReceived(
    val title: String? = null,
    val text: String? = null,
    val screen: Screen? = null
) : java.io.Serializable
