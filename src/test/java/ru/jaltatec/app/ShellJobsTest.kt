package ru.jaltatec.app

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's jobs (S1–S3, S6) from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private fun loggedIn(): AppHost {
        val host = AppHost().start().login("parent", "parent123")
        host.leaveReward()
        return host
    }

    @Test
    fun theFiveTabsOpenTheirScreensAndTheNextStartKeepsTheAccount() {
        // more than ten new marks (eight more of История this week)
        repeat(8) { server.fixture("marks", """{"personId": 601, "subjectId": 805, "value": 4}""") }
        val host = loggedIn()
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
            host.settle(500)
            assertEquals(screen, host.navController.currentDestination?.id)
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
                       "image": "${server.baseUrl}static/img/banner.png", "triggerToShow": "FeedScreen"},
            "closeCondition": null, "link": {"type": "Internal", "internalLink": "GradesScreen", "externalLink": null}}}""")
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        assertEquals(R.id.fullScreenBannerFragment, host.navController.currentDestination?.id)
        host.tapText("К оценкам")
        assertEquals(R.id.gradesTabsFragment, host.navController.currentDestination?.id)
        assertTrue(server.fixture("telemetry").contains("grades-spring"))
        // the stub holds the banner as seen: the next start does not show it again
        host.activity.finish()
        val again = AppHost().start().leaveReward()
        assertNotEquals(R.id.fullScreenBannerFragment, again.navController.currentDestination?.id)
    }
}
