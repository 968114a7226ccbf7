/*
 * Holds one screen's image, title and subtitle strings, all nullable, serializable like its
 * containing list's owner.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingScreenData(
    val image: String?,
    val title: String?,
    val subtitle: String?
) : java.io.Serializable
