/*
 * Inputs the renewal screen sends onward: reloading, choosing a person, acknowledging the
 * instruction, requesting the rating screen and confirming an action.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

sealed interface HighFiveRenewalScreenEvent {
    data object Refresh : HighFiveRenewalScreenEvent

    /**
     * Sent by the full-screen error's retry button.
     */
    data object Retry : HighFiveRenewalScreenEvent

    /**
     * Carries the whole selectable entry from the content state, not just an id.
     */
    data class SelectPerson(
        val selectablePerson: HighFiveRenewalScreenState.Content.SelectablePerson
    ) : HighFiveRenewalScreenEvent

    data object InstructionShown : HighFiveRenewalScreenEvent
    data object OpenRatingScreen : HighFiveRenewalScreenEvent
    data object ActionInvoked : HighFiveRenewalScreenEvent
}
