/*
 * Rating-screen states, each exposing content. Success always holds a response, while Loading and
 * Error may hold one or default to null.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse

sealed interface HighFiveRatingScreenState {
    val content: HighFiveRatingResponse?

    data class Error(
        val exception: Throwable,
        override val content: HighFiveRatingResponse? = null,
    ) : HighFiveRatingScreenState

    data class Loading(override val content: HighFiveRatingResponse? = null) : HighFiveRatingScreenState

    data class Success(override val content: HighFiveRatingResponse) : HighFiveRatingScreenState
}
