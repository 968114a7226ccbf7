/*
 * Turns Firebase data messages into local notifications and forwards refreshed device tokens to
 * the backend. onCreate must run first: it injects the repositories and loads the stored account,
 * and both callbacks read them. For each message, onMessageReceived ensures the channel exists on
 * Android O and later, then picks the tap target: an internal link, else an external link, else a
 * navigation destination mapped from the category. It then reports receipt to the server, builds
 * the notification, optionally downloads a large icon and posts it. Any exception in that path is
 * printed and the notification is dropped.
 */
package ru.jaltatec.app.core.fcm

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.fcm.repository.PushNotificationRepository
import ru.jaltatec.core.networking.push.PushNotificationRequest
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository

class MessagingService : FirebaseMessagingService() {

    /**
     * Constant names are compared with the incoming category string, so renaming a constant
     * changes which payloads match.
     */
    enum class PushType {
        SchoolNotification,
        NewMark,
        NewAverageStatus,
        NewChatMessage,
        TestPush,
        ZoneChange,
        TrackerProblemPush
    }

    @Inject
    lateinit var loginRepository: LoginRepository
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    /**
     * Loaded once in onCreate; a null value blocks token upload.
     */
    var account: Account? = null

    override fun onCreate() {
        super.onCreate()

        DI.appComponent.inject(this)

        account = AccountUtils.getStoredAccount(this, settingsRepository)
    }

    /**
     * Relies on onCreate having already injected settingsRepository and set account.
     */
    override fun onNewToken(deviceToken: String) {
        sendDeviceTokenToServer(deviceToken)
    }

    private fun sendDeviceTokenToServer(deviceToken: String) {
        // Uploads only for a logged-in user, meaning a non-zero userId and a stored account;
        // otherwise the token is silently not sent. The result is ignored and errors are only
        // printed.
        if (settingsRepository.userId != 0L && account != null) {
            loginRepository
                .setDeviceTokenForced(deviceToken)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { handleError(it) })
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Channels exist only from API 26; older devices ignore the channel id passed to the
            // builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getNotificationChannels()
                createNotificationChannel(getSystemService(NOTIFICATION_SERVICE) as NotificationManager, "dnevnik")
            }

            // A missing category becomes an empty string, which maps to the feed destination and
            // never matches TestPush.
            val category = remoteMessage.data[CATEGORY_EXTRA] ?: ""
            val destination = mapDestination(category)
            val internalLink = addEntryPointToPaywallLink(remoteMessage.data[INTERNAL_LINK_EXTRA])
            val externalLink = remoteMessage.data[EXTERNAL_LINK_EXTRA]

            // Links take priority over the category destination, and an internal link wins over an
            // external one; empty strings count as absent.
            val linkIntent = if (!internalLink.isNullOrEmpty()) {
                createPendingIntentLink(internalLink)
            } else if (!externalLink.isNullOrEmpty()) {
                createPendingIntentLink(externalLink)
            } else {
                createPendingIntent(destination)
            }

            // Matched case-insensitively, unlike mapDestination. The broadcast action keeps the
            // received casing, and a normal notification is still shown afterwards.
            if (category.equals(PushType.TestPush.name, true))
                submitTestPush(category)

            // A missing key gives an empty string, which then fails toInt.
            val key = if (remoteMessage.data.containsKey(KEY_EXTRA)) remoteMessage.data[KEY_EXTRA] ?: "" else ""

            // A missing or non-numeric key falls back to id 0, so all such notifications share one
            // id and each replaces the previous one.
            val keyId = try {
                key.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            val imageUrl = remoteMessage.data[IMAGE_URL_EXTRA]

            // Runs before the notification is built, so receipt is reported even when posting
            // later fails.
            setPushAsReceived(category, key, remoteMessage.data[USER_NOTIFICATION_ID_EXTRA])

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(this, "dnevnik")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(remoteMessage.data[TITLE_EXTRA])
                .setContentText(remoteMessage.data[BODY_EXTRA])
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(remoteMessage.data[BODY_EXTRA]))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(linkIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(0xff0174b3.toInt())

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Blocks until the image download finishes or fails; on failure the notification is
            // posted without a large icon.
            if (imageUrl != null) applyImageUrl(builder, imageUrl)

            notificationManager.notify(keyId, builder.build())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun submitTestPush(category: String) {
        val broadcastIntent = Intent()
        broadcastIntent.action = category
        // Limits delivery to receivers inside this app's own package.
        broadcastIntent.setPackage(packageName)
        sendBroadcast(broadcastIntent)
    }

    /**
     * Opens the given destination inside the main navigation graph through the app's navigation
     * deep-link mechanism.
     */
    private fun createPendingIntent(destination: Int): PendingIntent {
        return NavDeepLinkBuilder(this)
            .setGraph(R.navigation.main_navigation_graph)
            .setDestination(destination)
            .createPendingIntent()
    }

    /**
     * Wraps the link in a VIEW intent with the BROWSABLE category, so any app that handles the URI
     * can open it, including this app for its own deep-link scheme. The request code is the same
     * for every link.
     */
    private fun createPendingIntentLink(link: String): PendingIntent {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(link)
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        return PendingIntent.getActivity(
            applicationContext,
            NOTIFICATION_REQUEST_CODE,
            browserIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun addEntryPointToPaywallLink(link: String?): String? =
        if (link?.contains(PAYWALL_DEEPLINK) == true) {
            "$link/$PAYMENT_ARG_ENTRY_POINT_CUSTOM_PUSH"
        } else {
            link
        }

    /**
     * Exact, case-sensitive match: "ZoneChange" opens the child position screen, while
     * "zonechange" or an unknown category falls back to the feed.
     */
    private fun mapDestination(messageCategory: String): Int = when (messageCategory) {
        PushType.ZoneChange.name, PushType.TrackerProblemPush.name -> R.id.childPositionFragment
        PushType.NewAverageStatus.name -> R.id.gradesTabsFragment
        PushType.NewChatMessage.name -> R.id.chatsFragment
        else -> R.id.feedFragment
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager, channelId: String) {
        // Skips creation when the channel is already registered, so settings the user changed on
        // an existing channel are kept.
        if (!notificationChannelExists(channelId)) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                this.description = description
                lightColor = Color.BLUE
                // Under Android's pattern rules, this waits 300 ms and then vibrates for 400 ms.
                vibrationPattern = longArrayOf(300, 400)
                enableLights(true)
                enableVibration(true)
            }
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun notificationChannelExists(channelId: String): Boolean {
        val notifManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Before API 26 it reports true, so createNotificationChannel would do nothing there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifManager.getNotificationChannel(channelId) != null
        } else true
    }

    private fun getNotificationChannels() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun applyImageUrl(
        builder: NotificationCompat.Builder,
        imageUrl: String
    ): NotificationCompat.Builder? {
        // runBlocking holds the calling thread while the download runs on the IO dispatcher. The
        // stream is closed by use even when decoding fails.
        return runBlocking {
            val url = URL(imageUrl)
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    // Only IOException is caught here; other failures, such as a malformed URL
                    // thrown by URL(), reach the outer handler in onMessageReceived.
                    null
                }
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            } else null
        }
    }

    /**
     * Non-numeric or missing ids are sent as null through toLongOrNull instead of failing.
     */
    private fun setPushAsReceived(pushNotificationType: String, pushNotificationId: String?, userPushNotificationId: String?) {
        val pushNotificationRequest = PushNotificationRequest(
            pushNotificationType = pushNotificationType,
            pushNotificationId = pushNotificationId?.toLongOrNull(),
            userPushNotificationId = userPushNotificationId?.toLongOrNull()
        )
        // Skipped when no user is logged in. The call is fire-and-forget, and errors are only
        // printed.
        if (settingsRepository.userId != 0L) {
            pushNotificationRepository
                .setAsReceived(settingsRepository.userId, pushNotificationRequest)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { handleError(it) })
        }
    }

    companion object {
        /**
         * Shared by every link PendingIntent that createPendingIntentLink creates.
         */
        const val NOTIFICATION_REQUEST_CODE = 123
        /**
         * These keys name fields in RemoteMessage.data; the server payload has to use the same
         * names.
         */
        const val KEY_EXTRA = "key"
        const val USER_NOTIFICATION_ID_EXTRA = "userPushNotificationId"
        const val TITLE_EXTRA = "title"
        const val BODY_EXTRA = "body"
        const val IMAGE_URL_EXTRA = "imageUrl"
        const val CATEGORY_EXTRA = "category"
        const val INTERNAL_LINK_EXTRA = "internalLink"
        const val EXTERNAL_LINK_EXTRA = "externalLink"
        const val PAYMENT_ARG_ENTRY_POINT_CUSTOM_PUSH = "CustomPush"
        const val PAYWALL_DEEPLINK = "dnvdeeplink://parent/paywall"
    }

}
