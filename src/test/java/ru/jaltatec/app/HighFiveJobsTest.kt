package ru.jaltatec.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragmentDirections

/** High-five jobs (H1–H7) from the app's start against the stub's class 5А (Мария, 601). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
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

    private fun AppHost.go(directions: androidx.navigation.NavDirections) { navController.navigate(directions); settle(3000) }

    private fun AppHost.shows(vararg expected: String) = texts().let { assertTrue(it.toString(), it.containsAll(expected.toList())) }

    /** Scrolls the feed's lists (and the carousels in them) until the text shows. */
    private fun AppHost.reveal(text: String) {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        repeat(3) {
            for (list in lists(activity.window.decorView)) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (text in texts()) return
                list.scrollToPosition(i); settle(100)
            }
        }
        assertTrue("no $text in ${texts()}", text in texts())
    }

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
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveFragment(601, 2000))
        for (name in listOf("Петров Михаил", "Иванов Олег", "Соколова Екатерина")) host.tapText(name)
        host.shows("Выбрано 3 из 3")
        host.tapText("Дай пять")
        assertEquals(listOf(603, 602, 604, 605), given(601, false))
    }

    @Test
    fun h2RenewalHighFiveWithInstruction() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveRenewalFragment(601, 2000))
        host.shows("Как это работает", "Выбери друзей")
        host.tapText("Понятно")
        host.tapText("Петров Михаил", 3000)
        host.shows("Михаил ценит твою поддержку!")
        assertEquals(listOf(602), given(601, true))
        // the renewal rating: Мария has given today's high five, her button waits for tomorrow
        host.tapText("Перейти к рейтингу", 3000)
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("через ") })
    }

    @Test
    fun h3RatingShowsTheClassRanking() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveRatingFragment(601, 2000))
        host.shows("Рейтинг пятёрок класса", "2 друга")
    }

    @Test
    fun h4RenewalRatingByPeriod() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveRatingRenewalFragment(601, 2000))
        // today nobody has a renewal high five; yesterday Андрей gave Мария one
        assertTrue(host.texts().toString(), listOf("1", "5А", "1") !in host.texts().windowed(3))
        host.tapText(LocalDate.now().minusDays(1).toString())
        assertTrue(host.texts().toString(), listOf("1", "5А", "1") in host.texts().windowed(3))
    }

    @Test
    fun h5ReceivedHighFivesAndSharing() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToReceivedHighFiveFragment(601, 2000, false))
        host.shows("Вам дали пять!", "Одноклассники отметили вас", "2 друга", "Поделиться")
        host.tapText("Поделиться", 3000)
        host.assertShared("Мне дали пять 2 друга!")
    }

    @Test
    fun h6AskClassmatesForAHighFive() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveRatingRenewalFragment(601, 2000))
        host.tapText("Рассказать друзьям", 3000)
        assertEquals(R.id.renewalAskHighFiveFragment, host.navController.currentDestination?.id)
        host.shows("Дай мне пять!", "Поддержи меня сегодня")
        host.tapText("Поделиться", 3000)
        host.assertShared("Дай мне пять в Дневнике — поддержи меня сегодня!")
    }

    @Test
    fun h7ShareTheRating() {
        val host = feed()
        host.go(FeedFragmentDirections.actionFeedFragmentToHighFiveRatingFragment(601, 2000))
        host.tapText("Поделиться", 3000)
        assertEquals(R.id.shareHighFiveRatingFragment, host.navController.currentDestination?.id)
        host.shows("1 место", "2 друга", "Поделиться")
        host.tapText("Поделиться", 3000)
        host.assertShared("Мне дали пять 2 друга!")
    }
}
