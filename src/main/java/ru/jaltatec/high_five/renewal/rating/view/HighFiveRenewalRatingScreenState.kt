package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse

/**
 * content lets Loading and Error keep showing earlier data; only Success requires it non-null.
 */
sealed interface HighFiveRenewalRatingScreenState {
    val content: Content?

    data class Loading(override val content: Content? = null) : HighFiveRenewalRatingScreenState

    data class Success(override val content: Content) : HighFiveRenewalRatingScreenState

    data class Error(
        val exception: Throwable,
        override val content: Content? = null,
    ) : HighFiveRenewalRatingScreenState

    /**
     * The loaded rating with the ids it was requested for; the ids open the send screen.
     */
    data class Content(
        val response: HighFiveRenewalRatingResponse,
        val groupId: Long,
        val personId: Long,
    )
}
