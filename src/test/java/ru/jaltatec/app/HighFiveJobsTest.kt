package ru.jaltatec.app

import android.content.Intent
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** High-five jobs (H1–H7) from the app's start against the stub's class 5А (Мария, 601). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HighFiveJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun reset() { server.fixture("reset", "{}") }

    /** The feed of the seeded parent (Мария chosen), the reward screen left. */
    private fun feed(): AppHost {
        val host = AppHost().startLoggedIn()
        return host.leaveReward()
    }

    /** Taps the feed's widget that shows the text. */
    private fun AppHost.widget(text: String) { revealInFeed(text); tapText(text, 3000) }

    /** Gives five to three classmates on the high-five screen (three are to be chosen). */
    private fun AppHost.giveFive(chosen: () -> Unit = {}) {
        for (name in listOf("Петров Михаил", "Иванов Олег", "Соколова Екатерина")) tapText(name)
        chosen()
        tapText("Дай пять", 3000)
    }

    /** The renewal high five's screen from the feed's daily widget, past its instruction, and its back arrow. */
    private fun renewalRating(): AppHost {
        server.fixture("high-five-renewal", """{"on": true}""")
        val host = feed()
        host.widget("Тому, кого хотите поддержать")
        host.tapText("Понятно")
        host.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        host.settle(3000)
        return host
    }

    private fun AppHost.shows(vararg expected: String) = texts().let { assertTrue(it.toString(), it.containsAll(expected.toList())) }

    /** High fives the stub holds from the person. */
    private fun given(from: Int, renewal: Boolean) = JSONObject(server.fixture("social")).getJSONArray("highFives").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }.filter { it.getInt("from") == from && it.getBoolean("renewal") == renewal }.map { it.getInt("to") }
    }

    /** The share the app started (past the notification permission request of the start). */
    private fun AppHost.sharedIntent(): Intent {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: error("nothing shared")
            if (next.action == Intent.ACTION_SEND) return next
        }
    }

    /** The screen went out as an ACTION_SEND with the text and the picture of the screen. */
    private fun AppHost.assertShared(text: String) {
        val share = sharedIntent()
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT))
        val picture = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java) ?: error("no picture in ${share.extras}")
        // the picture of the screen, in the app's pictures folder that the file provider serves
        val file = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), picture.lastPathSegment!!)
        val bitmap = file.readBytes().let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue("$picture", bitmap.width > 0 && bitmap.height > 0)
    }

    @Test
    fun h1ClassicHighFiveToThreeClassmates() {
        val host = feed()
        host.widget("Дайте пять одноклассникам")
        host.giveFive { host.shows("Выбрано 3 из 3") }
        // the screen's title stands clear of the pictures under it (its background aside)
        val title = host.node("Три руки — это уже не пять, а пятнадцать!").boundsInWindow
        assertEquals("$title", emptyList<Any>(), host.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
            it.size.height < host.activity.window.decorView.height && it.boundsInWindow.overlaps(title) }.map { it.boundsInWindow })
        assertEquals(listOf(603, 602, 604, 605), given(601, false))
        // Михаил, the other child, has four classmates to choose from: with three chosen, a fourth is not taken, three fives go
        host.back()
        host.chooseChild("Михаил Петров")
        host.widget("Дайте пять одноклассникам")
        for (name in listOf("Петрова Мария", "Иванов Олег", "Соколова Екатерина", "Смирнов Андрей")) host.tapText(name)
        host.shows("Выбрано 3 из 3")
        host.tapText("Дай пять", 3000)
        assertEquals(listOf(601, 604, 605), given(602, false))
    }

    @Test
    fun h2RenewalHighFiveWithInstruction() {
        // yesterday Олег gave Мария a renewal five, beside the stub's one from Андрей: two that day
        server.fixture("high-fives", """{"from": 604, "to": 601, "daysAgo": 1, "renewal": true}""")
        server.fixture("high-five-renewal", """{"on": true}""")
        val host = feed()
        host.widget("Тому, кого хотите поддержать")
        host.shows("Как это работает", "Выбери друзей")
        host.tapText("Понятно")
        host.tapText("Петров Михаил", 3000)
        host.shows("Михаил ценит твою поддержку!")
        assertEquals(listOf(602), given(601, true))
        // the renewal rating: Мария has given today's high five, her button waits for tomorrow
        host.tapText("Перейти к рейтингу", 3000)
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("через ") })
        // a tap on that button leaves the chosen day in place
        host.tapText("Вчера")
        assertTrue(host.texts().toString(), listOf("1", "5А", "2") in host.texts().windowed(3))
        host.tap(host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("через ") } == true })
        assertTrue(host.texts().toString(), listOf("1", "5А", "2") in host.texts().windowed(3))
    }

    @Test
    fun h3RatingShowsTheClassRanking() {
        val host = feed()
        host.widget("Кто-то лидирует в рейтинге")
        host.shows("Рейтинг пятёрок класса", "2 друга")
    }

    @Test
    fun h4RenewalRatingByPeriod() {
        // three days ago (the school's day) Олег and Екатерина gave Мария theirs
        for (from in listOf(604, 605)) server.fixture("high-fives", """{"from": $from, "to": 601, "daysAgo": 3, "renewal": true}""")
        val host = renewalRating()
        host.shows("Сегодня", "Вчера", "Прошлые дни")
        // today nobody has a renewal high five; yesterday Андрей gave Мария one
        assertTrue(host.texts().toString(), listOf("1", "5А", "1") !in host.texts().windowed(3))
        host.tapText("Вчера")
        assertTrue(host.texts().toString(), listOf("1", "5А", "1") in host.texts().windowed(3))
        // the earlier day goes by its date in words, with that day's places
        host.tapText("Прошлые дни")
        host.shows(LocalDate.now(ZoneOffset.ofHours(3)).minusDays(3).format(DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))))
        assertTrue(host.texts().toString(), listOf("1", "5А", "2") in host.texts().windowed(3))
    }

    @Test
    fun h5ReceivedHighFivesAndSharing() {
        // the feed tells who gave five once Мария has given hers today
        feed().apply { widget("Дайте пять одноклассникам"); giveFive() }
        val host = feed()
        host.widget("Вам дали пять")
        host.shows("Вам дали пять!", "Одноклассники отметили вас", "2 друга", "Поделиться")
        // its white title reads on the screen's ground
        assertTrue(host.contrastOnGround("Вам дали пять!") >= 4.5)
        // and so does its close button (an icon: 3:1)
        assertTrue(host.contrastOnGround(host.tagged("closeButton").first()) >= 3)
        host.tapText("Поделиться", 3000)
        host.assertShared("Мне дали пять 2 друга!")
    }

    @Test
    fun h6AskClassmatesForAHighFive() {
        val host = renewalRating()
        host.tapText("Рассказать друзьям", 3000)
        assertEquals(R.id.renewalAskHighFiveFragment, host.navController.currentDestination?.id)
        host.shows("Дай мне пять!", "Поддержи меня сегодня")
        // the share button shows whole on the phone's screen: at a Material button's height at least, none of it cut off
        val share = host.clickable(host.node("Поделиться"))
        assertTrue("${share.size}", share.size.height >= ButtonDefaults.MinHeight.value * host.app.resources.displayMetrics.density)
        assertEquals(share.size.height.toFloat(), share.boundsInWindow.height)
        host.tapText("Поделиться", 3000)
        host.assertShared("Дай мне пять в Дневнике — поддержи меня сегодня!")
    }

    @Test
    fun h7ShareTheRating() {
        val host = feed()
        host.widget("Кто-то лидирует в рейтинге")
        host.tapText("Поделиться", 3000)
        assertEquals(R.id.shareHighFiveRatingFragment, host.navController.currentDestination?.id)
        host.shows("1 место", "2 друга", "Поделиться")
        host.tapText("Поделиться", 3000)
        host.assertShared("Мне дали пять 2 друга!")
    }
}
