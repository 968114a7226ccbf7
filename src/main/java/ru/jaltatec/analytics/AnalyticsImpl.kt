/*
 * Sends screen, action, event, purchase and user-property reports to both Firebase Analytics and
 * AppMetrica through YandexMetrica. Screen, action and event reports go out only when the name
 * appears in an allow-list read from the user context's experiments. Every outgoing payload starts
 * from a base built fresh on each call from the settings repository and the subscription provider:
 * user and person ids, experiments, the process id as session id, and three payment states.
 * Screen, action, event and purchase sends catch and print any exception, so a failed send does
 * not reach the caller.
 */
package ru.jaltatec.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import javax.inject.Inject
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.AppConfigProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class AnalyticsImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appConfigProvider: AppConfigProvider,
    private val settingsRepository: SettingsRepository,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val application: Application
) : Analytics {
    private var showDebugMessages = false
    /**
     * Because this is true, the debug-build check in logScreen always passes.
     */
    private val logInDebug = true

    override fun logScreen(
        screen: MetricsScreen,
        content: String?
    ) {
        // Passes in non-debug builds, or in debug builds when logInDebug is set.
        if (!appConfigProvider.isDebug || logInDebug) {
            try {
                // A null user context or missing screens list gives an empty list, so in a release
                // build nothing is sent.
                val screens =
                    settingsRepository.getUserContext()?.experiments?.appMetrica?.screens ?: emptyList()
                // A debug build skips the allow-list and logs every screen.
                if (screens.contains(screen.name) || appConfigProvider.isDebug) {
                    logScreenToFirebase(screen.name, content)
                    logScreenToYandexMetrica(screen.name, content)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun logAction(screenName: String, controlName: String, content: String?) {
        // Wraps the raw name in an anonymous MetricsScreen so it goes through the same allow-list
        // path as typed screens.
        logAction(object : MetricsScreen {
            override val name: String
                get() = screenName
        }, controlName = controlName, content = content)
    }

    override fun logAction(screen: MetricsScreen, controlName: String, content: String?) {
        // The control must exactly match an entry in the remote controls list. Unlike logScreen,
        // there is no debug bypass here, so an unlisted control is dropped in every build.
        val control = settingsRepository.getUserContext()?.experiments?.appMetrica?.controls?.find {
            it == controlName
        }

        if (control != null) {
            try {
                logActionNewToYandexMetrica(screen.name, controlName = controlName, content = content)
                logActionNewToFirebase(screen.name, controlName = controlName, content = content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun logEvent(screen: MetricsScreen?, eventName: String, content: String?) {
        // Events are gated the same way as actions, by an exact match in the remote events list.
        val event = settingsRepository.getUserContext()?.experiments?.appMetrica?.events?.find {
            it == eventName
        }

        if (event != null) {
            try {
                // A null screen is sent as an empty string to both backends.
                logEventToYandexMetrica(screen?.name ?: "", eventName = eventName, content = content)
                logEventToFirebase(screen?.name ?: "", eventName = eventName, content = content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun logPurchase(bundle: Bundle) {
        // Missing bundle keys become placeholder strings rather than skipping the report.
        // Purchases are not filtered by any allow-list.
        val type = bundle.getString(EXTRA_TYPE) ?: "Unknown Type"
        val product = bundle.getString(EXTRA_PRODUCT) ?: "Unknown Product"
        val screen = bundle.getString(EXTRA_SCREEN) ?: "Unknown Screen"
        try {
            logPurchaseTofirebase(type, product, screen)
            logPurchaseToYandexMetrica(type, product, screen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies each of the listed keys that the bundle holds into both a Firebase user property and
     * an AppMetrica profile attribute. It then adds the three payment states and reports the
     * profile once at the end. Unlike the other entry points, this method has no try/catch.
     */
    override fun logUserProperties(bundle: Bundle) {
        val userProfile = UserProfile.newBuilder()

        listOf(
            EXTRA_CURRENT_USER_ID,
            EXTRA_CURRENT_PERSON_ID,
            EXTRA_CONTEXT_PERSON_ID,
            EXTRA_CONTEXT_USER_ID,
            EXTRA_EXPERIMENTS,
            EXTRA_FIREBASE_EXPERIMENTS,
        ).forEach {
            // Absent keys are skipped, so earlier values for those properties are not overwritten.
            if (bundle.containsKey(it)) {
                // A key that is present with a null value is stored as an empty string.
                val value = bundle.getString(it, "") ?: ""
                firebaseAnalytics.setUserProperty(it, value)
                userProfile.apply(
                    Attribute.customString(it).withValue(value)
                )
            }
        }
        firebaseAnalytics.setUserProperty(
            EXTRA_BACKEND_PAYMENT_STATE,
            getBackendPaymentStatus(settingsRepository.getSubscriptionInfo())
        )
        firebaseAnalytics.setUserProperty(
            EXTRA_ONLY_BACKEND_PAYMENT_STATE,
            getOnlyBackendPaymentStatus()
        )
        firebaseAnalytics.setUserProperty(
            EXTRA_STORE_PAYMENT_STATE,
            getStorePaymentStatus()
        )
        // The payment states are computed a second time here, and the subscription info is read
        // again for the profile.
        userProfile.apply(
            Attribute.customString(EXTRA_BACKEND_PAYMENT_STATE)
                .withValue(getBackendPaymentStatus(settingsRepository.getSubscriptionInfo()))
        )
        userProfile.apply(
            Attribute.customString(EXTRA_ONLY_BACKEND_PAYMENT_STATE)
                .withValue(getOnlyBackendPaymentStatus())
        )
        userProfile.apply(
            Attribute.customString(EXTRA_STORE_PAYMENT_STATE)
                .withValue(getStorePaymentStatus())
        )
        YandexMetrica.reportUserProfile(userProfile.build())
    }

    private fun logScreenToFirebase(screen: String, content: String?) {
        val bundle = getFirebaseBaseEvent()
        bundle.putString(EXTRA_SCREEN, screen)
        content?.let { bundle.putString(EXTRA_CONTENT, it) }
        firebaseAnalytics.logEvent(SCREEN_EVENT_KEY, bundle)
    }

    private fun logScreenToYandexMetrica(screen: String, content: String?) {
        val event = getBaseEvent()
        event[EXTRA_SCREEN] = screen
        content?.let { event[EXTRA_CONTENT] = it }
        YandexMetrica.reportEvent(SCREEN_EVENT_KEY, event)
    }


    private fun logActionNewToYandexMetrica(screen: String, controlName: String, content: String?) {
        val event = getBaseEvent()
        // The source is fixed to "user" for every action.
        event[EXTRA_SOURCE] = "user"
        event[EXTRA_SCREEN_NAME] = screen
        event[EXTRA_CONTROL_NAME] = controlName
        content?.let { event[EXTRA_CONTENT] = it }
        YandexMetrica.reportEvent(ACTION_EVENT_KEY, event)
    }

    private fun logActionNewToFirebase(screen: String, controlName: String, content: String?) {
        val bundle = getFirebaseBaseEvent()
        bundle.putString(EXTRA_SOURCE, "user")
        bundle.putString(EXTRA_SCREEN_NAME, screen)
        bundle.putString(EXTRA_CONTROL_NAME, controlName)
        content?.let { bundle.putString(EXTRA_CONTENT, content) }
        firebaseAnalytics.logEvent(ACTION_EVENT_KEY, bundle)
    }

    /**
     * This builds the Firebase base bundle. It carries fewer ids than getBaseEvent, because
     * currentPersonId and contextUserId are not included. Ids that are not known are sent as 0.
     */
    private fun getFirebaseBaseEvent(): Bundle {
        val userContext = settingsRepository.getUserContext()
        val storePaymentState = getStorePaymentStatus()
        val backendPaymentState = getBackendPaymentStatus(settingsRepository.getSubscriptionInfo())
        val onlyBackendPaymentState = getOnlyBackendPaymentStatus()
        val bundle = Bundle()
        bundle.putLong(EXTRA_CURRENT_USER_ID, userContext?.info?.userId ?: 0)
        bundle.putLong(EXTRA_CONTEXT_PERSON_ID, settingsRepository.lastSelectedPerson()?.personId ?: 0)
        bundle.putString(EXTRA_EXPERIMENTS, userContext?.experiments?.enabled ?: "")
        // The session id is the current process id, so it changes whenever the app process
        // restarts.
        bundle.putString(EXTRA_SESSION_ID, android.os.Process.myPid().toString())
        bundle.putString(EXTRA_BACKEND_PAYMENT_STATE, backendPaymentState)
        bundle.putString(EXTRA_STORE_PAYMENT_STATE, storePaymentState)
        bundle.putString(EXTRA_ONLY_BACKEND_PAYMENT_STATE, onlyBackendPaymentState)
        return bundle
    }

    /**
     * This builds the AppMetrica base map with the same fields as getFirebaseBaseEvent, plus the
     * current person id and the context user id.
     */
    private fun getBaseEvent(): HashMap<String, Any> {
        val userContext = settingsRepository.getUserContext()
        val storePaymentState = getStorePaymentStatus()
        val backendPaymentState = getBackendPaymentStatus(settingsRepository.getSubscriptionInfo())
        val onlyBackendPaymentState = getOnlyBackendPaymentStatus()
        val event = HashMap<String, Any>()
        event[EXTRA_CURRENT_USER_ID] = userContext?.info?.userId ?: 0L
        event[EXTRA_CONTEXT_PERSON_ID] = settingsRepository.lastSelectedPerson()?.personId ?: 0L
        event[EXTRA_EXPERIMENTS] = userContext?.experiments?.enabled ?: ""
        event[EXTRA_SESSION_ID] = android.os.Process.myPid().toString()
        event[EXTRA_BACKEND_PAYMENT_STATE] = backendPaymentState
        event[EXTRA_STORE_PAYMENT_STATE] = storePaymentState
        event[EXTRA_ONLY_BACKEND_PAYMENT_STATE] = onlyBackendPaymentState
        // Defaults are 0L literals so the boxed value stays a Long, the same type as a present id.
        event[EXTRA_CURRENT_PERSON_ID] = userContext?.info?.personId ?: 0L
        event[EXTRA_CONTEXT_USER_ID] = settingsRepository.lastSelectedPerson()?.userId ?: 0L
        return event
    }

    private fun getStorePaymentStatus(): String {
        // A null subject value counts as no purchases. Any non-empty list counts as "purchased",
        // whatever the subscriptions are.
        val subscriptions = subscriptionStateProvider.purchasedSubscriptionsSubject.value ?: emptyList()
        return if (subscriptions.isEmpty()) {
            "notPurchased"
        } else {
            "purchased"
        }
    }

    private fun getBackendPaymentStatus(subscriptionInfo: SubscriptionInfoResponse?): String {
        // The order of checks sets precedence: blocked beats an active personal subscription,
        // which beats family access. For example, a blocked account with an active user
        // subscription reports "blocked", and a null response reports "notPurchased".
        return if (subscriptionInfo?.isBlocked() == true) {
            "blocked"
        } else if (subscriptionInfo?.userInfo?.hasActiveSubscription() == true) {
            "purchased"
        } else if (subscriptionInfo?.familyInfo?.hasActiveSubscription() == true) {
            "familyAccess"
        } else {
            "notPurchased"
        }
    }

    private fun getOnlyBackendPaymentStatus(): String {
        // Maps the repository's stored backend flag straight to a status string, without
        // consulting the subscription response.
        return if (settingsRepository.getBackendPaymentState()) {
            "purchased"
        } else {
            "notPurchased"
        }
    }

    private fun logEventToYandexMetrica(screen: String, eventName: String, content: String?) {
        val event = getBaseEvent()
        event[EXTRA_SCREEN_NAME] = screen
        event[EXTRA_EVENT_NAME] = eventName
        content?.let { event[EXTRA_CONTENT] = it }
        YandexMetrica.reportEvent(EVENT_EVENT_KEY, event)
    }

    private fun logEventToFirebase(screen: String, eventName: String, content: String?) {
        val event = getFirebaseBaseEvent()
        event.putString(EXTRA_SCREEN_NAME, screen)
        event.putString(EXTRA_EVENT_NAME, eventName)
        content?.let { event.putString(EXTRA_CONTENT, it) }
        firebaseAnalytics.logEvent(EVENT_EVENT_KEY, event)
    }

    private fun logPurchaseToYandexMetrica(type: String, product: String, screen: String) {
        val event = getBaseEvent()
        event[EXTRA_SCREEN] = screen
        event[EXTRA_TYPE] = type
        event[EXTRA_PRODUCT] = product
        // The "purchase" constant is used as the event name, not as a parameter key.
        YandexMetrica.reportEvent(EXTRA_PURCHASE, event)
    }

    private fun logPurchaseTofirebase(type: String, product: String, screen: String) {
        val bundle = getFirebaseBaseEvent()
        bundle.putString(EXTRA_SCREEN, screen)
        bundle.putString(EXTRA_TYPE, type)
        bundle.putString(EXTRA_PRODUCT, product)

        firebaseAnalytics.logEvent(EXTRA_PURCHASE, bundle)
    }



    /**
     * These strings are shared by both backends as event names and parameter or property keys.
     * Renaming any of them changes the reported data.
     */
    companion object {
        const val EXTRA_EXPERIMENTS = "experiments"
        const val EXTRA_FIREBASE_EXPERIMENTS = "firebaseExperiments"
        const val EXTRA_SESSION_ID = "sessionIdentifier"
        const val EXTRA_CURRENT_USER_ID = "currentUserId"
        const val EXTRA_SCREEN_NAME = "screenName"
        const val EXTRA_CONTROL_NAME = "controlName"
        const val EXTRA_BACKEND_PAYMENT_STATE = "backendPaymentStatus"
        const val EXTRA_ONLY_BACKEND_PAYMENT_STATE = "onlyBackendPaymentStatus"
        const val EXTRA_STORE_PAYMENT_STATE = "storePaymentStatus"
        const val EXTRA_CONTENT = "content"
        const val SCREEN_EVENT_KEY = "screenNew"
        const val ACTION_EVENT_KEY = "actionNew"
        const val EVENT_EVENT_KEY = "eventNew"
        const val EXTRA_CONTEXT_PERSON_ID = "contextPersonId"
        const val EXTRA_CONTEXT_USER_ID = "contextUserId"
        const val EXTRA_CURRENT_PERSON_ID = "currentPersonId"
        const val EXTRA_EVENT_NAME = "eventName"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_TYPE = "type"
        const val EXTRA_PRODUCT = "product"
        const val EXTRA_PURCHASE = "purchase"
        const val EXTRA_SCREEN = "screen"
        const val EXTRA_USER = "user"
    }
}
