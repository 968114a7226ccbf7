/*
 * Describes the received high five screen as one of four states that all expose content, which the
 * shared contract allows to be null.
 */
package ru.jaltatec.high_five.receivedHighFive.view

sealed interface ReceivedHighFiveScreenState {
    val content: Content?

    companion object

    data object Loading : ReceivedHighFiveScreenState {
        override val content: Content? = null
    }

    /**
     * Error keeps whatever content it is given, possibly null, next to the failure.
     */
    data class Error(
        val throwable: Throwable,
        override val content: Content?,
    ) : ReceivedHighFiveScreenState

    data class Success(override val content: Content) : ReceivedHighFiveScreenState

    data class ReadyToCapture(override val content: Content) : ReceivedHighFiveScreenState
}
