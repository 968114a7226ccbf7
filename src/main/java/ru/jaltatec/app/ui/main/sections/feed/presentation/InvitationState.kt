/*
 * Holds one invitation status, which is NotDefined unless another is given.
 */
package ru.jaltatec.app.ui.main.sections.feed.presentation

data class InvitationState(
    val state: State = State.NotDefined
){

    enum class State {
        InProgress,
        Invited,
        Declined,
        NotDefined
    }
}
