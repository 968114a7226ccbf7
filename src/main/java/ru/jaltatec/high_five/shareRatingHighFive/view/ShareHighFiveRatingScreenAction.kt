/*
 * Declares the one screen action, a screenshot request carrying the text to share.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

sealed interface ShareHighFiveRatingScreenAction {
    data class TakeScreenShot(val sharingText: String) : ShareHighFiveRatingScreenAction
}
