package ru.jaltatec.app

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.message_correct.element.MessageCorrectExtension
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.chat.main.v2.ChatDispatcher

/** Communication jobs (C1–C6) from the app's start against the stub and its chat server. */
@RunWith(RobolectricTestRunner::class)
class CommunicationJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
        const val TEACHER = "Васильева Анна Сергеевна"
        const val CLASS_ROOM = "5А — родители и учитель"
    }

    /** Each test starts from the seeded chats (earlier tests send, read and leave). */
    @Before
    fun seeded() {
        server.fixture("reset", "{}")
    }

    /** The app as it starts, logged in as the parent (the app keeps the account of an earlier test). */
    private fun start(): AppHost {
        staleChatDisconnected()
        val host = AppHost().startLoggedIn()
        return host.leaveReward()
    }

    /** The chat of an earlier test's app goes, as with its process (it would read what this test is sent). */
    private fun staleChatDisconnected() {
        (GlobalDependencyHolder::class.java.getDeclaredField("chatDispatcher").apply { isAccessible = true }
            .get(GlobalDependencyHolder) as ChatDispatcher?)?.disconnect()
    }

    private fun AppHost.tab(id: Int): AppHost {
        activity.findViewById<View>(id).performClick()
        settle(4000)
        return this
    }

    /** Waits (running the looper) until the condition holds. */
    private fun AppHost.waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) error("no $what in ${texts()}")
            settle(200)
        }
    }

    /** The texts of the whole chats list, scrolled through. */
    private fun AppHost.listTexts(): Set<String> {
        val list = activity.findViewById<RecyclerView>(R.id.chatsRecyclerView)
        val seen = linkedSetOf<String>()
        for (i in 0 until list.adapter!!.itemCount) { list.scrollToPosition(i); settle(100); seen += texts() }
        return seen
    }

    private fun AppHost.openChat(name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.chatsRecyclerView)
        var i = 0
        while (name !in texts()) { list.scrollToPosition(i++); settle(100) }
        clickText(name)
        settle(3000)
    }

    private fun AppHost.send(text: String) {
        activity.findViewById<EditText>(R.id.messageEditText).setText(text)
        val button = activity.findViewById<View>(R.id.sendButton)
        assertTrue(button.isEnabled)
        button.performClick()
        settle(1000)
    }

    /** Long-clicks the message that shows the text and picks the menu's action, if one is given. */
    private fun AppHost.messageMenu(text: String, action: String? = null) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(activity.window.decorView) ?: error("no message $text")
        while (!v.isLongClickable) v = v.parent as View
        v.performLongClick()
        settle()
        if (action == null) return
        clickText(action)
        settle(1000)
    }

    /** Picks a text file through the attach button, so it waits as an attachment above the input. */
    private fun AppHost.attachNote() {
        val file = Uri.parse("content://ru.jaltatec.test/files/note.txt")
        shadowOf(app.contentResolver).registerInputStream(file, "домашнее задание".byteInputStream())
        activity.findViewById<View>(R.id.attachButton).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        waitFor("attachment") { activity.findViewById<View>(R.id.attachmentsContainer).isShown }
    }

    /** The list shows its first row, if only in part: no row stands above the top out of sight. */
    private fun RecyclerView.atTop() = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0

    /** The on-screen tops of the shown text views that the test picks. */
    private fun AppHost.tops(pick: (TextView) -> Boolean): List<Int> {
        val out = mutableListOf<Int>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && pick(v)) out += IntArray(2).also(v::getLocationInWindow)[1]
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Those of the texts that the screen shows, top to bottom as they stand on it. */
    private fun AppHost.downwards(texts: List<String>): List<String> =
        texts.mapNotNull { text -> tops { it.text.toString() == text }.minOrNull()?.let { text to it } }.sortedBy { it.second }.map { it.first }

    private fun personal(to: String, text: String) =
        Message(JidCreate.entityBareFrom("$to@dnevnik.local"), text).apply { type = Message.Type.chat }

    /** The bodies that arrived, trimmed (a message of attachments alone starts with a line break). */
    private fun List<Message>.bodies() = synchronized(this) { mapNotNull { it.body?.trim() } }

    @Test
    fun chatListShowsChatsAndContactsWithLastMessagesAndUnreadCounts() {
        staleChatDisconnected()
        Thread.sleep(500)
        val teacher = server.chatClient(301, mutableListOf())
        teacher.sendStanza(Message(JidCreate.entityBareFrom("class2000@muclight.dnevnik.local"), "Собрание переносится на пятницу")
            .apply { type = Message.Type.groupchat })
        // the neighbour, a close contact with no chat yet, writes first at the same moment
        val neighbour = server.chatClient(102, mutableListOf())
        neighbour.sendStanza(personal("user101", "Добрый вечер! Это папа Вани Смирнова."))
        val host = start()
        // S1: before the chats open, the Общение badge counts the unread chats: the teacher's, Маша's, the room's, the neighbour's
        val tabs = host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        host.waitFor("chats badge") { tabs.getBadge(R.id.communication_navigation_graph)?.let { it.isVisible && it.number == 4 } == true }
        host.tab(R.id.communication_navigation_graph)
        // the list opens at its top, with the unread chats
        val list = host.activity.findViewById<RecyclerView>(R.id.chatsRecyclerView)
        assertTrue(host.texts().toString(), list.atTop() && "Анна Васильева: Собрание переносится на пятницу" in host.texts())
        val texts = host.listTexts()
        // C1: roster chats (personal and the joined room) with the inbox's last messages and unread counts
        assertTrue(texts.toString(), texts.containsAll(listOf("Петрова Мария", "Мама, я после уроков в библиотеке",
            TEACHER, "Ирина Викторовна, Маша сегодня отлично отвечала на уроке!", "1", CLASS_ROOM,
            "Анна Васильева: Собрание переносится на пятницу")))
        // the neighbour's first message makes his row a chat's: his message, counted above
        assertTrue(texts.toString(), texts.containsAll(listOf("Смирнов Сергей Андреевич", "Добрый вечер! Это папа Вани Смирнова.")))
        // then the close contacts that have no chat yet: the pupils' room
        assertTrue(texts.toString(), "5А — ученики" in texts)
        // a chat that gets a new message moves up to the top, and the list stays at its top with it
        list.scrollToPosition(0)
        host.settle(500)
        teacher.sendStanza(personal("user101", "Завтра экскурсия, не опаздывайте."))
        host.waitFor("moved chat") { "Завтра экскурсия, не опаздывайте." in host.texts() }
        assertTrue(list.atTop())
        teacher.disconnect()
        neighbour.disconnect()
    }

    @Test
    @Config(qualifiers = "+w400dp-h1400dp")
    fun personalChatSendsEditsDeletesStashesAttachesAndReceives() {
        val received = Collections.synchronizedList(mutableListOf<Message>())
        val teacher = server.chatClient(301, received)
        val host = start().tab(R.id.communication_navigation_graph)
        // two more unread messages of today, one after the other
        for (text in listOf("Завтра контрольная по математике.", "Напомните Маше взять линейку.")) {
            teacher.sendStanza(personal("user101", text))
            host.waitFor("unread message") { text in host.texts() }
        }
        // the new-messages divider (shown until the chat marks its messages read) stands between the read
        // messages and the unread ones
        val order = listOf("Здравствуйте! Родительское собрание в четверг в 18:00.", "Новые сообщения",
            "Завтра контрольная по математике.", "Напомните Маше взять линейку.")
        val seen = mutableListOf<List<String>>()
        val layouts = ViewTreeObserver.OnGlobalLayoutListener { host.downwards(order).let { if ("Новые сообщения" in it) seen += it } }
        host.activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layouts)
        host.openChat(TEACHER)
        assertEquals(R.id.chatDetailsFragment, host.navController.currentDestination?.id)
        // the older message comes only from the archive (MAM); the inbox gave the last one
        host.waitFor("history") { "Здравствуйте! Родительское собрание в четверг в 18:00." in host.texts() }
        host.activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layouts)
        assertTrue(seen.toString(), seen.any { order[2] in it } && seen.all { it == order.filter(it::contains) })
        // a day's messages run oldest to newest downwards, under the day's divider
        val today = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()).format(LocalDate.now())
        assertEquals(listOf(order[0], today, order[2], order[3]), host.downwards(listOf(order[3], today, order[2], order[0])))
        // an empty message is not sent; a message is, and comes back after reopening the chat
        host.send("   ")
        host.send("Спасибо!")
        host.waitFor("sent message") { received.bodies().isNotEmpty() }
        assertEquals(listOf("Спасибо!"), received.bodies())
        // the text goes out as typed, with no line break after it
        assertEquals(listOf("Спасибо!"), synchronized(received) { received.mapNotNull { it.body } })
        host.back()
        host.openChat(TEACHER)
        host.waitFor("own message") { "Спасибо!" in host.texts() }
        // one's own message stands to the end on its bubble, the teacher's to the start on a bubble of another colour
        val rows = host.activity.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map(list::getChildAt) }
        fun row(text: String) = rows.first { r -> ArrayList<View>().also { r.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        val (own, theirs) = row("Спасибо!") to row(order[0])
        assertTrue(own.left > theirs.left && own.right > theirs.right)
        assertTrue((own.background as GradientDrawable).color!!.defaultColor != (theirs.background as GradientDrawable).color!!.defaultColor)
        // edit and delete go out as corrections of the first message
        host.messageMenu("Спасибо!", "Изменить")
        host.send("Спасибо большое!")
        host.waitFor("edited message") { "Спасибо большое!" in host.texts() }
        host.messageMenu("Спасибо большое!", "Удалить")
        host.waitFor("deletion") { "Спасибо большое!" !in host.texts() }
        val original = synchronized(received) { received.first { it.body?.trim() == "Спасибо!" }.stanzaId }
        val corrections = synchronized(received) { received.mapNotNull { m -> MessageCorrectExtension.from(m)?.let { m.body.trim() to it.idInitialMessage } } }
        assertEquals(listOf("Спасибо большое!" to original, "#message_deleted#" to original), corrections)
        // stash hides the teacher's message
        host.messageMenu("Ирина Викторовна, Маша сегодня отлично отвечала на уроке!", "Скрыть")
        host.waitFor("stashed mark") { "Сообщение скрыто" in host.texts() }
        // an attachment is uploaded through the attachments API and sent as its link
        host.attachNote()
        assertTrue(host.texts().toString(), "note.txt" in host.texts())
        host.send("")
        host.waitFor("attachment message") { received.bodies().any { "/static/files/" in it && "note.txt" in it } }
        host.waitFor("file name in its row") { "note.txt" in host.texts() }
        // the teacher's new message shows at once and is marked displayed back to her
        val answer = personal("user101", "Пожалуйста!")
        teacher.sendStanza(answer)
        host.waitFor("incoming message") { "Пожалуйста!" in host.texts() }
        host.waitFor("read marker") {
            synchronized(received) { received.any { ChatMarkersElements.DisplayedExtension.from(it)?.id == answer.stanzaId } }
        }
        teacher.disconnect()
    }

    @Test
    @Config(qualifiers = "+w400dp-h1400dp")
    fun messageAndAttachmentSheetsStayOpenAsTheScreenIsRecreatedAndClose() {
        val host = start().tab(R.id.communication_navigation_graph)
        host.openChat(TEACHER)
        val mine = "Ирина Викторовна, Маша сегодня отлично отвечала на уроке!"
        host.waitFor("message") { mine in host.texts() }
        fun recreatedSheetCloses() {
            host.activity.recreate()
            host.settle(3000)
            assertTrue(host.texts().toString(), "Отмена" in host.texts())
            host.clickText("Отмена")
            assertTrue(host.texts().toString(), "Отмена" !in host.texts())
        }
        // a message's sheet is open as the screen turns (the activity is recreated with it); it comes back and closes
        host.messageMenu(mine)
        recreatedSheetCloses()
        // so does the sheet of a picked attachment (a long press on it)
        host.attachNote()
        host.activity.findViewById<android.view.ViewGroup>(R.id.attachmentsContainer).getChildAt(0).performLongClick()
        host.settle()
        recreatedSheetCloses()
    }

    @Test
    @Config(qualifiers = "+w400dp-h1400dp")
    fun groupChatShowsMembersAndIsLeftAndJoinedAgain() {
        val received = Collections.synchronizedList(mutableListOf<Message>())
        val teacher = server.chatClient(301, received)
        val room = MultiUserChatLightManager.getInstanceFor(teacher).getMultiUserChatLight(JidCreate.entityBareFrom("class2000@muclight.dnevnik.local"))
        val host = start().tab(R.id.communication_navigation_graph)
        host.openChat(CLASS_ROOM)
        host.waitFor("room history") { "Добрый день! Напоминаю про экскурсию в пятницу." in host.texts() }
        // C2 in a group: the message goes to the room's members and comes back from the room
        host.send("Спасибо, будем!")
        host.waitFor("group message") { "Спасибо, будем!" in host.texts() && "Спасибо, будем!" in received.bodies() }
        // the teacher's answer comes below it, with her name between them
        room.sendMessage("Ждём всех у школы в 9:00.")
        host.waitFor("answer") { "Ждём всех у школы в 9:00." in host.texts() }
        val mine = host.tops { it.text.toString() == "Спасибо, будем!" }.single()
        val answer = host.tops { it.text.toString() == "Ждём всех у школы в 9:00." }.single()
        assertTrue("$mine $answer", mine < answer && host.tops { it.id == R.id.authorName }.any { it in mine..answer })
        // replies that come in while the list shows its newest row show, also once they fill the list
        val history = host.activity.findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 1..12) { room.sendMessage("Сбор в 8:30 у главного входа ($i)"); host.settle(300) }
        host.waitFor("replies") { "Сбор в 8:30 у главного входа (12)" in host.texts() }
        assertTrue(history.canScrollVertically(-1) && !history.canScrollVertically(1))
        // C3: the members screen lists the room's members; leaving goes through REST and back to the list
        host.activity.findViewById<View>(R.id.toolbarContent).performClick()
        host.settle(2000)
        assertEquals(R.id.members, host.navController.currentDestination?.id)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf(TEACHER, "Петрова Ирина Викторовна (вы)")))
        host.activity.findViewById<View>(R.id.leaveButton).performClick()
        host.settle()
        host.clickText("Покинуть чат")
        host.settle(2000)
        assertEquals(R.id.chatsFragment, host.navController.currentDestination?.id)
        assertEquals(setOf("user301@dnevnik.local"), room.fullInfo.occupants.keys.map { it.toString() }.toSet())
        // the room is a contact now: opening it offers to join, and joining makes the parent a member again
        host.openChat(CLASS_ROOM)
        host.clickText("Присоединиться")
        host.settle(3000)
        assertTrue(room.fullInfo.occupants.keys.map { it.toString() }.contains("user101@dnevnik.local"))
        teacher.disconnect()
    }

    @Test
    fun askTheTeacherFromTheDaybookOpensTheClassChat() {
        val host = start().tab(R.id.daybook_navigation_graph)
        host.clickText("Спросить учителя в чате класса")
        host.settle(3000)
        // C5: the chat with the teacher that the entry point names (the class room the teacher leads)
        assertEquals(R.id.chatDetailsFragment, host.navController.currentDestination?.id)
        assertEquals(CLASS_ROOM, host.activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // a pupil asking is offered the pupils' room of the class, where the teacher is too (she logs in
        // after the parent logs out, in the same process: the chat is hers, S1's badge counts her unread room)
        host.back()
        host.tab(R.id.profile_navigation_graph)
        host.activity.findViewById<View>(R.id.logout).performClick(); host.settle()
        host.clickText("Выйти"); host.settle(3000)
        val pupil = host.login("masha", "masha123").leaveReward()
        val tabs = pupil.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        pupil.waitFor("her chats badge") { tabs.getBadge(R.id.communication_navigation_graph)?.let { it.isVisible && it.number == 1 } == true }
        pupil.tab(R.id.daybook_navigation_graph)
        pupil.clickText("Спросить учителя в чате класса")
        pupil.settle(3000)
        assertEquals("5А — ученики", pupil.activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // C1 for the pupil: the chats list opens at its top and stays there as a new chat comes in above
        pupil.back()
        pupil.tab(R.id.communication_navigation_graph)
        val list = pupil.activity.findViewById<RecyclerView>(R.id.chatsRecyclerView)
        assertTrue(pupil.texts().toString(), list.atTop() && "5А — ученики" in pupil.texts())
        val teacher = server.chatClient(301, mutableListOf())
        teacher.sendStanza(personal("user101", "Ирина Викторовна, спасибо за помощь."))
        teacher.sendStanza(personal("user201", "Маша, зайди после уроков в кабинет."))
        pupil.waitFor("new chat") { "Маша, зайди после уроков в кабинет." in pupil.texts() }
        assertTrue(list.atTop())
        teacher.disconnect()
        // her list holds her mother's chat, not her mother's list; none of the parent's messages shows in the
        // teacher's chat, nor in a new start
        val texts = pupil.listTexts()
        assertTrue(texts.toString(), "Петрова Ирина Викторовна" in texts && "Петрова Мария" !in texts)
        val parents = listOf("Здравствуйте! Родительское собрание в четверг в 18:00.",
            "Ирина Викторовна, Маша сегодня отлично отвечала на уроке!", "Ирина Викторовна, спасибо за помощь.")
        pupil.openChat(TEACHER)
        pupil.waitFor("her chat") { "Маша, зайди после уроков в кабинет." in pupil.texts() }
        assertTrue(pupil.texts().toString(), pupil.texts().none { it in parents })
        pupil.activity.finish()
        staleChatDisconnected()
        val again = AppHost().start().leaveReward().tab(R.id.communication_navigation_graph)
        again.openChat(TEACHER)
        again.waitFor("her chat") { "Маша, зайди после уроков в кабинет." in again.texts() }
        assertTrue(again.texts().toString(), again.texts().none { it in parents })
    }

    @Test
    fun sferumChatUrlInTheContextShowsTheWebMessenger() {
        server.fixture("sferum", """{"userId": 101, "on": true}""")
        try {
            val host = start().tab(R.id.communication_navigation_graph)
            // C4: the tab starts with the Sferum messenger page instead of the native chats list
            assertEquals(R.id.sferumChatFragment, host.navController.currentDestination?.id)
            fun find(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val web = find(host.activity.window.decorView) ?: error("no web view")
            assertEquals(server.baseUrl + "web/sferum", shadowOf(web).lastLoadedUrl)
            // the daybook's ask-teacher opens the class chat in Sferum
            host.tab(R.id.daybook_navigation_graph).clickText("Спросить учителя в чате класса")
            host.settle(3000)
            assertEquals(R.id.sferumChatFragment, host.navController.currentDestination?.id)
            assertEquals(server.baseUrl + "web/sferum?chat=class2000@muclight.dnevnik.local", shadowOf(web).lastLoadedUrl)
            // Back from it returns to Главная, as from the tab
            host.back()
            assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        } finally {
            server.fixture("sferum", """{"userId": 101, "on": false}""")
        }
    }
}
