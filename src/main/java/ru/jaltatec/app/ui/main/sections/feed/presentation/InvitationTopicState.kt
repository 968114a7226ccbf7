/*
 * Mirrors InvitationState as a separate type; its status also defaults to NotDefined.
 */
package ru.jaltatec.app.ui.main.sections.feed.presentation

data class InvitationTopicState(
    val state: State = State.NotDefined
){

    enum class State {
        InProgress,
        Invited,
        Declined,
        NotDefined
    }
}
