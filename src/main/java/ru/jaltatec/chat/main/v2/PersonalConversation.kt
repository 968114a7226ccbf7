/*
 * Maps each IConversation call to one new Smack Message of type chat on the wrapped Chat. Every
 * path goes through the private send, the only code that touches the chat, which turns failures
 * into false. A delete is an edit whose body is the shared deleted-message marker.
 */
package ru.jaltatec.chat.main.v2

import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.message_correct.element.MessageCorrectExtension
import ru.jaltatec.chat.db.entity.ChatMessage

/**
 * Wraps a one-to-one chat, so isGroup starts false. Messages are sent as type chat; edits and
 * deletions are message corrections, like in [GroupConversation].
 */
class PersonalConversation(private val chat: Chat) : IConversation {
    override var isGroup: Boolean = false

    /**
     * Read again from the chat partner on every access; asBareJid drops any resource part, so
     * user@host/phone gives user@host.
     */
    override val jid: String
        get() = chat.xmppAddressOfChatPartner.asBareJid().toString()

    override fun sendMessage(text: String): Boolean {
        val message = Message()
        message.body = text
        message.type = Message.Type.chat
        return send(message)
    }

    override fun deleteMessage(messageId: String): Boolean {
        val replaceMessage = Message()
        replaceMessage.body = ChatMessage.DELETED_MESSAGE_TEXT
        replaceMessage.type = Message.Type.chat
        // The correction extension carries the id of the message being replaced, which marks this
        // message as a change to that one rather than a new message.
        replaceMessage.addExtension(MessageCorrectExtension(messageId))
        return send(replaceMessage)
    }

    override fun editMessage(messageId: String, newText: String): Boolean {
        val replaceMessage = Message()
        replaceMessage.body = newText
        replaceMessage.type = Message.Type.chat
        replaceMessage.addExtension(MessageCorrectExtension(messageId))
        return send(replaceMessage)
    }

    /**
     * Any exception from chat.send is printed and reported as false, so callers only ever see the
     * Boolean.
     */
    private fun send(message: Message): Boolean {
        return try {
            chat.send(message)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
