/*
 * Lets Smack turn the IQ that closes an inbox query into a Result. parse keeps only the element
 * name and namespace and skips its content.
 */
package ru.jaltatec.chat.modInbox

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.provider.IQProvider
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the IQ result that ends an inbox query (`<fin xmlns='erlang-solutions.com:xmpp:inbox:0'/>`,
 * possibly with counters); [Result.name] is the child element's name.
 */
class ModInboxIqProvider : IQProvider<ModInboxIqProvider.Result>() {

    companion object {
        const val ELEMENT = "fin"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }

    class Result(val name: String, namespace: String?) : IQ(name, namespace) {
        init {
            // Every instance has type result, whatever the parsed stanza said.
            type = Type.result
        }

        override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
            // The child is always written as an empty element, so any counters that were parsed do
            // not appear in the output.
            xml.setEmptyElement()
            return xml
        }
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int): Result {
        val result = Result(parser.name, parser.namespace)
        // Skips events until the end tag at the starting depth, such as past nested counters, so
        // the parser is left on the closing tag; END_DOCUMENT stops the loop if input ends first.
        while (!(parser.eventType == XmlPullParser.END_TAG && parser.depth == initialDepth)) {
            if (parser.next() == XmlPullParser.END_DOCUMENT) break
        }
        return result
    }
}
