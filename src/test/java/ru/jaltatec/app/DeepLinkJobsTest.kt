package ru.jaltatec.app

import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltatec.app.ui.main.general.MainActivity

/** B6: the app's deep links open their screens, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // a daybook/homework link with no account: after the login, the daybook on ДЗ with today (on a weekend, Friday) in sight
        val first = AppHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/daybook/homework"))).login("parent", "parent123").leaveReward()
        assertTrue(first.activity.findViewById<CompoundButton>(R.id.filterHomework).isChecked)
        val today = DateTimeFormatter.ofPattern("EEEE, d MMMM").format(LocalDate.now(ZoneOffset.ofHours(3)).let { minOf(it, it.with(DayOfWeek.FRIDAY)) }).replaceFirstChar { it.uppercase() }
        assertTrue(first.texts().toString(), first.texts().any { it.endsWith(today) })
        first.activity.finish()
        for ((link, screen) in listOf(
            "login" to R.id.loginFragment,
            "paywall/CustomPush" to R.id.paymentFragment,
        )) {
            val host = AppHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/$link")))
            assertEquals(link, screen, host.navController.currentDestination?.id)
        }
        // a daybook link from another app opens the shell on the daybook with the link's filter
        val daybook = Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/daybook/marks"))
        assertEquals(MainActivity::class.java.name, AppHost().app.packageManager.resolveActivity(daybook, 0)?.activityInfo?.name)
        val host = AppHost().start(daybook)
        assertEquals(R.id.weeklyDayBookFragment, host.navController.currentDestination?.id)
        assertTrue(host.activity.findViewById<CompoundButton>(R.id.filterMarks).isChecked)
        // the bare daybook link opens the daybook too, its filter left as it is
        val bare = AppHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/daybook")))
        assertEquals(R.id.weeklyDayBookFragment, bare.navController.currentDestination?.id)
        assertTrue(bare.activity.findViewById<CompoundButton>(R.id.filterAllLessons).isChecked)
        // activation and password change (with their data) and the forgotten password's help are opened only from inside:
        // no outside link reaches them
        for (link in listOf("activation", "reset-password", "forget-password"))
            assertNull(link, AppHost().app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/$link")), 0))
    }
}
