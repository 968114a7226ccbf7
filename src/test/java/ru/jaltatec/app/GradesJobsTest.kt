package ru.jaltatec.app

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Grades and rating jobs (issue 21: G1, R1) from the app's start against the stub, in one walk:
 * a second login in the same JVM does not show the login screen (state outlives a test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GradesJobsTest {
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun AppHost.shows(vararg expected: String) =
        texts().let { assertTrue(it.toString(), it.containsAll(expected.toList())) }

    @Test
    fun gradesBySubjectAndTheCommonRatingShowTheStubsMarks() {
        val host = AppHost().start()
        if (host.activity.findViewById<View>(R.id.login) != null) host.login("parent", "parent123")
        host.leaveReward()

        // G1: the grades tab, Мария's current quarter; Математика 5 5 4 5 5 5 averages 29 / 6,
        // with her places in class and parallel
        host.activity.findViewById<View>(R.id.grades_navigation_graph).performClick()
        host.settle(2500)
        assertEquals(R.id.gradesTabsFragment, host.navController.currentDestination?.id)
        host.shows("2 четверть", "Математика", "4.83", "Средний балл", "место в классе", "место в параллели")

        // R1: the common rating's personal tab: her class place, average 4.73 over all her marks,
        // best subject Математика (4.83, up 0.17 on the week before)
        host.navController.navigate(MainNavigationGraphDirections.actionGlobalRatingCommon())
        host.settle(2500)
        assertEquals(R.id.ratingTabsFragment, host.navController.currentDestination?.id)
        host.shows("Личный", "Место в классе", "4.73", "Лучшие предметы", "Математика", "4.83")
    }
}
