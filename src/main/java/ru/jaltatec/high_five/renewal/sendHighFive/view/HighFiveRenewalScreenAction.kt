/*
 * Actions the screen asks its host to carry out, such as opening rating for a person and group.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

sealed class HighFiveRenewalScreenAction {
    data class OpenRatingScreen(
        val personId: Long,
        val groupId: Long,
    ) : HighFiveRenewalScreenAction()
}
