/*
 * Holds a person id and group id together as one immutable value.
 */
package ru.jaltatec.core.networking.ratingCommonScreen

data class RatingRequest(
    val personId: Long,
    val groupId: Long
)
