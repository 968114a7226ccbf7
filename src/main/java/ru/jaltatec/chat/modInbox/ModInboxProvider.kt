/*
 * Converts one inbox result extension into a Result holding its unread count, query id, delay
 * stamp and, if a message element appears, an InboxMessage. parse walks the whole subtree in one
 * pass. Flag and null checks keep only the first delay, the first message's attributes, its first
 * body and the first affiliation user. toXML writes back only the two attributes, so the forwarded
 * message is not serialized.
 */
package ru.jaltatec.chat.modInbox

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.xmlpull.v1.XmlPullParser

/**
 * Parses one entry of the MongooseIM inbox answer:
 * `<result xmlns='erlang-solutions.com:xmpp:inbox:0' unread='N' queryid='…'><forwarded
 * xmlns='urn:xmpp:forward:0'><delay stamp='…'/><message from to id type><body/>…</message>
 * </forwarded></result>`.
 */
class ModInboxProvider : ExtensionElementProvider<ModInboxProvider.Result>() {

    companion object {
        const val ELEMENT = "result"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
        const val AFFILIATIONS_NAMESPACE = "urn:xmpp:muclight:0#affiliations"
    }

    /**
     * The forwarded last message of a conversation. For a MUC Light affiliation change
     * (isAffiliation) the body is the new affiliation and affiliationUser the affected user.
     */
    class InboxMessage(
        val from: String?,
        val to: String?,
        val id: String?,
        val type: String?,
        val body: String?,
        val isAffiliation: Boolean,
        val affiliationUser: String?
    )

    class Result(
        val unread: String?,
        val queryId: String?,
        val stamp: String?,
        val message: InboxMessage?
    ) : ExtensionElement {
        override fun getElementName(): String = ELEMENT

        override fun getNamespace(): String = NAMESPACE

        override fun toXML(enclosingNamespace: String?): CharSequence {
            // Only unread and queryid are written; optAttribute leaves out whichever is null, and
            // the element is closed empty.
            val xml = XmlStringBuilder(this)
            xml.optAttribute("unread", unread)
            xml.optAttribute("queryid", queryId)
            xml.closeEmptyElement()
            return xml
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int): Result {
        // Both attributes are read before the first next(), while the parser is still on the
        // result start tag; either may be null.
        val unread = parser.getAttributeValue(null, "unread")
        val queryId = parser.getAttributeValue(null, "queryid")
        var stamp: String? = null
        var from: String? = null
        var to: String? = null
        var id: String? = null
        var type: String? = null
        var body: String? = null
        var isAffiliation = false
        var affiliationUser: String? = null
        // Set by the first message tag only, so nested message elements are ignored. A body found
        // before any message tag is not kept.
        var inMessage = false
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "delay" -> if (stamp == null) stamp = parser.getAttributeValue(null, "stamp")
                    "message" -> if (!inMessage) {
                        inMessage = true
                        from = parser.getAttributeValue(null, "from")
                        to = parser.getAttributeValue(null, "to")
                        id = parser.getAttributeValue(null, "id")
                        type = parser.getAttributeValue(null, "type")
                    }
                    "body" -> if (inMessage && body == null) body = parser.nextText()
                    "x" -> if (parser.namespace == AFFILIATIONS_NAMESPACE) isAffiliation = true
                    "user" -> if (isAffiliation && affiliationUser == null) {
                        // The attribute must be read before nextText, which moves past the start
                        // tag. For user affiliation='member' with text a@host, affiliationUser is
                        // a@host and body becomes member, unless the message already had a body.
                        val affiliation = parser.getAttributeValue(null, "affiliation")
                        affiliationUser = parser.nextText()
                        if (body == null) body = affiliation
                    }
                }
            } else if (event == XmlPullParser.END_TAG && parser.depth == initialDepth) {
                // The end tag at initialDepth is the closing result tag, so stopping here leaves
                // the parser where Smack expects it.
                break
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break
            }
        }
        // If no message tag was seen, message is null even when a stamp or unread count was found.
        val message = if (inMessage) {
            InboxMessage(from, to, id, type, body, isAffiliation, affiliationUser)
        } else null
        return Result(unread, queryId, stamp, message)
    }
}
