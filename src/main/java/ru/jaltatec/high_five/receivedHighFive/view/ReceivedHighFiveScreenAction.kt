/*
 * Sealed marker type for screen actions, with no members declared.
 */
package ru.jaltatec.high_five.receivedHighFive.view

sealed interface ReceivedHighFiveScreenAction {

}
