/*
 * Builds an XMPP set request that asks the server's inbox service for conversation entries. Smack
 * opens the child element from the companion name and namespace, then calls
 * getIQChildElementBuilder to write the body: an inbox element with a fresh query id and a data
 * form of three fields.
 */
package ru.jaltatec.chat.modInbox

import java.util.UUID

import org.jivesoftware.smack.packet.IQ

class ModInboxRequestLastMessagesIQ : IQ(
        ModInboxRequestLastMessagesIQ.childElementName,
        ModInboxRequestLastMessagesIQ.childElementNamespace) {

    companion object {
        /**
         * The constructor reads these mutable values, so reassigning them changes only IQs created
         * afterwards.
         */
        var childElementName = "iq"
        var childElementNamespace = "erlang-solutions.com:xmpp:inbox:0"
    }

    init {
        type = Type.set
    }

    override
    fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Closes the child element's opening tag so the nested inbox element can follow.
        xml.rightAngleBracket()
        xml.halfOpenElement("inbox")
        xml.attribute("xmlns", "erlang-solutions.com:xmpp:inbox:0")
        // A new UUID is drawn on each serialization, so sending one instance twice gives two query
        // ids.
        xml.attribute("queryid", UUID.randomUUID().toString())
        xml.rightAngleBracket()

        xml.halfOpenElement("x")
        xml.attribute("xmlns", "jabber:x:data")
        xml.attribute("type", "form")
        xml.rightAngleBracket()

        xml.halfOpenElement("field")
        xml.attribute("type", "hidden")
        xml.attribute("var", "FORM_TYPE")
        xml.rightAngleBracket()
        xml.element("value", "erlang-solutions.com:xmpp:inbox:0")
        xml.closeElement("field")

        xml.halfOpenElement("field")
        xml.attribute("type", "list-single")
        xml.attribute("var", "order")
        xml.rightAngleBracket()
        // The ascending order and the hidden_read value of true are fixed; no parameter changes
        // them.
        xml.element("value", "asc")
        xml.closeElement("field")

        xml.halfOpenElement("field")
        xml.attribute("type", "text-single")
        xml.attribute("var", "hidden_read")
        xml.rightAngleBracket()
        xml.element("value", "true")
        xml.closeElement("field")

        xml.closeElement("x")

        xml.closeElement("inbox")
        return xml
    }
}
