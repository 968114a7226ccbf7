package ru.jaltatec.app

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltatec.app.ui.login.view.LoginHostActivity

/** The shell's jobs (S1–S3, S6) from the app's start against the stub server. */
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
}
