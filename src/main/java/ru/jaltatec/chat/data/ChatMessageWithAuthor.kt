package ru.jaltatec.chat.data

import androidx.room.Embedded
import androidx.room.Relation
import java.net.URI
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage

/**
 * A stored message with its author, its stash mark and the corrections sent for it.
 */
data class ChatMessageWithAuthor(
    @Embedded
    val message: ChatMessage,
    @Relation(parentColumn = "from", entityColumn = "jid")
    val authorList: List<Contact>? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val stashedMessages: List<StashedMessage>? = null,
    @Relation(parentColumn = "id", entityColumn = "destinationMessageId")
    val corrections: List<ChatMessage>? = null
) : ChatItem, java.io.Serializable {

    val author: Contact?
        get() = authorList?.firstOrNull()

    val auth: Contact?
        get() = author

    val isStashed: Boolean
        get() = !stashedMessages.isNullOrEmpty()

    /**
     * True once any correction of the message was received.
     */
    val isChanged: Boolean
        get() = !corrections.isNullOrEmpty()

    /**
     * Text of the newest correction, or the message's own text when it was never corrected.
     */
    val correctedText: String?
        get() = corrections
            ?.maxByOrNull { it.createdDateTime ?: 0L }
            ?.text
            ?: message.text

    val isDeleted: Boolean
        get() = correctedText == ChatMessage.DELETED_MESSAGE_TEXT

    /**
     * Links of the (corrected) text whose host is one of [trustedHosts]: the message attachments.
     */
    fun getAttachmentLinks(trustedHosts: List<String>): List<String> =
        splitWords(correctedText).filter { isAttachmentLink(it, trustedHosts) }

    /**
     * The (corrected) text without the attachment links; a corrected message gets [changedLabel]
     * appended when one is given.
     */
    fun getCorrectedTextWithoutAttachments(trustedHosts: List<String>, changedLabel: String = ""): String {
        val text = "$correctedText"
            .lines()
            .joinToString("\n") { line ->
                splitWords(line).filterNot { isAttachmentLink(it, trustedHosts) }.joinToString(" ")
            }
            .trim()
        return if (isChanged && changedLabel.isNotEmpty()) "$text $changedLabel" else text
    }

    private fun splitWords(text: String?): List<String> =
        text?.split(' ', '\n', '\t', '\r')?.filter { it.isNotEmpty() } ?: emptyList()

    private fun isAttachmentLink(word: String, trustedHosts: List<String>): Boolean {
        if (!word.startsWith("http://") && !word.startsWith("https://")) return false
        val host = try {
            URI(word).host
        } catch (e: Exception) {
            null
        } ?: return false
        return trustedHosts.any { it.isNotBlank() && it.trim() == host }
    }
}
