package ru.jaltatec.app.ui.main.sections.communication.view

/**
 * A null count is allowed. CommunicationFragment hides the badge for null or zero.
 */
interface UnviewedContentDisplay {

    fun showUnviewedAdsCount(count: Int?)

    fun showUnviewedChatsCount(count: Int?)

}
