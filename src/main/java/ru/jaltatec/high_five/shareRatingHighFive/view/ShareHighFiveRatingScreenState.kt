/*
 * Two screen states, ready to capture or succeeded, and both hold a Screen.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

sealed interface ShareHighFiveRatingScreenState {
    /**
     * Because it is declared on the interface, callers can read it without matching the variant.
     */
    val screen: Screen

    data class ReadyToCapture(override val screen: Screen) : ShareHighFiveRatingScreenState
    data class Success(override val screen: Screen) : ShareHighFiveRatingScreenState
}
