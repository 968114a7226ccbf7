package ru.jaltatec.chat

import android.view.View
import java.util.Collections
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import ru.jaltatec.app.AppHost
import ru.jaltatec.app.R
import ru.jaltatec.app.StubServer
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.chat.main.v2.Authenticated
import ru.jaltatec.chat.main.v2.ChatDispatcher

/**
 * The rules of the app's chat dispatcher and cache that the communication jobs rest on, against
 * the stub's chat server: the archive merged into the stored history, unread counts after a read
 * marker, reconnection after the server drops the connection.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDispatcherRulesTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
        const val TEACHER = "user301@dnevnik.local"
    }

    /** Each test starts from the seeded chats (earlier tests send, read and leave). */
    @Before
    fun seeded() {
        server.fixture("reset", "{}")
    }

    private lateinit var host: AppHost

    /** The app's own dispatcher once the parent's chats list has connected it. */
    private fun dispatcher(): ChatDispatcher {
        // the chat of an earlier test's app goes, as with its process
        (GlobalDependencyHolder::class.java.getDeclaredField("chatDispatcher").apply { isAccessible = true }
            .get(GlobalDependencyHolder) as ChatDispatcher?)?.disconnect()
        host = AppHost().start()
        if (host.activity.findViewById<View>(R.id.login) != null) host.login("parent", "parent123")
        host.leaveReward()
        host.activity.findViewById<View>(R.id.communication_navigation_graph).performClick()
        host.settle(4000)
        return GlobalDependencyHolder::class.java.getDeclaredField("chatDispatcher")
            .apply { isAccessible = true }.get(GlobalDependencyHolder) as ChatDispatcher
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 40000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            host.settle(200)
        }
    }

    /** Stored counts are read off the main thread, as the app does. */
    private fun ChatDispatcher.unread(jid: String) =
        java.util.concurrent.Executors.newSingleThreadExecutor().submit<Int?> { chatCache.getChatUnreadCount(jid)?.count }.get()

    private fun ChatDispatcher.history(jid: String) =
        chatCache.getChatHistory(jid, false).blockingFirst().map { it.message }

    @Test
    fun archivePagesMergeWithInboxAndLiveMessagesInOrderWithoutRepeats() {
        val dispatcher = dispatcher()
        val teacher = server.chatClient(301, Collections.synchronizedList(mutableListOf()), "rules")
        teacher.sendStanza(Message(JidCreate.entityBareFrom("user101@dnevnik.local"), "Живое сообщение").apply { type = Message.Type.chat })
        waitFor("live message") { dispatcher.history(TEACHER).any { it.text == "Живое сообщение" } }
        host.settle(1100) // the archive's stamps count seconds
        dispatcher.initChat(TEACHER).sendMessage("Из приложения")
        waitFor("own message") { dispatcher.history(TEACHER).any { it.text == "Из приложения" } }
        // the newest page, twice, and the page before the oldest stored message
        dispatcher.loadMessagesHistory(TEACHER, null, false)
        host.settle(1500)
        dispatcher.loadMessagesHistory(TEACHER, null, false)
        host.settle(1500)
        dispatcher.history(TEACHER).last().extId?.let { dispatcher.loadMessagesHistory(TEACHER, it, false) }
        host.settle(1500)
        val history = dispatcher.history(TEACHER)
        assertEquals(listOf("Из приложения", "Живое сообщение", "Ирина Викторовна, Маша сегодня отлично отвечала на уроке!",
            "Здравствуйте! Родительское собрание в четверг в 18:00."), history.map { it.text })
        assertEquals(history.map { it.id }.distinct(), history.map { it.id })
        // the live and sent copies were replaced by the archive's (same stanza id, now with the archive id)
        assertTrue(history.all { it.extId != null })
        teacher.disconnect()
    }

    @Test
    fun aReadMarkerClearsTheUnreadCountHereAndOnTheServer() {
        val received = Collections.synchronizedList(mutableListOf<Message>())
        val teacher = server.chatClient(301, received, "rules")
        val dispatcher = dispatcher()
        waitFor("inbox") { dispatcher.lastMessagesLoadingComplete }
        assertEquals(1, dispatcher.unread(TEACHER))
        assertEquals(2, dispatcher.getUnreadChatsCount().blockingFirst())
        val last = dispatcher.history(TEACHER).first()
        dispatcher.markIncomingMessagesAsViewed(TEACHER, last.id, false)
        waitFor("marker") { synchronized(received) { received.any { ChatMarkersElements.DisplayedExtension.from(it)?.id == last.id } } }
        assertEquals(0, dispatcher.unread(TEACHER))
        assertEquals(1, dispatcher.getUnreadChatsCount().blockingFirst())
        // the server's inbox agrees: asked again, it keeps the conversation read
        dispatcher.refreshChats()
        waitFor("inbox again") { dispatcher.lastMessagesLoadingComplete }
        host.settle(1000)
        assertEquals(0, dispatcher.unread(TEACHER))
        assertTrue(dispatcher.history(TEACHER).none { it.isViewed == false })
        teacher.disconnect()
    }

    @Test
    fun theChatReconnectsAfterTheServerDropsTheConnection() {
        val dispatcher = dispatcher()
        waitFor("login") { dispatcher.isAuthenticated }
        val states = Collections.synchronizedList(mutableListOf<Any>())
        dispatcher.connectionStateProvider.connectionStateSubject.subscribe { states += it }
        server.fixture("chat-drop", """{"userId": 101}""")
        waitFor("reconnection") { states.size > 1 && states.last() is Authenticated }
        // messages arrive again over the new connection
        val teacher = server.chatClient(301, Collections.synchronizedList(mutableListOf()), "rules")
        teacher.sendStanza(Message(JidCreate.entityBareFrom("user101@dnevnik.local"), "После обрыва").apply { type = Message.Type.chat })
        waitFor("message after reconnection") { dispatcher.history(TEACHER).any { it.text == "После обрыва" } }
        teacher.disconnect()
    }
}
