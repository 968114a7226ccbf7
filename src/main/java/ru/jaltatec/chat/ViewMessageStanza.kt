/*
 * Builds an outgoing message stanza, addressed to the recipient, whose only child is a
 * chat-markers displayed element carrying the given message id.
 */
package ru.jaltatec.chat

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

class ViewMessageStanza(recipient: Jid, private val messageId: String) : Stanza() {
    companion object {
        const val rootElement = "message"
        const val nameSpace = "urn:xmpp:chat-markers:0"
    }

    init { setTo(recipient) }

    override fun toXML(enclosingNamespace: String): CharSequence {
        val xml = XmlStringBuilder()
        xml.halfOpenElement(rootElement)
        // Writes the stanza's common attributes, such as the to address set in init, while the
        // message tag is still open.
        addCommonAttributes(xml, enclosingNamespace)
        xml.rightAngleBracket()

        xml.halfOpenElement("displayed")
        xml.attribute("xmlns", nameSpace)
        xml.attribute("id", messageId)
        xml.rightAngleBracket()
        xml.closeElement("displayed")

        xml.closeElement(rootElement)
        return xml
    }

    override fun toString(): String {
        return toXML("").toString()
    }
}
