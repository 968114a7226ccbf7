/*
 * Runs the app from a logged-in start against a stub server shared by the whole class, and checks
 * work that happens off the screen: an avatar picked, cropped and uploaded, a purchase check, a
 * reported avatar upload, and analytics events. Robolectric does not run started services, so each
 * test takes the intent the app started, builds that service itself and lets the host settle so
 * results reach the views. Colour checks draw a view into a bitmap and read its middle pixel. The
 * two shadow classes turn analytics calls into appends to the file-level event list.
 */
package ru.jaltatec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.canhub.cropper.CropImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.core.payments.PaymentStateCheckerService
import ru.jaltatec.app.ui.main.general.MainActivity

/** The app's background jobs (S5 avatar, B3 uploads, B4 purchase check, B5 analytics) from its start against the stub. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundJobsTest {
    /**
     * One stub server serves all tests in the class, so fixtures set by one test stay in place for
     * the tests that follow.
     */
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    /**
     * Every test starts here, logged in and with the reward screen left.
     */
    private fun loggedIn(): AppHost {
        val host = AppHost().startLoggedIn()
        return host.leaveReward()
    }

    /** The intent of the app's last start of a service of this class (Robolectric runs no started service). */
    private fun startedService(host: AppHost, type: Class<*>): Intent =
        generateSequence { shadowOf(host.app).nextStartedService }.last { it.component?.className == type.name }

    /** A small image of one colour, as a picked and cropped photo. */
    private fun image(host: AppHost, color: Int): Uri {
        // The name is fixed, so each call overwrites the same cache file.
        val file = File(host.app.cacheDir, "avatar.png")
        // A 16×16 bitmap filled with one colour, so any pixel the view shows after scaling still
        // has that colour.
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Needs a laid-out view with non-zero size, or createBitmap throws; for a 100×60 view it reads
     * pixel (50, 30).
     */
    private fun centre(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    fun aParentPicksCropsAndUploadsAChildsAvatarAndTheFeedShowsIt() {
        val host = loggedIn()
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        (host.activity as MainActivity).showSelectPersonDialog()
        host.settle()
        // Мария's row, the first one, has a user and so an avatar button
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.changeAvaButton).performClick()
        host.settle()
        // The avatar button started the cropper for a result; its intent is needed to send the
        // result back.
        val crop = shadowOf(host.activity).nextStartedActivityForResult
        val green = Color.rgb(20, 200, 40)
        val picked = image(host, green)
        // The picked file is given as both the original and the cropped URI, with sample size 1,
        // as a finished crop.
        val result = CropImage.ActivityResult(picked, picked, null, floatArrayOf(), null, 0, null, 1)
        shadowOf(host.activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        // startedService drains Robolectric's queue of started services and throws if no
        // UploadIntentService intent is in it.
        Robolectric.buildService(UploadIntentService::class.java, startedService(host, UploadIntentService::class.java)).create().startCommand(0, 1)
        // Gives the upload and the feed reload time to finish before the dialog is closed.
        host.settle(4000)
        // The safe call allows for no dialog being open.
        ShadowDialog.getLatestDialog()?.dismiss()
        host.settle(2000)
        assertEquals(green, centre(host.activity.findViewById<ImageView>(R.id.currentAvatarImageView)))
    }

    @Test
    fun thePurchaseCheckThatTheStartRunsFindsNoPurchase() {
        val host = loggedIn()
        val started = startedService(host, PaymentStateCheckerService::class.java)
        // get() returns the created service instance, so its repositories can be read after it
        // runs.
        val service = Robolectric.buildService(PaymentStateCheckerService::class.java, started).create().startCommand(0, 1).get()
        host.settle(2000)
        // The check has finished on its own: the service stopped itself rather than being stopped
        // by the test.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(service.settingsRepository.getStorePaymentState())
        assertFalse(service.subscriptionStateProvider.paymentState)
    }

    @Test
    fun theUploadServiceReportsTheUploadedAvatarAndTheOpenProfileShowsTheUsersOwn() {
        val host = loggedIn()
        host.activity.findViewById<View>(R.id.profile_navigation_graph).performClick()
        host.settle(2000)
        val picked = image(host, Color.BLUE)
        UploadIntentService.uploadAvatar(host.app, picked, 101L)
        val service = Robolectric.buildService(UploadIntentService::class.java, startedService(host, UploadIntentService::class.java)).create()
        // The test observer subscribes before startCommand, so the report emitted during the
        // upload is recorded.
        val reported = service.get().avatarChangeProvider.avatarSubject.test()
        service.startCommand(0, 1)
        host.settle(4000)
        // single() fails if the upload reported nothing or more than once.
        val avatar = reported.values().single()
        assertEquals(101L, avatar.userId)
        // the stub serves the uploaded picture at the address the service reports
        assertArrayEquals(File(picked.path!!).readBytes(), URL(avatar.url).readBytes())
        // 101 is the user's own: the profile, open all the while, shows the new avatar
        assertEquals(Color.BLUE, centre(host.activity.findViewById<ImageView>(R.id.userAvatar)))
        // an upload that the stub refuses (another family's user) reports nothing
        UploadIntentService.uploadAvatar(host.app, picked, 301L)
        // A new start id, because the first service instance handled id 1.
        Robolectric.buildService(UploadIntentService::class.java, startedService(host, UploadIntentService::class.java)).create().startCommand(0, 2)
        host.settle(2000)
        // Still one value, so the refused upload added no report.
        assertEquals(1, reported.values().size)
    }

    /** Records what reaches Firebase Analytics instead of sending it. */
    @Implements(FirebaseAnalytics::class)
    class FirebaseSink {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Each entry is written as "firebase <event> <screen>", using "screen" or else
            // "screenName", and "null" when neither is present.
            events += "firebase $name ${params?.getString("screen") ?: params?.getString("screenName")}"
        }
    }

    /** Records what reaches AppMetrica instead of sending it. */
    @Implements(YandexMetrica::class)
    class AppMetricaSink {
        companion object {
            @JvmStatic
            @Implementation
            fun reportEvent(name: String, attributes: Map<String, Any>) {
                // Uses the same format as the Firebase sink, so one expected list can match events
                // from both libraries.
                events += "appmetrica $name ${attributes["screen"] ?: attributes["screenName"]}"
            }
        }
    }

    @Test
    @Config(shadows = [FirebaseSink::class, AppMetricaSink::class])
    fun theScreensEventsReachFirebaseAndAppMetricaAsTheContextLists() {
        // The context for user 101 lists only LessonsListMarks as a measured screen and
        // SelectContext as a measured control.
        server.fixture("metrics", """{"userId": 101, "screens": ["LessonsListMarks"], "controls": ["SelectContext"]}""")
        val host = loggedIn()
        // Clearing after login drops events from the start and from earlier tests, so only this
        // scenario's events are checked.
        events.clear()
        (host.activity as MainActivity).showSelectPersonDialog()
        host.settle()
        ShadowDialog.getLatestDialog().dismiss()
        host.activity.findViewById<View>(R.id.grades_navigation_graph).performClick()
        host.settle(2000)
        assertTrue(events.toString(), events.containsAll(listOf(
            "appmetrica actionNew Feed", "firebase actionNew Feed",
            "firebase screenNew LessonsListMarks", "appmetrica screenNew LessonsListMarks",
        )))
        // the feed screen is not in the context's list: it is not measured
        assertFalse(events.toString(), events.any { it.contains("screenNew Feed") })
    }
}

/**
 * A single list at file level, shared by both shadows and never cleared between tests except by
 * that test.
 */
private val events = mutableListOf<String>()
