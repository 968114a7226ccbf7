/*
 * Wraps one MUC Light room as a conversation and sends plain, edited and deleted messages through
 * the room's sendMessage. Every send catches any exception, prints its stack trace and returns
 * false instead of throwing. Edits and deletes are groupchat messages that carry a
 * MessageCorrectExtension naming the original id. A delete is that same correction with a fixed
 * placeholder body.
 */
package ru.jaltatec.chat.main.v2

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.message_correct.element.MessageCorrectExtension
import org.jivesoftware.smackx.muclight.MUCLightAffiliation
import org.jivesoftware.smackx.muclight.MultiUserChatLight
import org.jxmpp.jid.Jid

class GroupConversation(private val mucLight: MultiUserChatLight) : IConversation {
    override var isGroup: Boolean = true

    /**
     * The bare JID drops any resource part, so the id stays the same for the room whoever is in
     * it.
     */
    override val jid: String
        get() = mucLight.room.asBareJid().toString()

    override fun sendMessage(text: String): Boolean {
        return try {
            mucLight.sendMessage(text)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun deleteMessage(messageId: String): Boolean {
        val replaceMessage = Message()
        replaceMessage.body = "#message_deleted#"
        replaceMessage.type = Message.Type.groupchat
        // The correction extension marks this message as replacing messageId, so an unknown id
        // still sends and returns true.
        replaceMessage.addExtension(MessageCorrectExtension(messageId))
        return try {
            mucLight.sendMessage(replaceMessage)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun editMessage(messageId: String, newText: String): Boolean {
        val replaceMessage = Message()
        replaceMessage.body = newText
        replaceMessage.type = Message.Type.groupchat
        replaceMessage.addExtension(MessageCorrectExtension(messageId))
        return try {
            mucLight.sendMessage(replaceMessage)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Each read calls fullInfo anew, so nothing is cached here and the call can throw, outside the
     * try/catch used by the send methods.
     */
    val members: java.util.HashMap<Jid, MUCLightAffiliation>
        get() = mucLight.fullInfo.occupants

}
