package ru.jaltatec.app

import android.os.Bundle
import android.os.Parcel
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltatec.app.ui.main.general.MainActivity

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

    @Test
    fun thePersonDialogKeepsTheChildrenAndSwitchesAsTheScreenIsRecreated() {
        val host = AppHost().startLoggedIn()
        host.leaveReward()
        // the person dialog is open as the screen turns (its saved state parcelled, the activity recreated with it):
        // it lists the children again, and a tap on one switches to him
        (host.activity as MainActivity).showSelectPersonDialog()
        host.settle()
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.activity, it) }
        Parcel.obtain().run { writeBundle(state); recycle() }
        host.activity.recreate()
        host.settle(2500)
        host.clickText("Михаил Петров")
        host.settle(2000)
        assertTrue(host.texts().contains("Михаил"))
        assertFalse(host.texts().contains("Мария"))
    }
}
