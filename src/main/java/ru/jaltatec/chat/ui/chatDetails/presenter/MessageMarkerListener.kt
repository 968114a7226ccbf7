/*
 * Callbacks reporting a message's received, displayed or acknowledged marker by its id.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

interface MessageMarkerListener {
    fun onMessageReceived(messageId: String)
    fun onMessageDisplayed(messageId: String)
    fun onMessageAcknowledged(messageId: String)
}
