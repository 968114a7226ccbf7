package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view

import android.view.View
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatHistoryItem
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.main.v2.ConnectionState
import ru.jaltatec.chat.ui.chatDetails.view.OnlineStateDisplay

/**
 * The chat screen as ChatDetailsPresenter drives it.
 */
interface ChatDetailsView : CoreView, OnlineStateDisplay {
    fun showInitChatError()
    fun displaySendAction(visibility: Boolean)
    fun displayConnectionState(connectionState: ConnectionState)
    /**
     * Offers to join the group chat; onJoined runs once the user has joined.
     */
    fun showJoinChatAlert(onJoined: () -> Unit)
    fun showUserKickedAlert()

    /**
     * Groups messages by their day, keyed by the day's caption.
     */
    fun splitMessagesByDate(messages: List<ChatMessageWithAuthor>): Map<String, List<ChatMessageWithAuthor>>

    /**
     * isMyMessageList is true when the newest item is the user's own message.
     */
    fun showMessages(items: List<ChatHistoryItem>, previewProvider: AttachmentPreviewProvider, isMyMessageList: Boolean)
    fun displayChatInfo(chatInfo: ChatInfo)
    fun showWelcomeBanner(titleText: String)
    fun showMembersScreen(chatJid: String, myJid: String)
    fun startChat(jid: String)
    fun logSendEvent(view: View, content: String)
    fun logErrorSend()
    fun showChatNoConnected()
    fun clearInput()

    /**
     * canAddMore is false once the attachment limit is reached; fileNameExtractor turns a link into
     * the name shown.
     */
    fun displayMessageAttachments(messageAttachments: List<String>, canAddMore: Boolean, fileNameExtractor: (String) -> String)
    fun displayEditableMessage(text: String, visibility: Boolean)
    fun finishEdit()
    fun showMessageMenu(chatMessage: ChatMessageWithAuthor, isMyMessage: Boolean, view: View)
    fun pickFile()
    fun enableMessageContainer()
    fun disableMessageContainer()
    fun displayUploadProgress(visibility: Boolean)
    fun onAttachError()
    fun showErrorTooLargeFile()
    fun showErrorTooManyFiles()
}
