package ru.jaltatec.app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S4: a parent with two children switches child, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChildSwitchJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun aParentSwitchesChildAndTheFeedReloadsForTheOther() {
        val host = AppHost().start().login("parent", "parent123")
        host.leaveReward()
        assertTrue(host.texts().contains("Мария"))
        host.chooseChild("Михаил Петров")
        assertTrue(host.texts().contains("Михаил"))
        assertFalse(host.texts().contains("Мария"))
    }
}
