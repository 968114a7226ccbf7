/*
 * A closed set of three screen events, so a when over it needs no else branch.
 */
package ru.jaltatec.high_five.sendHighFive.view

sealed interface HighFiveScreenEvent {
    data class SelectPerson(
        val selectablePerson: HighFiveScreenState.Content.SelectablePerson
    ) : HighFiveScreenEvent

    data object Refresh : HighFiveScreenEvent

    data object Set : HighFiveScreenEvent
}
