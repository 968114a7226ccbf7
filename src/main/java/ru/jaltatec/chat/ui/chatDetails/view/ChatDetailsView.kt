/*
 * Contract that a chat details screen implements, extending ChatCoreView and OnlineStateDisplay,
 * so an implementation must also show or hide the online marker. Most calls are display toggles
 * that take a visibility flag, or enable and disable pairs for the message container and sending
 * view. Other calls hand work to the screen: intents, permission lists, file choosing, list
 * diffing and preference access.
 */
package ru.jaltatec.chat.ui.chatDetails.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View

import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.view.ChatCoreView

interface ChatDetailsView : ChatCoreView, OnlineStateDisplay {
    fun newChatIntent(): Intent
    fun splitMessagesByDate(messages: List<ChatMessageWithAuthor>): Map<String, List<ChatMessageWithAuthor>>
    fun showParticipants(chat: Chat, myJid: String)
    fun showChatNoConnected()
    fun showJoinChatAlert()
    fun displayNoData(visibility: Boolean)
    fun displaySendProgress(visibility: Boolean)
    fun displayUploadProgress(visibility: Boolean)
    /**
     * The attachment list may be null, so an implementation must handle null alongside the
     * visibility flag.
     */
    fun displayMessageAttachments(messageAttachments: List<String>?, visibility: Boolean)
    fun displayEditableMessage(chatMessage: ChatMessageWithAuthor?, visibility: Boolean)
    fun getActivityPreference(): SharedPreferences
    fun scrollHistoryTo(position: Int)
    fun hideKeyboard()
    fun clearInput()
    fun enableMessageContainer()
    fun disableMessageContainer()
    fun enableSendingView()
    fun disableSendingView()
    fun attachCancelled()
    fun calcAndDispatchDiff(newItems: List<ChatItem>)
    fun chooseFile(intent: Intent)
    fun onAttachError()
    fun displayAvatar(chatInfo: ChatInfo)
    fun displayChatInfo(chatInfo: ChatInfo)
    /**
     * The action is a Context receiver lambda, so the implementation supplies its own Context when
     * it runs the action.
     */
    fun showSettingsDialog(openAppSettingsAction: Context.() -> Unit)
    fun requestPermissions(needPermissions: ArrayList<String>)
    /**
     * isMyMessage defaults to false, so callers that omit it get the menu for another user's
     * message.
     */
    fun showMessageMenu(chatMessage: ChatMessageWithAuthor, isMyMessage: Boolean = false)
    fun logSendEvent(view: View, content: String)
    fun showWelcomeBanner(titleText: String)

    companion object {
        // A compile-time constant, so every use inlines the same literal key.
        const val BANNER_ALREADY_SHOW_KEY = "areBannerWasAlreadyShow"
    }
}
