/*
 * Drives push handling end to end against the stub server. Built RemoteMessages go straight into
 * MessagingService, the NotificationManager shadow returns the posted notification by id, and a
 * fresh AppHost started from that notification's saved intent shows which screen it opens. The
 * second test hands the service a new token and reads the stub's push-tokens fixture. Both tests
 * log in first and finish the activity before calling the service.
 */
package ru.jaltatec.app

import android.app.NotificationManager
import android.content.Context
import android.widget.CompoundButton
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltatec.app.core.fcm.MessagingService
import ru.jaltatec.app.ui.main.general.MainActivity

/** B1: a push shows a notification that opens the screen its category names; B2: a new push token reaches the stub. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * One stub server serves every test in the class as a class rule.
     */
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun aPushShowsANotificationThatOpensTheScreenOfItsCategory() {
        val host = AppHost().start().login("parent", "parent123")
        host.activity.finish()
        val service = Robolectric.setupService(MessagingService::class.java)
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for ((category, screen) in listOf(
            "NewAverageStatus" to R.id.gradesTabsFragment,
            "NewChatMessage" to R.id.chatsFragment,
            "Anything" to R.id.feedFragment,
        )) {
            service.onMessageReceived(
                RemoteMessage.Builder("push@fcm").setData(
                    mapOf("category" to category, "title" to "Title $category", "body" to "Body", "key" to "7")
                ).build()
            )
            // The notification id comes from the push's "key" field: key "7" posts under id 7, so
            // each loop pass replaces the previous notification.
            val notification = shadowOf(manager).getNotification(7)
            assertEquals("Title $category", shadowOf(notification).contentTitle)
            // Each pass starts a new host from the intent saved in the notification's
            // PendingIntent, so the destination comes from a fresh start.
            val opened = AppHost().start(shadowOf(notification.contentIntent).savedIntent)
            assertEquals(category, screen, opened.navController.currentDestination?.id)
        }
        // a push's internal daybook link opens the daybook with the link's filter
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf("category" to "Anything",
            "title" to "Домашнее задание", "key" to "8", "internalLink" to "dnvdeeplink://parent/daybook/homework")).build())
        val link = shadowOf(shadowOf(manager).getNotification(8).contentIntent).savedIntent
        // The deep link must resolve to MainActivity through the package manager before the host
        // is started with it.
        assertEquals(MainActivity::class.java.name, host.app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val daybook = AppHost().start(link)
        assertEquals(R.id.weeklyDayBookFragment, daybook.navController.currentDestination?.id)
        assertTrue(daybook.activity.findViewById<CompoundButton>(R.id.filterHomework).isChecked)
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheStub() {
        val host = AppHost().startLoggedIn()
        host.activity.finish()
        Robolectric.setupService(MessagingService::class.java).onNewToken("device-token-b2")
        // Settling gives the token upload time to reach the stub before the fixture is read.
        host.settle(1500)
        // The fixture maps user ids to arrays of tokens; 101 is the seeded parent's id, the same
        // UserID the support mail carries.
        val tokens = org.json.JSONObject(server.fixture("push-tokens")).getJSONArray("101")
        assertTrue(tokens.toString(), (0 until tokens.length()).any { tokens.getString(it) == "device-token-b2" })
    }
}
