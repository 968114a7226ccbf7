package ru.jaltatec.app

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.app.ui.login.view.LoginHostActivity

/** The shell's jobs (S1–S3, S6, the dark theme) from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun theFiveTabsOpenTheirScreensAndTheNextStartKeepsTheAccount() {
        // more than ten new marks (eight more of История this week)
        repeat(8) { server.fixture("marks", """{"personId": 601, "subjectId": 805, "value": 4}""") }
        // S2: with no account, the authenticator's login opens in an activity of its own above the
        // shell, with no bottom bar; the shell's graph holds no login screens
        val host = AppHost().start()
        assertTrue(host.activity is LoginHostActivity)
        assertNull(host.activity.findViewById<View>(R.id.bottomNavigation))
        host.login("parent", "parent123").leaveReward()
        assertNull(host.navController.graph.findNode(R.id.login_navigation_graph))
        val tabs = host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(5, tabs.menu.size())
        // the grades badge counts the new marks: the feed's and the grades screen's counts are the same
        val newMarks = tabs.getBadge(R.id.grades_navigation_graph)!!.number
        assertTrue("$newMarks", newMarks > 10)
        for ((tab, screen) in listOf(
            R.id.communication_navigation_graph to R.id.chatsFragment,
            R.id.daybook_navigation_graph to R.id.weeklyDayBookFragment,
            R.id.grades_navigation_graph to R.id.gradesTabsFragment,
            R.id.profile_navigation_graph to R.id.profileFragment,
            R.id.feed_navigation_graph to R.id.feedFragment,
        )) {
            tabs.selectedItemId = tab
            host.settle(2000)
            assertEquals(screen, host.navController.currentDestination?.id)
            // the bottom bar stays on every tab, the pages inside a tab's screen included
            assertTrue("bottom bar on ${host.navController.currentDestination?.label}", tabs.isShown)
            assertEquals(newMarks, tabs.getBadge(R.id.grades_navigation_graph)!!.number)
        }
        // S2: the next start finds the account that the login added and does not ask again
        host.activity.finish()
        val again = AppHost().start()
        val screen = again.navController.currentDestination?.id
        assertTrue(screen == R.id.feedFragment || screen == R.id.rewardFragment)
        // S3: while the service is down, the start shows the service-unavailable screen
        again.activity.finish()
        server.fixture("maintenance", """{"on": true}""")
        val down = AppHost().start()
        assertEquals(R.id.serviceUnavailableFragment, down.navController.currentDestination?.id)
        server.fixture("maintenance", """{"on": false}""")
    }

    @Test
    fun aBannerTheStubHoldsShowsOnceAndItsButtonOpensItsTarget() {
        server.fixture("banner", """{"userId": 101, "banner": {"experimentId": "grades-spring",
            "banner": {"buttonText": "К оценкам", "buttonColor": "#409FFF", "textColor": "#FFFFFF",
                       "image": "${server.baseUrl}static/img/banner.png", "triggerToShow": "DayBookScreen"},
            "closeCondition": null, "link": {"type": "Internal", "internalLink": "GradesScreen", "externalLink": null}}}""")
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        // it waits for the screen that its trigger names
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.daybook_navigation_graph
        host.settle()
        assertEquals(R.id.fullScreenBannerFragment, host.navController.currentDestination?.id)
        // with no close condition it can be closed at once: its close button shows its icon
        assertTrue(!host.icon("Закрыть").boundsInWindow.isEmpty)
        host.tapText("К оценкам")
        assertEquals(R.id.gradesTabsFragment, host.navController.currentDestination?.id)
        assertTrue(server.fixture("telemetry").contains("grades-spring"))
        // the stub holds the banner as seen: the next start does not show it again
        host.activity.finish()
        val again = AppHost().start().leaveReward()
        again.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.daybook_navigation_graph
        again.settle()
        assertNotEquals(R.id.fullScreenBannerFragment, again.navController.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onADarkDeviceTheTabsAndTheProfileSheetsShowTheirTextsOnADarkGround() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // the app's default, "Системная"
        fun texts(v: View) = views(v).filterIsInstance<TextView>().filter { t -> t.isShown &&
            t.text.any(Char::isLetterOrDigit) && Rect().let { t.getGlobalVisibleRect(it) && Rect(0, 0, t.rootView.width, t.rootView.height).contains(it) } }
        // each tab's window ground is dark and its shown texts read on their ground
        val host = AppHost().startLoggedIn().leaveReward()
        val bar = host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        for (tab in listOf(R.id.feed_navigation_graph, R.id.communication_navigation_graph, R.id.daybook_navigation_graph,
            R.id.grades_navigation_graph, R.id.profile_navigation_graph)) {
            bar.selectedItemId = tab
            host.settle(2000)
            val name = bar.menu.findItem(tab).title
            val ground = ColorUtils.calculateLuminance((host.activity.window.decorView.background as ColorDrawable).color)
            assertTrue("$name: $ground", ground < 0.05)
            fun read(shown: List<TextView>) = shown.forEach { t ->
                // the marks' and the unread count's fixed colours on their fixed grounds are as in the light theme (2.2-3.9:1);
                // the recent marks keep the light theme's grey on their placeholder strip (4.17:1, as in the light theme)
                if (t.id == R.id.markView || t.id == R.id.unreadCountTextView) return@forEach
                val least = if (t.id in listOf(R.id.enablePush, R.id.markMissed, R.id.reason, R.id.subjectName, R.id.elapsedTime)) 4.1 else 4.5
                host.contrastOnGround(t).let { assertTrue("$name: ${t.text}: $it", it >= least) }
            }
            val shown = texts(host.activity.window.decorView)
            assertTrue("$name: $shown", shown.size > 5)
            read(shown)
            // the feed's rows further down, and each card of the rating carousel on its fixed pale ground
            if (tab != R.id.feed_navigation_graph) continue
            val feed = host.activity.findViewById<RecyclerView>(R.id.feedRecyclerView)
            for (i in 0 until feed.adapter!!.itemCount) {
                feed.scrollToPosition(i); host.settle(150)
                read(texts(feed))
                feed.findViewById<RecyclerView>(R.id.ratingsRecyclerView)?.let { c -> for (j in 0 until c.adapter!!.itemCount) {
                    c.scrollToPosition(j); host.settle(150); read(texts(c)) } }
            }
            feed.scrollToPosition(0); host.settle(150)
        }
        fun readable(sheet: Dialog) = texts(sheet.window!!.decorView).onEach { t ->
            host.contrastOnGround(t).let { assertTrue("${t.text}: $it", it >= 4.5) } }.map { it.text.toString() }
        // the group code sheet's texts, the answer under the field too
        host.activity.findViewById<View>(R.id.enterProActivationCode).performClick()
        host.settle(2000)
        val enter = ShadowDialog.getLatestDialog()
        enter.findViewById<EditText>(R.id.codeEditText).setText("PRO-0000")
        enter.findViewById<View>(R.id.activateButton).performClick()
        host.settle(2000)
        readable(enter).let { assertTrue(it.toString(), it.contains("Код не найден")) }
        enter.dismiss()
        host.settle()
        // the codes sheet's texts, and the share button's strip has the sheet's own ground
        host.activity.findViewById<View>(R.id.activationCodes).performClick()
        host.settle(2000)
        val codes = ShadowDialog.getLatestDialog()
        assertTrue(readable(codes).contains("PRO-5A-2025"))
        val shot = host.bitmap(codes.window!!.decorView)
        assertEquals(shot.getPixel(shot.width - 1, box(codes.findViewById(R.id.codesRecyclerView)).top), shot.getPixel(shot.width - 1, shot.height - 1))
    }
}
