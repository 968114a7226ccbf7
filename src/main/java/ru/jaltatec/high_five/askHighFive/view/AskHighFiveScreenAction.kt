/*
 * Screen action with one case: a screenshot request carrying text.
 */
package ru.jaltatec.high_five.askHighFive.view

sealed interface AskHighFiveScreenAction {
    data class TakeScreenShot(val text: String) : AskHighFiveScreenAction
}
