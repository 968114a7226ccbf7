package ru.jaltatec.chat.main.utils

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.message_correct.element.MessageCorrectExtension
import org.jivesoftware.smackx.muclight.element.MUCLightElements
import ru.jaltatec.chat.data.MessagesWithMarkers
import ru.jaltatec.chat.db.entity.ChatMessage

/**
 * Turns XMPP messages (archived or live) into stored [ChatMessage]s.
 *
 * Ids: [ChatMessage.id] is the stanza id (what corrections and chat markers refer to),
 * [ChatMessage.extId] the archive id (what the archive is paged by). A personal message has an
 * empty group; a group message has the room jid as group and the sender's bare jid as from. A MUC
 * Light affiliation change becomes a system message whose text is the new affiliation and whose
 * author is the affected user.
 *
 * [myJid] gives the user's own bare jid, which tells outgoing messages from incoming ones.
 */
class ArchiveMapper(private val myJid: () -> String?) {

    /**
     * The messages of one archive page, split into user messages (with a body or an affiliation
     * change) and the chat markers "displayed" that the other side sent.
     */
    fun mapArchive(query: MamManager.MamQuery): MessagesWithMarkers {
        val userMessages = mutableListOf<ChatMessage>()
        val markers = mutableListOf<ChatMessage>()
        query.page.mamResultExtensions.forEach { result ->
            val forwarded = result.forwarded ?: return@forEach
            val message = forwarded.forwardedStanza as? Message ?: return@forEach
            val stamp = forwarded.delayInformation?.stamp?.time
            val displayed = message.getExtension(
                ChatMarkersElements.DisplayedExtension.ELEMENT,
                ChatMarkersElements.NAMESPACE
            ) as? ChatMarkersElements.DisplayedExtension
            if (displayed != null) {
                val marker = mapMessage(message, stamp, result.id, displayed.id)
                if (marker.isOutgoing != true) markers.add(marker)
            }
            if (hasContent(message)) {
                userMessages.add(mapMessage(message, stamp, result.id))
            }
        }
        return MessagesWithMarkers(userMessages, markers)
    }

    /**
     * True for a message worth storing: one with a body or a MUC Light affiliation change.
     */
    fun hasContent(message: Message): Boolean =
        !message.body.isNullOrEmpty() || isAffiliationChange(message)

    fun isAffiliationChange(message: Message): Boolean =
        message.hasExtension(
            MUCLightElements.AffiliationsChangeExtension.ELEMENT,
            MUCLightElements.AffiliationsChangeExtension.NAMESPACE
        )

    /**
     * Maps one message; [timestamp] (ms) defaults to now, [archiveId] is stored as extId and
     * [id] overrides the stanza id.
     */
    fun mapMessage(
        message: Message,
        timestamp: Long? = null,
        archiveId: String? = null,
        id: String? = null
    ): ChatMessage {
        val me = myJid()
        val isGroup = message.type == Message.Type.groupchat
        val fromBare = message.from?.asBareJid()?.toString()
        val toBare = message.to?.asBareJid()?.toString()
        val group = if (isGroup) fromBare ?: "" else ""
        var from = if (isGroup) message.from?.resourceOrNull?.toString() ?: fromBare else fromBare
        var text = message.body
        var isSystem = false
        if (isAffiliationChange(message)) {
            val affiliations = MUCLightElements.AffiliationsChangeExtension.from(message)?.affiliations
            val change = affiliations?.entries?.firstOrNull()
            if (change != null) {
                from = change.key.asBareJid().toString()
                text = change.value.name
            }
            isSystem = true
        }
        val isOutgoing = !isSystem && me != null && from == me
        val now = System.currentTimeMillis()
        return ChatMessage(
            id = id ?: message.stanzaId ?: archiveId ?: "${message.from}-$timestamp",
            extId = archiveId,
            group = group,
            from = from,
            to = if (isGroup) me ?: toBare else toBare,
            createdDateTime = timestamp ?: now,
            isViewed = true,
            text = text,
            isSystem = isSystem,
            updatedDateTime = now,
            destinationMessageId = MessageCorrectExtension.from(message)?.idInitialMessage,
            isOutgoing = isOutgoing,
            sentState = if (isOutgoing && !isGroup) ChatMessage.SentState.Sent.name else null
        )
    }
}
