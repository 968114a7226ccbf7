/*
 * Sends app analytics events to both Firebase Analytics and Yandex Metrica from a background work
 * queue. Companion starters wrap a caller's Bundle in an Intent with a fixed action and enqueue
 * it. onHandleWork waits for the billing connection attempt, then handleAction routes by action to
 * a handler that reads extras, fills defaults and calls one sender per backend. Each sender starts
 * from a base payload of user, person, experiment, process and payment-status values. The billing
 * client is connected in onCreate and ended in onDestroy, and a latch makes logging wait for the
 * connection attempt.
 */
package ru.jaltatec.app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.JobIntentService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.general.DnevnikApp

/**
 * Implements both billing listeners itself, so the client built in onCreate reports back to this
 * instance. The JobIntentService base supplies the queue and the worker thread that calls
 * onHandleWork.
 */
class RemoteLogIntentService : JobIntentService(), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Injected in onCreate through the application component. Used by every Firebase sender and by
     * logUserProperties.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Source of the user context, the last selected person and the stored backend payment flag.
     * The base payloads and getOnlyBackendPaymentStatus read all three.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Built anew for each service instance in onCreate and ended in onDestroy. The store payment
     * status attached to every event is read through this client.
     */
    lateinit var billingClient: BillingClient
    /**
     * Opened once, either by onBillingSetupFinished or by a startConnection that throws. A latch
     * cannot be reset, so once it is open every later onHandleWork call on this instance passes
     * await at once.
     */
    private val doneSignal = CountDownLatch(1) // 1 - количество ожидаемых конкурентных процесосов

    /**
     * Injection must come before the client is built, because later methods use both injected
     * fields. startConnection returns at once and reports through onBillingSetupFinished. If it
     * throws, the latch is opened here so queued work is not held back.
     */
    override fun onCreate() {
        super.onCreate()
        DnevnikApp.appComponent.inject(this)
        // This service is passed as the purchases listener, which is why onPurchasesUpdated is
        // implemented even though it does nothing.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        try {
            billingClient.startConnection(this)
        } catch (e: Exception) {
            doneSignal.countDown()
            e.printStackTrace()
        }
    }

    /**
     * Runs on the JobIntentService worker thread, one intent at a time. If the client is already
     * ready, the latch is skipped. Otherwise the thread blocks until onBillingSetupFinished, or a
     * thrown startConnection, opens the latch. This way the store payment status in each payload
     * is read only after the connection attempt.
     */
    override fun onHandleWork(intent: Intent) {
        if (billingClient.isReady) {
            handleAction(intent)
        } else {
            // если нужно дождаться подключения к play services или получения событий о покупках
            doneSignal.await()
            handleAction(intent)
        }
    }

    /**
     * Only writes to logcat. The latch is left as it is and no reconnection is started here.
     */
    override fun onBillingServiceDisconnected() {
        Log.i(TAG, "onBillingServiceDisconnected")
    }

    /**
     * Opens the latch whatever the response code. Waiting work therefore goes on even when setup
     * failed and isReady stays false.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        doneSignal.countDown()
    }

    /**
     * The connection is ended when the system destroys the service. A later enqueue that creates a
     * new instance builds a new client and a new latch in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        billingClient.endConnection()
    }

    /**
     * Maps each action string set by a companion starter to its log method. A null or unrecognised
     * action matches no branch, so the intent is dropped without any event. These strings are
     * repeated literals rather than shared constants, so they must stay equal to those in the
     * starters.
     */
    private fun handleAction(intent: Intent) {
        when (intent.action) {
            "ru.jaltatec.app.core.action.CONTROL" -> {
                logControl(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_PURCHASE" -> {
                logPurchase(intent)
            }
            "ru.jaltatec.app.core.action.PROPERTIES" -> {
                logUserProperties(intent)
            }
            "ru.jaltatec.app.core.action.SCREEN" -> {
                logScreen(intent)
            }
            "ru.jaltatec.app.core.action.ON_BOARDING_SCREEN" -> {
                logOnBoardingScreen(intent)
            }
            "ru.jaltatec.app.core.action.CHAT" -> {
                logChat(intent)
            }
            "ru.jaltatec.app.core.action.CHATS" -> {
                logChats(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_RATING_SCREEN" -> {
                logRatingScreen(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_RATING_WIDGET" -> {
                logRatingWidget(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_FEED_SCREEN" -> {
                logFeedScreen(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_RATING_SUBJECT" -> {
                logRatingSubject(intent)
            }
            "ru.jaltatec.app.core.action.WEEK_VIEW_SCREEN" -> {
                logWeekViewScreen(intent)
            }
            "ru.jaltatec.app.core.action.BLOCK_SCREEN" -> {
                logBlockScreen(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_BANNER_VIEW" -> {
                logBannerView(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_BANNER_CLICK" -> {
                logBannerClick(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_SCROLL" -> {
                logScroll(intent)
            }
            "ru.jaltatec.app.core.action.BEST_PUBLIC" -> {
                logPostInvitation(intent)
            }
            "ru.jaltatec.app.core.action.PUBLIC_AUTOSUBSCRIBE" -> {
                logTopicInvitation(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_FULL_SCREEN_BANNER" -> {
                logFullScreenBanner(intent)
            }
            "ru.jaltatec.app.core.action.POST_REACTIONS" -> {
                logLike(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_MARK_INDICATORS" -> {
                logMarkIndicators(intent)
            }
            "ru.jaltatec.app.core.action.ACTION_MESSENGER_ENTRY_POINT" -> {
                logMessengerEntryPoint(intent)
            }
        }
    }

    /**
     * A missing screen extra becomes "Unknown Screen". Both sends sit in one try block: an
     * exception from the Firebase call skips the Yandex call and is only printed, so the work item
     * does not fail.
     */
    private fun logScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"
        try {
            logScreenTofirebase(screen)
            logScreenToYandexMetrica(screen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as logScreen, plus an action extra. Each missing value gets its own
     * placeholder, and a Firebase failure skips the Yandex send.
     */
    private fun logOnBoardingScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: "Unknown action"

        try {
            logOnBoardingScreenTofirebase(screen, action)
            logOnBoardingScreenToYandexMetrica(screen, action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only content may stay null; it is passed through so both senders can leave the content key
     * out. Unlike most handlers, Yandex is sent first here, so a Yandex exception skips the
     * Firebase event.
     */
    private fun logControl(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"
        val control = intent.getStringExtra(EXTRA_CONTROL) ?: "Unknown Control"
        val controlName = intent.getStringExtra(EXTRA_CONTROL_NAME) ?: "Unknown Name"
        val content = intent.getStringExtra(EXTRA_CONTENT)
        try {
            logToYandexMetrica(screen, control, controlName, content)
            logActionTofirebase(screen, control, controlName, content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no try block. An exception from either sender propagates out of onHandleWork, as it does
     * in every handler other than logScreen, logOnBoardingScreen and logControl.
     */
    private fun logPurchase(intent: Intent) {
        val type = intent.getStringExtra(EXTRA_TYPE) ?: "Unknown Type"
        val product = intent.getStringExtra(EXTRA_PRODUCT) ?: "Unknown Product"
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"

        logPurchaseTofirebase(type, product, screen)
        logPurchaseToYandexMetrica(type, product, screen)
    }

    /**
     * Publishes user properties rather than an event. The map values are never read: the loop
     * destructures only the key, so the map serves as a fixed list of six extra names. Each name
     * present in the intent is set both as a Firebase user property and as a Yandex custom string
     * attribute. Names absent from the intent are not sent at all.
     */
    private fun logUserProperties(intent: Intent) {
        val mapOfPropertiesToLog = mapOf(
                EXTRA_CURRENT_USER_ID to String.Companion,
                EXTRA_CURRENT_PERSON_ID to String.Companion,
                EXTRA_CONTEXT_PERSON_ID to String.Companion,
                EXTRA_CONTEXT_USER_ID to String.Companion,
                EXTRA_EXPERIMENTS to String.Companion,
                EXTRA_FIREBASE_EXPERIMENTS to String.Companion
        )

        val properties = UserProfile.newBuilder()
        for ((key) in mapOfPropertiesToLog) {
            if (intent.hasExtra(key)) {
                // getStringExtra gives null when the extra exists but is not a String. Firebase
                // then receives null, while Yandex receives an empty string.
                val property = intent.getStringExtra(key)
                firebaseAnalytics.setUserProperty(key, property)
                val attribute = Attribute.customString(key)
                properties.apply(attribute.withValue(property ?: ""))
            }
        }

        // The three payment statuses are always sent, whatever the intent holds. They are computed
        // again for the Yandex profile below, so each backend gets the value read at its own
        // moment.
        firebaseAnalytics.setUserProperty(EXTRA_BACKEND_PAYMENT_STATE,
                getBackendPaymentStatus(DnevnikApp.instance.subscriptionInfo))
        firebaseAnalytics.setUserProperty(EXTRA_ONLY_BACKEND_PAYMENT_STATE, getOnlyBackendPaymentStatus())
        firebaseAnalytics.setUserProperty(EXTRA_STORE_PAYMENT_STATE, getStorePaymentStatus(billingClient))

        val backendPaymentState = Attribute.customString(EXTRA_BACKEND_PAYMENT_STATE)
        properties.apply(backendPaymentState.withValue(getBackendPaymentStatus(DnevnikApp.instance.subscriptionInfo)))
        val onlyBackendPaymentState = Attribute.customString(EXTRA_ONLY_BACKEND_PAYMENT_STATE)
        properties.apply(onlyBackendPaymentState.withValue(getOnlyBackendPaymentStatus()))
        val storePaymentState = Attribute.customString(EXTRA_STORE_PAYMENT_STATE)
        properties.apply(storePaymentState.withValue(getStorePaymentStatus(billingClient)))

        // Sends the profile once, after every attribute has been applied to the builder.
        YandexMetrica.reportUserProfile(properties.build())
    }

    /**
     * Firebase gets the screen under "screen" and Yandex under "screenName". Both use the event
     * name screen_chat, which equals EXTRA_SCREEN_CHAT but is written as a literal in the senders.
     */
    private fun logChat(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        logChatTofirebase(screen, content)
        logChatToYandexMetrica(screen, content)
    }

    /**
     * Same shape as logChat, but with the event name screen_chats. Content defaults to an empty
     * string, not a placeholder.
     */
    private fun logChats(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        logChatsTofirebase(screen, content)
        logChatsToYandexMetrica(screen, content)
    }

    /**
     * Reads the trend from the "placeTrend" extra. Trend, history and action default to empty
     * strings, and both senders use the event screen_rating.
     */
    private fun logRatingScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val trend = intent.getStringExtra(EXTRA_TREND) ?: ""
        val history = intent.getStringExtra(EXTRA_HISTORY) ?: ""
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

        logRatingScreenTofirebase(screen, trend, history, action)
        logRatingScreenToYandexMetrica(screen, trend, history, action)
    }

    /**
     * Like logRatingScreen, but with a place extra instead of history; sent as widget_rating.
     */
    private fun logRatingWidget(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val place = intent.getStringExtra(EXTRA_PLACE) ?: ""
        val trend = intent.getStringExtra(EXTRA_TREND) ?: ""
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

        logRatingWidgetTofirebase(screen, place, trend, action)
        logRatingWidgetToYandexMetrica(screen, place, trend, action)
    }

    /**
     * Both backends get the event feed_screen. Firebase trims both values to 100 characters, while
     * Yandex sends them whole.
     */
    private fun logFeedScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

        logFeedScreenToFirebase(screen, content)
        logFeedScreenToYandexMetrica(screen, content)
    }

    /**
     * Sent as subject_rating. Here the Yandex sender trims to 100 characters and the Firebase
     * sender does not, the reverse of logFeedScreen.
     */
    private fun logRatingSubject(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

        logRatingSubjectToFirebase(screen, content)
        logRatingSubjectToYandexMetrica(screen, content)
    }

    /**
     * Sent as block_screen, with the action defaulting to an empty string.
     */
    private fun logBlockScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

        logBlockScreenToFirebase(screen, action)
        logBlockScreenToYandexMetrica(screen, action)
    }


    /**
     * day stays nullable so both senders can omit the actionDay key when the extra is absent,
     * instead of sending an empty value.
     */
    private fun logWeekViewScreen(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
        val day = intent.getStringExtra(EXTRA_DAY)

        logWeekViewScreenToFirebase(screen, action, day)
        logWeekViewScreenToYandexMetrica(screen, action, day)
    }

    /**
     * Click and view share one "banner" event on both backends; the senders set actionName to
     * "click" or "view" to tell them apart. A missing id becomes "unknown id".
     */
    private fun logBannerClick(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: "unknown id"

        logBannerClickTofirebase(screen, bannerId)
        logBannerClickToYandexMetrica(screen, bannerId)
    }

    /**
     * Same as logBannerClick, but the senders set actionName to "view".
     */
    private fun logBannerView(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: "unknown id"

        logBannerViewTofirebase(screen, bannerId)
        logBannerViewToYandexMetrica(screen, bannerId)
    }

    /**
     * Only the screen is sent, under the event scroll. Yandex gets it trimmed to 100 characters;
     * Firebase gets it whole.
     */
    private fun logScroll(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"

        logScrollTofirebase(screen)
        logScrollYandexMetrica(screen)
    }

    /**
     * getLongExtra returns 0 when the extra is missing or is not a long. inviteId is therefore
     * never null here, and 0 is sent as the id to both backends.
     */
    private fun logPostInvitation(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
        val inviteId = intent.getLongExtra(EXTRA_INVITATION_ID, 0)

        logPostInvitationToFirebase(screen, action, inviteId)
        logPostInvitationToYandexMetrica(screen, action, inviteId)
    }

    /**
     * inviteId goes into the Bundle as a long, and the Yandex sender puts the same Long into its
     * map. The action is sent under "actionName", with screen and action trimmed for Firebase
     * only.
     */
    private fun logPostInvitationToFirebase(screen: String, action: String, inviteId: Long?) {
        val bundle = getFirebaseBaseEvent()
        bundle.apply {
            putString("screen", screen.take(100))
            putString("actionName", action.take(100))
            if (inviteId != null) {
                putLong("inviteId", inviteId)
            }
        }
        firebaseAnalytics.logEvent("bestpublic_widget", bundle)
    }

    /**
     * The screen goes under "screenName" and is not trimmed on this side.
     */
    private fun logPostInvitationToYandexMetrica(screen: String, action: String, inviteId: Long) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "actionName" to action,
                "inviteId" to inviteId))
        YandexMetrica.reportEvent("bestpublic_widget", params)
    }

    /**
     * The action defaults to an empty string. Both senders use the key "action", unlike
     * logPostInvitation, which uses "actionName".
     */
    private fun logTopicInvitation(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

        logTopicInvitationToFirebase(screen, action)
        logTopicInvitationToYandexMetrica(screen, action)
    }

    /**
     * A missing banner id becomes an empty string here, not "unknown id" as in the plain banner
     * handlers. The event is named by EXTRA_FULL_SCREEN_BANNER, fullscreen_banner.
     */
    private fun logFullScreenBanner(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
        val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: ""

        logFullScreenBannerToFirebase(screen, action, bannerId)
        logFullScreenBannerToYandexMetrica(screen, action, bannerId)
    }

    /**
     * The event name public_autosubscribe_widget equals EXTRA_PUBLIC_INVITATION but is written as
     * a literal, so changing the constant does not rename this event.
     */
    private fun logTopicInvitationToFirebase(screen: String, action: String) {
        val bundle = getFirebaseBaseEvent()
        bundle.apply {
            putString("screen", screen.take(100))
            putString("action", action.take(100))
        }
        firebaseAnalytics.logEvent("public_autosubscribe_widget", bundle)
    }

    private fun logTopicInvitationToYandexMetrica(screen: String, action: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "action" to action))
        YandexMetrica.reportEvent("public_autosubscribe_widget", params)
    }

    /**
     * postId uses getLongExtra with a default of 0, so a missing id is sent as 0. The event name
     * comes from EXTRA_POST_REACTIONS, post_reactions.
     */
    private fun logLike(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
        val reactionName = intent.getStringExtra(EXTRA_REACTION) ?: ""
        val postId = intent.getLongExtra(EXTRA_POST_ID, 0)

        logLikeToFirebase(screen, action, reactionName, postId)
        logLikeToYandexMetrica(screen, action, reactionName, postId)
    }

    /**
     * postId is converted to a String for Firebase but stays a Long for Yandex. reactionName is
     * not trimmed, while screen and action are.
     */
    private fun logLikeToFirebase(screen: String, action: String, reactionName: String, postId: Long) {
        val bundle = getFirebaseBaseEvent()
        bundle.apply {
            putString("screen", screen.take(100))
            putString("actionName", action.take(100))
            putString("reactionName", reactionName)
            putString("postId", postId.toString())
        }
        firebaseAnalytics.logEvent(EXTRA_POST_REACTIONS, bundle)
    }

    private fun logLikeToYandexMetrica(screen: String, action: String, reactionName: String, postId: Long) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "actionName" to action,
                "reactionName" to reactionName,
                "postId" to postId))
        YandexMetrica.reportEvent(EXTRA_POST_REACTIONS, params)
    }

    /**
     * The banner id key is EXTRA_BANNER_ID, "bannerId", the same key the handler reads it from.
     * All three values are trimmed to 100 characters.
     */
    private fun logFullScreenBannerToFirebase(screen: String, action: String, bannerId: String) {
        val bundle = getFirebaseBaseEvent()
        bundle.apply {
            putString("screen", screen.take(100))
            putString("action", action.take(100))
            putString(EXTRA_BANNER_ID, bannerId.take(100))
        }
        firebaseAnalytics.logEvent(EXTRA_FULL_SCREEN_BANNER, bundle)
    }

    private fun logFullScreenBannerToYandexMetrica(screen: String, action: String, bannerId: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "action" to action,
                EXTRA_BANNER_ID to bannerId
        ))
        YandexMetrica.reportEvent(EXTRA_FULL_SCREEN_BANNER, params)
    }

    /**
     * Purchase values go under the same key names as the extras they came from, with no trimming
     * on either backend.
     */
    private fun logPurchaseToYandexMetrica(type: String, product: String, screen: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screen" to screen,
                "type" to type,
                "product" to product
        ))
        YandexMetrica.reportEvent("purchase", params)
    }

    /**
     * Firebase gets the event "purchase" with screen, type and product unchanged.
     */
    private fun logPurchaseTofirebase(type: String, product: String, screen: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("type", type)
            putString("product", product)
        }
        firebaseAnalytics.logEvent("purchase", bundle)
    }

    /**
     * The Yandex sender for the control action. It adds "source" fixed to "user", and includes
     * content only when it was present in the intent.
     */
    private fun logToYandexMetrica(screen: String, control: String, controlName: String, content: String?) {
        val params = getBaseEvent()
        params.put("screen", screen)
        params.put("source", "user")
        params.put("control", control)
        params.put("controlName", controlName)
        content?.let {
            params.put("content", content)
        }
        YandexMetrica.reportEvent("action", params)
    }

    private fun logFeedScreenToFirebase(screen: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen.take(100))
            putString("content", content.take(100))
        }
        firebaseAnalytics.logEvent("feed_screen", bundle)
    }

    private fun logFeedScreenToYandexMetrica(screen: String, content: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "content" to content
        ))
        YandexMetrica.reportEvent("feed_screen", params)
    }

    private fun logRatingSubjectToFirebase(screen: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("content", content)
        }
        firebaseAnalytics.logEvent("subject_rating", bundle)
    }

    /**
     * Firebase counterpart of logToYandexMetrica, with the same keys, including the fixed source
     * and the optional content.
     */
    private fun logActionTofirebase(screen: String, control: String, controlName: String, content: String?) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("control", control)
            putString("controlName", controlName)
            putString("source", "user")
            content?.let {
                putString("content", content)
            }
        }
        firebaseAnalytics.logEvent("action", bundle)
    }

    /**
     * Both backends get the event "screen", with the value under the "screen" key and no trimming.
     */
    private fun logScreenTofirebase(screen: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
        }
        firebaseAnalytics.logEvent("screen", bundle)
    }

    private fun logScreenToYandexMetrica(screen: String) {
        val params = getBaseEvent()
        params.put("screen", screen)
        YandexMetrica.reportEvent("screen", params)
    }

    /**
     * Keys are "screen" and "action" on both backends, unlike most handlers, where Yandex uses
     * "screenName".
     */
    private fun logOnBoardingScreenTofirebase(screen: String, action: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("action", action)
        }
        firebaseAnalytics.logEvent("onboarding_screen", bundle)
    }

    private fun logOnBoardingScreenToYandexMetrica(screen: String, action: String) {
        val params = getBaseEvent()
        params.put("screen", screen)
        params.put("action", action)
        YandexMetrica.reportEvent("onboarding_screen", params)
    }

    private fun logChatToYandexMetrica(screen: String, content: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "content" to content))
        YandexMetrica.reportEvent("screen_chat", params)
    }

    private fun logChatTofirebase(screen: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("content", content)
        }
        firebaseAnalytics.logEvent("screen_chat", bundle)
    }

    private fun logChatsToYandexMetrica(screen: String, content: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "content" to content))
        YandexMetrica.reportEvent("screen_chats", params)
    }

    private fun logChatsTofirebase(screen: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("content", content)
        }
        firebaseAnalytics.logEvent("screen_chats", bundle)
    }

    /**
     * Yandex uses "screenName", while the Firebase sender below uses "screen". The trend key is
     * "placeTrend" on both.
     */
    private fun logRatingScreenToYandexMetrica(screen: String, trend: String, history: String, action: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "placeTrend" to trend,
                "history" to history,
                "action" to action))
        YandexMetrica.reportEvent("screen_rating", params)
    }

    private fun logRatingWidgetToYandexMetrica(screen: String, place: String, trend: String, action: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "place" to place,
                "placeTrend" to trend,
                "action" to action))
        YandexMetrica.reportEvent("widget_rating", params)
    }


    private fun logRatingScreenTofirebase(screen: String, trend: String, history: String, action: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("placeTrend", trend)
            putString("history", history)
            putString("action", action)
        }
        firebaseAnalytics.logEvent("screen_rating", bundle)
    }

    /**
     * Trims to 100 characters on the Yandex side only; the Firebase sender passes the values as
     * they are.
     */
    private fun logRatingSubjectToYandexMetrica(screen: String, content: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screen" to screen.take(100),
                "content" to content.take(100)))
        YandexMetrica.reportEvent("subject_rating", params)
    }

    private fun logRatingWidgetTofirebase(screen: String, place: String, trend: String, action: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("place", place)
            putString("placeTrend", trend)
            putString("action", action)
        }
        firebaseAnalytics.logEvent("widget_rating", bundle)
    }

    /**
     * Only the screen is trimmed; the banner id goes out whole.
     */
    private fun logBannerViewToYandexMetrica(screen: String, bannerId: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screen" to screen.take(100),
                "actionName" to "view",
                EXTRA_BANNER_ID to bannerId
        ))
        YandexMetrica.reportEvent("banner", params)
    }

    private fun logBannerClickToYandexMetrica(screen: String, bannerId: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screen" to screen.take(100),
                "actionName" to "click",
                EXTRA_BANNER_ID to bannerId
        ))
        YandexMetrica.reportEvent("banner", params)
    }


    private fun logBannerViewTofirebase(screen: String, bannerId: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("actionName", "view")
            putString(EXTRA_BANNER_ID, bannerId)
        }
        firebaseAnalytics.logEvent("banner", bundle)
    }

    private fun logBannerClickTofirebase(screen: String, bannerId: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
            putString("actionName", "click")
            putString(EXTRA_BANNER_ID, bannerId)
        }
        firebaseAnalytics.logEvent("banner", bundle)
    }

    private fun logScrollYandexMetrica(screen: String) {
        val params = getBaseEvent()
        params.put("screen", screen.take(100))
        YandexMetrica.reportEvent("scroll", params)
    }

    private fun logScrollTofirebase(screen: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen)
        }
        firebaseAnalytics.logEvent("scroll", bundle)
    }

    /**
     * Both values are trimmed to 100 characters for Firebase. Yandex receives them whole under
     * "screenName" and "action".
     */
    private fun logBlockScreenToFirebase(screen: String, action: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screen", screen.take(100))
            putString("action", action.take(100))
        }
        firebaseAnalytics.logEvent("block_screen", bundle)
    }

    private fun logBlockScreenToYandexMetrica(screen: String, action: String) {
        val params = getBaseEvent()
        params.putAll(mapOf(
                "screenName" to screen,
                "action" to action))
        YandexMetrica.reportEvent("block_screen", params)
    }


    /**
     * Uses "screenName" for Firebase too, unlike most Firebase senders, which use "screen". The
     * day is trimmed and added only when present.
     */
    private fun logWeekViewScreenToFirebase(screen: String, action: String, day: String?) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screenName", screen.take(100))
            putString("actionName", action.take(100))
            if (day != null) {
                putString("actionDay", day.take(100))
            }
        }
        firebaseAnalytics.logEvent("weekview_screen", bundle)
    }

    private fun logWeekViewScreenToYandexMetrica(screen: String, action: String, day: String?) {
        val params = getBaseEvent()
        params.apply {
            put("screenName", screen)
            put("actionName", action)
            if (day != null) {
                put("actionDay", day)
            }
        }
        YandexMetrica.reportEvent("weekview_screen", params)
    }

    /**
     * Sent as marks_indicators. The action and content default to empty strings.
     */
    private fun logMarkIndicators(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

        logMarkIndicatorsToFirebase(screen, action, content)
        logMarkIndicatorsToYandexMetrica(screen, action, content)
    }

    private fun logMarkIndicatorsToYandexMetrica(screen: String, action: String, content: String) {
        val params = getBaseEvent()
        params.apply {
            put("screenName", screen)
            put("actionName", action)
            put("content", content)
        }
        YandexMetrica.reportEvent("marks_indicators", params)
    }

    /**
     * Trimming applies on the Firebase side only, as in the messenger entry senders below.
     */
    private fun logMarkIndicatorsToFirebase(screen: String, action: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screenName", screen.take(100))
            putString("actionName", action.take(100))
            putString("content", content.take(100))
        }
        firebaseAnalytics.logEvent("marks_indicators", bundle)
    }

    /**
     * Reads the action from the "actionName" extra, not "action", so callers must use
     * EXTRA_ACTION_NAME. Yandex is sent first, and there is no try block.
     */
    private fun logMessengerEntryPoint(intent: Intent) {
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
        val action = intent.getStringExtra(EXTRA_ACTION_NAME) ?: ""
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

        logMessengerEntryPointToYandexMetrica(screen, action, content)
        logMessengerEntryPointToFirebase(screen, action, content)
    }

    private fun logMessengerEntryPointToYandexMetrica(screen: String, action: String, content: String) {
        val params = getBaseEvent()
        params.apply {
            put("screenName", screen)
            put("actionName", action)
            put("content", content)
        }
        YandexMetrica.reportEvent("msg_entry", params)
    }

    private fun logMessengerEntryPointToFirebase(screen: String, action: String, content: String) {
        val bundle = getFirebaseBaseEvent().apply {
            putString("screenName", screen.take(100))
            putString("actionName", action.take(100))
            putString("content", content.take(100))
        }
        firebaseAnalytics.logEvent("msg_entry", bundle)
    }

    /**
     * Builds the common Firebase parameters anew for each event, querying settings and all three
     * payment statuses every time. Ids fall back to 0 when there is no user info or selected
     * person, and experiments may be put as null. It lacks currentPersonId and contextUserId,
     * which only the Yandex base carries. sessionIdentifier is the process id, so it is shared by
     * all events from one process and changes when the process restarts.
     */
    private fun getFirebaseBaseEvent(): Bundle {
        val bundle = Bundle()
        val userContext = settingsRepository.getUserContext()

        val storePaymentStatus = getStorePaymentStatus(billingClient)
        val backendPaymentStatus = getBackendPaymentStatus(DnevnikApp.instance.subscriptionInfo)
        val onlyBackendPaymentStatus = getOnlyBackendPaymentStatus()

        bundle.apply {
            putLong("currentUserId", userContext.info?.userId ?: 0)
            putLong("contextPersonId", settingsRepository.lastSelectedPerson()?.personId ?: 0)
            putString("experiments", userContext.experiments?.enabled)
            putString("sessionIdentifier", android.os.Process.myPid().toString())
            putString(EXTRA_BACKEND_PAYMENT_STATE, backendPaymentStatus)
            putString(EXTRA_STORE_PAYMENT_STATE, storePaymentStatus)
            putString(EXTRA_ONLY_BACKEND_PAYMENT_STATE, onlyBackendPaymentStatus)
        }
        return bundle
    }

    /**
     * Yandex counterpart of getFirebaseBaseEvent. Values are typed Any, so the ids go in as Long
     * with 0L defaults, and experiments falls back to an empty string, keeping every map value
     * non-null. Each sender then adds its own keys with put or putAll; a sender key equal to one
     * of these would replace it.
     */
    private fun getBaseEvent(): HashMap<String, Any> {
        val userContext = settingsRepository.getUserContext()

        val storePaymentStatus = getStorePaymentStatus(billingClient)
        val backendPaymentStatus = getBackendPaymentStatus(DnevnikApp.instance.subscriptionInfo)
        val onlyBackendPaymentStatus = getOnlyBackendPaymentStatus()

        return hashMapOf<String, Any>().apply {
            put("currentUserId", userContext.info?.userId ?: 0L)
            put("contextPersonId", settingsRepository.lastSelectedPerson()?.personId ?: 0L)
            put("currentPersonId", userContext.info?.personId ?: 0L)
            put("contextUserId", settingsRepository.lastSelectedPerson()?.userId ?: 0L)
            put("experiments", userContext.experiments?.enabled ?: "")
            put(EXTRA_BACKEND_PAYMENT_STATE, backendPaymentStatus)
            put(EXTRA_ONLY_BACKEND_PAYMENT_STATE, onlyBackendPaymentStatus)
            put(EXTRA_STORE_PAYMENT_STATE, storePaymentStatus)
            put("sessionIdentifier", android.os.Process.myPid().toString())
        }
    }

    /**
     * Counts whatever BillingUtils returns for this client: zero gives "notPurchased", one or more
     * gives "purchased". It runs for every event, after onHandleWork has waited for the connection
     * attempt.
     */
    private fun getStorePaymentStatus(billingClient: BillingClient): String {
        return if (BillingUtils.getPurchasedSubscriptions(billingClient).count() == 0)
            "notPurchased" else "purchased"
    }

    /**
     * Checks run in order and the first match wins: blocked beats an active own subscription,
     * which beats family access. For example, isBlocked true with an active user subscription
     * yields "blocked". A null response, or null nested info, falls through to "notPurchased"
     * because each test compares with true.
     */
    private fun getBackendPaymentStatus(subscriptionInfo: SubscriptionInfoResponse?): String {
        return when {
            subscriptionInfo?.isBlocked == true -> "blocked"
            subscriptionInfo?.userInfo?.hasActiveSubscription() == true -> "purchased"
            subscriptionInfo?.familyInfo?.hasActiveSubscription() == true -> "familyAccess"
            else -> "notPurchased"
        }
    }

    /**
     * Статус оплаты, сохранённый в настройках по данным бекенда
     */
    private fun getOnlyBackendPaymentStatus(): String {
        // Maps the stored boolean to the same "purchased" and "notPurchased" labels the other two
        // statuses use.
        return if (settingsRepository.getBackendPaymentState()) "purchased" else "notPurchased"
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // обновления покупок здесь не обрабатываются
    }

    /**
     * Every public starter follows one pattern: build an explicit Intent for this service, set its
     * action, copy the caller's Bundle into the extras and enqueue. The handler for each action
     * decides which extras are read, so keys the handler does not read are ignored.
     */
    companion object {

        const val TAG = "RemoteLogIntentService"

        /**
         * JobIntentService needs one job id for all work enqueued for the same service class, so
         * every starter uses this single value.
         */
        private const val JOB_ID = 1142

        /**
         * Extra keys read by the handlers. Several are also reused as event parameter keys, so
         * renaming one changes both what callers must put and what the backends receive.
         */
        const val EXTRA_ACTION = "action"
        const val EXTRA_ACTION_NAME = "actionName"
        const val EXTRA_REACTION = "reactionName"
        const val  EXTRA_POST_ID = "postId"
        const val EXTRA_SCREEN = "screen"
        const val EXTRA_CONTENT = "content"
        const val EXTRA_CONTROL = "control"
        const val EXTRA_CONTROL_NAME = "controlName"
        const val EXTRA_PURCHASE = "purchase"
        const val EXTRA_TYPE = "type"
        const val EXTRA_PRODUCT = "product"
        const val EXTRA_PLACE = "place"
        const val EXTRA_TREND = "placeTrend"
        const val EXTRA_HISTORY = "history"
        const val  EXTRA_INVITATION_ID = "inviteId"
        const val EXTRA_DAY = "actionDay"
        const val EXTRA_USER = "user"
        const val EXTRA_SESSION_ID = "sessionIdentifier"
        const val EXTRA_CURRENT_USER_ID = "currentUserId"
        const val EXTRA_CURRENT_PERSON_ID = "currentPersonId"
        const val EXTRA_CONTEXT_PERSON_ID = "contextPersonId"
        const val EXTRA_CONTEXT_USER_ID = "contextUserId"
        const val EXTRA_EXPERIMENTS = "experiments"
        const val EXTRA_FIREBASE_EXPERIMENTS = "firebaseExperiments"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_SCREEN_NAME = "screenName"
        const val EXTRA_BANNER_ID = "bannerId"
        const val EXTRA_BACKEND_PAYMENT_STATE = "backendPaymentStatus"
        const val EXTRA_STORE_PAYMENT_STATE = "storePaymentStatus"
        const val EXTRA_ONLY_BACKEND_PAYMENT_STATE = "onlyBackendPaymentStatus"

        /**
         * Event names. Some senders use these constants, while others repeat the same text as
         * literals.
         */
        const val EXTRA_FEED_SCREEN = "feed_screen"
        const val EXTRA_PUBLIC_INVITATION = "public_autosubscribe_widget"
        const val EXTRA_BEST_PUBLIC = "bestpublic_widget"
        const val EXTRA_WEEK_VIEW_SCREEN = "weekview_screen"
        const val EXTRA_SCREEN_CHAT = "screen_chat"
        const val EXTRA_SCREEN_CHATS = "screen_chats"
        const val EXTRA_RATING_SCREEN = "screen_rating"
        const val EXTRA_RATING_SHARE_WIDGET = "widget_rating"
        const val EXTRA_BANNER = "banner"
        const val EXTRA_SCROLL = "scroll"
        const val EXTRA_FULL_SCREEN_BANNER = "fullscreen_banner"
        const val EXTRA_RATING_SUBJECT = "subject_rating"
        const val EXTRA_POST_REACTIONS = "post_reactions"
        const val EXTRA_MARK_INDICATORS = "marks_indicators"
        const val EXTRA_BLOCK_SCREEN = "block_screen"
        const val EXTRA_ON_BOARDING_SCREEN = "onboarding_screen"
        const val EXTRA_MESSENGER_ENTRY_POINT = "msg_entry"

        /**
         * Logs screen to firebase and yandex
         * @param bundle Bundle. where screen - String - name of the screen
         */
        fun logScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.SCREEN"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Logs onboarding screen to firebase and yandex
         * @param bundle Bundle. where screen - String - name of the screen, action - String - name of the action
         */
        fun logOnBoardingScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ON_BOARDING_SCREEN"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Logs action to firebase and yandex
         * @param bundle Bundle. where screen - String - name of the screen, control - String, controlName - String,
         * content - String (optional)
         */
        fun logAction(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.CONTROL"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Handled by logPurchase, which reads the type, product and screen extras, each with its
         * own placeholder.
         */
        fun logPurchase(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_PURCHASE"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and content extras; sent as screen_chats.
         */
        fun logChats(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.CHATS"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and content extras; sent as screen_chat.
         */
        fun logChat(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.CHAT"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen, placeTrend, history and action extras.
         */
        fun logRatingScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_RATING_SCREEN"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen, place, placeTrend and action extras.
         */
        fun logRatingWidget(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_RATING_WIDGET"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and content extras.
         */
        fun logFeedScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_FEED_SCREEN"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Extras named in logUserProperties' list become user properties. The payment statuses are
         * added whatever the bundle holds.
         */
        fun logUserProperties(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.PROPERTIES"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and content extras; sent as subject_rating.
         */
        fun logRatingSubject(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_RATING_SUBJECT"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and bannerId extras; logged as a banner event with actionName "view".
         */
        fun logBannerView(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_BANNER_VIEW"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and bannerId extras; logged as a banner event with actionName "click".
         */
        fun logBannerClick(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_BANNER_CLICK"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Only the screen extra is read.
         */
        fun logScroll(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_SCROLL"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and action extras.
         */
        fun logBlockScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.BLOCK_SCREEN"
            intent.putExtras((bundle))
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and action extras, plus an optional actionDay.
         */
        fun logWeekViewScreen(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.WEEK_VIEW_SCREEN"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and action extras, and inviteId as a long; a missing id is logged as 0.
         */
        fun logPostInvitation(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.BEST_PUBLIC"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen and action extras.
         */
        fun logTopicInvitation(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.PUBLIC_AUTOSUBSCRIBE"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen, action and bannerId extras.
         */
        fun logFullScreenBannerAction(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_FULL_SCREEN_BANNER"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen, action and reactionName extras, and postId as a long.
         */
        fun logLike(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.POST_REACTIONS"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * Reads the screen, action and content extras.
         */
        fun logMarkIndicators(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_MARK_INDICATORS"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }

        /**
         * The single point where work is queued; every starter routes through it with JOB_ID.
         */
        private fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, RemoteLogIntentService::class.java, JOB_ID, intent)
        }

        /**
         * Reads the screen, actionName and content extras. The action must be under actionName,
         * not action.
         */
        fun logMessengerEntryPoint(context: Context, bundle: Bundle) {
            val intent = Intent(context, RemoteLogIntentService::class.java)
            intent.action = "ru.jaltatec.app.core.action.ACTION_MESSENGER_ENTRY_POINT"
            intent.putExtras(bundle)
            enqueueWork(context, intent)
        }
    }
}

/**
 * Each value equals the literal action string set by the matching companion starter and matched in
 * handleAction.
 */
private const val ACTION_WEEK_VIEW_SCREEN = "ru.jaltatec.app.core.action.WEEK_VIEW_SCREEN"
private const val ACTION_FEED_SCREEN = "ru.jaltatec.app.core.action.ACTION_FEED_SCREEN"
private const val ACTION_SCREEN = "ru.jaltatec.app.core.action.SCREEN"
private const val ACTION_RATING_SCREEN = "ru.jaltatec.app.core.action.ACTION_RATING_SCREEN"
private const val ACTION_RATING_SUBJECT = "ru.jaltatec.app.core.action.ACTION_RATING_SUBJECT"
private const val ACTION_POST_REACTIONS = "ru.jaltatec.app.core.action.POST_REACTIONS"
private const val ACTION_ON_BOARDING_SCREEN = "ru.jaltatec.app.core.action.ON_BOARDING_SCREEN"
private const val ACTION_PUBLIC_AUTOSUBSCRIBE = "ru.jaltatec.app.core.action.PUBLIC_AUTOSUBSCRIBE"
private const val ACTION_BEST_PUBLIC = "ru.jaltatec.app.core.action.BEST_PUBLIC"

private const val ACTION_RATING_WIDGET = "ru.jaltatec.app.core.action.ACTION_RATING_WIDGET"
private const val ACTION_PURCHASE = "ru.jaltatec.app.core.action.ACTION_PURCHASE"
private const val ACTION_USER_PROPERTIES = "ru.jaltatec.app.core.action.PROPERTIES"
private const val ACTION_SCROLL = "ru.jaltatec.app.core.action.ACTION_SCROLL"
private const val ACTION_MESSENGER_ENTRY_POINT =
    "ru.jaltatec.app.core.action.ACTION_MESSENGER_ENTRY_POINT"
private const val ACTION_CHATS = "ru.jaltatec.app.core.action.CHATS"
private const val ACTION_CHAT = "ru.jaltatec.app.core.action.CHAT"
private const val ACTION_MARK_INDICATORS = "ru.jaltatec.app.core.action.ACTION_MARK_INDICATORS"
private const val ACTION_CONTROL = "ru.jaltatec.app.core.action.CONTROL"
private const val ACTION_BLOCK_SCREEN = "ru.jaltatec.app.core.action.BLOCK_SCREEN"
private const val ACTION_FULL_SCREEN_BANNER = "ru.jaltatec.app.core.action.ACTION_FULL_SCREEN_BANNER"
private const val ACTION_BANNER_VIEW = "ru.jaltatec.app.core.action.ACTION_BANNER_VIEW"
private const val ACTION_BANNER_CLICK = "ru.jaltatec.app.core.action.ACTION_BANNER_CLICK"
