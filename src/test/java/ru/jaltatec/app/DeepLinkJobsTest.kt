package ru.jaltatec.app

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        AppHost().start().login("parent", "parent123").activity.finish()
        for ((link, screen) in listOf(
            "login" to R.id.loginFragment,
            "forget-password" to R.id.forgetPasswordDialogFragment,
            "paywall/CustomPush" to R.id.paymentFragment,
        )) {
            val host = AppHost().start(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/$link")))
            assertEquals(link, screen, host.navController.currentDestination?.id)
        }
        // activation and password change are opened only from inside, with their data: no outside link reaches them
        for (link in listOf("activation", "reset-password"))
            assertNull(link, AppHost().app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("dnvdeeplink://parent/$link")), 0))
    }
}
