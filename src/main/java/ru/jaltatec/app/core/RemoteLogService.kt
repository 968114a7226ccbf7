/*
 * Receives analytics requests as started-service intents and sends each one to both Firebase
 * Analytics and YandexMetrica. Callers use the companion helpers, which wrap a Bundle in an
 * explicit intent with a per-event action and start the service. onStartCommand passes the intent
 * to handleAction, which picks a log method by action; that method reads extras, fills in
 * defaults, and calls one Firebase sender and one YandexMetrica sender. Every sender starts from a
 * shared payload of user, person, experiment, process and three payment-status fields, rebuilt
 * from SettingsRepository and ISubscriptionStateProvider on each call. A BillingClient is
 * connected in onCreate and ended in onDestroy, and a one-count latch links its setup callback to
 * onStartCommand.
 */
package ru.jaltatec.app.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.util.Log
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
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.general.DnevnikApp

/**
 * Passes itself to the billing client as both the purchase listener and the connection listener.
 * Only the connection callbacks do any work. The service is started, never bound, and each request
 * is identified by the startId that most handlers hand back to stopSelf.
 */
class RemoteLogService : Service(), PurchasesUpdatedListener, BillingClientStateListener {

	/**
	 * Supplies the user context, the last selected person, the subscription info and the backend
	 * payment flag. It is read again for every event, so each payload reflects the state at the
	 * moment of sending. It is filled by the inject call in onCreate and must not be read before
	 * that call.
	 */
	@Inject
	lateinit var settingsRepository: SettingsRepository

	/**
	 * Only the current value of purchasedSubscriptionsSubject is read, in getStorePaymentStatus. A
	 * null value counts as an empty purchase list.
	 */
	@Inject
	lateinit var subscriptionStateProvider: ISubscriptionStateProvider

	/**
	 * Receives every Firebase event and, in logUserProperties, the user properties. Like the other
	 * injected fields, it is available only after onCreate has run inject.
	 */
	@Inject
	lateinit var firebaseAnalytics: FirebaseAnalytics
	/**
	 * Built in onCreate and closed in onDestroy. Its purchase listener is the empty
	 * onPurchasesUpdated, so this client is used only for isReady and the connection lifecycle.
	 * Store purchase state comes from subscriptionStateProvider instead.
	 */
	private lateinit var billingClient: BillingClient
	/**
	 * Starts at one and is counted down by onBillingSetupFinished, by the startConnection failure
	 * path in onCreate, and in onStartCommand when the client is not ready. A CountDownLatch never
	 * goes back up after reaching zero, so every await after the first countdown returns at once.
	 */
	private val doneSignal = CountDownLatch(1)

	override fun onCreate() {
		super.onCreate()
		// Must run before anything reads the lateinit injected fields. Every handler and payload
		// builder reaches settingsRepository or subscriptionStateProvider, and reading either one
		// before injection throws UninitializedPropertyAccessException.
		DnevnikApp.appComponent.inject(this)
		// enablePendingPurchases is set on the builder because the billing library requires it.
		// This builder configuration is what lets build() create a usable client.
		billingClient = BillingClient.newBuilder(this)
				.setListener(this)
				.enablePendingPurchases()
				.build()
		// Setup completes asynchronously through onBillingSetupFinished. If startConnection itself
		// throws, the latch is released here instead, so that no await on doneSignal is left
		// waiting for a callback that may never arrive.
		try {
			billingClient.startConnection(this)
		} catch (e: Exception) {
			doneSignal.countDown()
			e.printStackTrace()
		}

		Log.i(TAG, "onCreate")
	}

	/**
	 * Runs on the main thread, so every analytics call made by the handlers also runs there. Both
	 * branches end in handleAction with the same intent and startId. The return value comes from
	 * Service's default, which asks the system to restart the service as sticky.
	 */
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		if (billingClient.isReady) {
			handleAction(intent, startId)
		} else {
			doneSignal.countDown()
			doneSignal.await()
			handleAction(intent, startId)
		}
		Log.i(TAG, "onStartCommand")
		return super.onStartCommand(intent, flags, startId)
	}

	/**
	 * Does nothing when the intent is null, which can happen when the system restarts a sticky
	 * service. It also does nothing when the action is null or does not match any known constant,
	 * and in all of these cases nothing is logged. Each branch delegates to exactly one handler.
	 */
	private fun handleAction(intent: Intent?, startId: Int) {
		val action = intent?.action
		if (intent != null) {
			if (action != null) {
				when (action) {
					ACTION_SCREEN -> logScreen(intent, startId)
					ACTION_ON_BOARDING_SCREEN -> logOnBoardingScreen(intent, startId)
					ACTION_CONTROL -> logActionNew(intent, startId)
					ACTION_EVENT -> logEventNew(intent, startId)
					ACTION_PURCHASE -> logPurchase(intent, startId)
					ACTION_PROPERTIES -> logUserProperties(intent, startId)
					ACTION_CHATS -> logChats(intent, startId)
					ACTION_FEED_SCREEN -> logFeedScreen(intent, startId)
					ACTION_CHAT -> logChat(intent, startId)
					ACTION_BLOCK_SCREEN -> logBlockScreen(intent, startId)
					ACTION_RATING_SCREEN -> logRatingScreen(intent, startId)
					ACTION_RATING_WIDGET -> logRatingWidget(intent, startId)
					ACTION_WEEK_VIEW_SCREEN -> logWeekViewScreen(intent, startId)
					ACTION_BANNER_VIEW -> logBannerView(intent, startId)
					ACTION_BANNER_CLICK -> logBannerClick(intent, startId)
					ACTION_SCROLL -> logScroll(intent, startId)
					ACTION_BEST_PUBLIC -> logPostInvitation(intent, startId)
					ACTION_PUBLIC_AUTOSUBSCRIBE -> logTopicInvitation(intent, startId)
					ACTION_RATING_SUBJECT -> logRatingSubject(intent, startId)
					ACTION_FULL_SCREEN_BANNER -> logFullScreenBanner(intent, startId)
					ACTION_POST_REACTIONS -> logLike(intent, startId)
					// This handler and logFeedInteraction take only the intent, not the startId.
					ACTION_MARK_INDICATORS -> logMarkIndicators(intent)
					ACTION_MESSENGER_ENTRY_POINT -> logMessengerEntryPoint(intent, startId)
					ACTION_FEED_INTERACTION -> logFeedInteraction(intent)
					ACTION_RATING_IN_LINE -> logRatingInLine(intent, startId)
				}
			}
		}
	}

	/**
	 * Sends a screen event only when the screen name appears in the experiment list at
	 * userContext.experiments.appMetrica.screens. For example, with screens ["main"], a request
	 * for "chat" sends nothing. The fallback "Unknown Screen" is sent only if that exact text is
	 * also in the list.
	 */
	private fun logScreen(intent: Intent, startId: Int) {
		val screen: String = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"
		val content = intent.getStringExtra(EXTRA_CONTENT)
		val userContext = settingsRepository.userContext

		// The comparison with true treats a null user context, null experiments or a missing list
		// the same as "not listed".
		if (userContext?.experiments?.appMetrica?.screens?.contains(screen) == true) {
			// Both sends share one try block. If the Firebase call throws, the YandexMetrica call
			// is skipped, the exception is printed, and the finally block still stops the service
			// for this startId.
			try {
				logScreenToFirebase(screen, content)
				logScreenToYandexMetrica(screen, content)
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				stopSelf(startId)
			}
		}
	}

	/**
	 * Builds the shared Firebase payload and adds the screen. The content key is added only when
	 * it is non-null, so an absent extra leaves the key out instead of sending an empty value.
	 */
	private fun logScreenToFirebase(
		screen: String,
		content: String?
	) {
		val bundleEvent = getFirebaseBaseEvent()
		bundleEvent.putString(EXTRA_SCREEN, screen)
		if(content != null) {
			bundleEvent.putString(EXTRA_CONTENT, content)
		}
		firebaseAnalytics.logEvent(SCREEN_EVENT_KEY, bundleEvent)
	}

	/**
	 * Mirrors logScreenToFirebase on a HashMap. The content key is likewise left out when it is
	 * null.
	 */
	private fun logScreenToYandexMetrica(
		screen: String,
		content: String?
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen
		if(content != null) {
			mapEvent[EXTRA_CONTENT] = content
		}
		YandexMetrica.reportEvent(SCREEN_EVENT_KEY, mapEvent)
	}

	/**
	 * Missing extras become "Unknown Screen" and "Unknown action". No experiment list gates this
	 * event, so it is always sent.
	 */
	private fun logOnBoardingScreen(intent: Intent, startId: Int) {
		val screen: String = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: "Unknown action"
		try {
			logOnBoardingScreenTofirebase(screen, action)
			logOnBoardingScreenToYandexMetrica(screen, action)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
			stopSelf(startId)
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Filters by the appMetrica events list. firstOrNull returns the list element equal to the
	 * requested name, so the name that gets sent is the requested one. A null list or no match
	 * sends nothing. Here YandexMetrica is called before Firebase, which is the reverse of
	 * logScreen, so a throwing first call skips the other platform.
	 */
	private fun logEventNew(intent: Intent, startId: Int) {
		val name: String = intent.getStringExtra(EXTRA_EVENT_NAME) ?: "Unknown Name"
		val screenName: String = intent.getStringExtra(EXTRA_SCREEN_NAME) ?: "Unknown Screen"
		val type = intent.getStringExtra(EXTRA_CONTENT)
		val userContext = settingsRepository.userContext
		val eventName = userContext?.experiments?.appMetrica?.events?.firstOrNull() {
			it == name
		}

		if (eventName != null) {
			try {
				logEventNewToYandexMetrica(screenName, eventName, type)
				logEventNewToFirebase(screenName, eventName, type)
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				stopSelf(startId)
			}
		}
	}

	/**
	 * Gated by the appMetrica controls list, in the same way logEventNew is gated by events. For
	 * example, with controls ["save"], the controlName "save" is sent under ACTION_EVENT_KEY and
	 * "share" is dropped. The screen comes from EXTRA_SCREEN_NAME, not EXTRA_SCREEN.
	 */
	private fun logActionNew(intent: Intent, startId: Int) {
		val screen: String = intent.getStringExtra(EXTRA_SCREEN_NAME) ?: "Unknown Screen"
		val controlName =
			intent.getStringExtra(EXTRA_CONTROL_NAME) ?: "Unknown Name"
		val content = intent.getStringExtra(EXTRA_CONTENT)
		val userContext = settingsRepository.userContext
		val control = userContext?.experiments?.appMetrica?.controls?.firstOrNull() {
			it == controlName
		}

		if (control != null) {
			try {
				logActionNewToYandexMetrica(screen, controlName, content)
				logActionNewToFirebase(screen, controlName, content)
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				stopSelf(startId)
			}
		}
	}

	/**
	 * EXTRA_SOURCE is written with the constant EXTRA_USER as its value, so every control event
	 * carries source = "user". The optional content key is omitted when it is null.
	 */
	private fun logActionNewToYandexMetrica(
		screen: String,
		controlName: String,
		content: String?
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SOURCE] = EXTRA_USER
		mapEvent.put(EXTRA_SCREEN_NAME, screen)
		mapEvent.put(EXTRA_CONTROL_NAME, controlName)
		if(content != null) {
			mapEvent[EXTRA_CONTENT] = content
		}
		YandexMetrica.reportEvent(ACTION_EVENT_KEY, mapEvent)
	}

	/**
	 * Uses the same keys and the same null rule as the YandexMetrica version, so both platforms
	 * receive identical action parameters.
	 */
	private fun logActionNewToFirebase(
		screen: String,
		controlName: String,
		content: String?
	) {
		val firebaseBase = getFirebaseBaseEvent()
		firebaseBase.putString(EXTRA_SOURCE, EXTRA_USER)
		firebaseBase.putString(EXTRA_SCREEN_NAME, screen)
		firebaseBase.putString(EXTRA_CONTROL_NAME, controlName)
		if(content != null) {
			firebaseBase.putString(EXTRA_CONTENT, content)
		}
		firebaseAnalytics.logEvent(ACTION_EVENT_KEY, firebaseBase)
	}

	/**
	 * The content extra reaches this method as type and is stored under EXTRA_CONTENT. It is
	 * omitted when null.
	 */
	private fun logEventNewToYandexMetrica(
		screen: String,
		eventName: String,
		type: String?
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_EVENT_NAME] = eventName
		if(type != null) {
			mapEvent[EXTRA_CONTENT] = type
		}
		YandexMetrica.reportEvent(EVENT_EVENT_KEY, mapEvent)
	}

	/**
	 * Mirrors logEventNewToYandexMetrica on a Bundle, under the event name EVENT_EVENT_KEY.
	 */
	private fun logEventNewToFirebase(
		screen: String,
		eventName: String,
		type: String?
	) {
		val firebaseBase = getFirebaseBaseEvent()

		firebaseBase.putString(EXTRA_SCREEN_NAME, screen)
		firebaseBase.putString(EXTRA_EVENT_NAME, eventName)
		if(type != null) {
			firebaseBase.putString(EXTRA_CONTENT, type)
		}
		firebaseAnalytics.logEvent(EVENT_EVENT_KEY, firebaseBase)
	}

	/**
	 * Not gated by any experiment list. Each missing extra becomes an "Unknown …" placeholder, so
	 * a purchase event is always sent on both platforms.
	 */
	private fun logPurchase(intent: Intent, startId: Int) {
		val type = intent.getStringExtra(EXTRA_TYPE) ?: "Unknown Type"
		val product = intent.getStringExtra(EXTRA_PRODUCT) ?: "Unknown Product"
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "Unknown Screen"

		try {
			logPurchaseTofirebase(type, product, screen)
			logPurchaseToYandexMetrica(type, product, screen)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Copies selected intent extras into Firebase user properties and into one YandexMetrica user
	 * profile. It then adds the three payment statuses to both.
	 */
	private fun logUserProperties(intent: Intent, startId: Int) {

		val builder = UserProfile.newBuilder()

		// Only the keys of this map are used; the values are never read. Listing a key here is
		// what makes that extra eligible to be copied.
		val properties = mapOf(
			EXTRA_CURRENT_USER_ID to String.Companion,
			EXTRA_CURRENT_PERSON_ID to String.Companion,
			EXTRA_CONTEXT_PERSON_ID to String.Companion,
			EXTRA_CONTEXT_USER_ID to String.Companion,
			EXTRA_EXPERIMENTS to String.Companion,
			EXTRA_FIREBASE_EXPERIMENTS to String.Companion
		)

		// A key that is absent from the intent is skipped. A key that is present but not stored as
		// a String reads as null. Firebase receives that null, while YandexMetrica receives an
		// empty string because of the elvis operator below.
		properties.forEach {
			if (intent.hasExtra(it.key)) {
				val value = intent.getStringExtra(it.key)
				firebaseAnalytics.setUserProperty(it.key, value)

				val attribute = Attribute.customString(it.key)
				builder.apply(
					attribute.withValue(value ?: "")
				)
			}
		}

		// getSubscriptionInfo and the other status getters are called again for the profile
		// attributes below. If the underlying state changes between the calls, the two platforms
		// can receive different values.
		firebaseAnalytics.setUserProperty(EXTRA_BACKEND_PAYMENT_STATE, getBackendPaymentStatus(settingsRepository.getSubscriptionInfo()))
		firebaseAnalytics.setUserProperty(EXTRA_ONLY_BACKEND_PAYMENT_STATE, getOnlyBackendPaymentStatus())
		firebaseAnalytics.setUserProperty(EXTRA_STORE_PAYMENT_STATE, getStorePaymentStatus())

		builder.apply(
			Attribute.customString(EXTRA_BACKEND_PAYMENT_STATE).withValue(
				getBackendPaymentStatus(
					settingsRepository.getSubscriptionInfo()
				)
			)
		)

		builder.apply(
			Attribute.customString(EXTRA_ONLY_BACKEND_PAYMENT_STATE).withValue(
				getOnlyBackendPaymentStatus()
			)
		)

		builder.apply(
			Attribute.customString(EXTRA_STORE_PAYMENT_STATE).withValue(
				getStorePaymentStatus()
			)
		)

		// The profile is sent in a single report after all attributes have been applied. There is
		// no try block here, so an exception thrown earlier prevents both this report and
		// stopSelf.
		YandexMetrica.reportUserProfile(builder.build())
		stopSelf(startId)
	}

	/**
	 * A missing content extra becomes an empty string rather than being omitted, so the content
	 * key is always present in both payloads.
	 */
	private fun logChat(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		try {
			logChatTofirebase(screen, content)
			logChatToYandexMetrica(screen, content)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Identical in shape to logChat but sent under EXTRA_SCREEN_CHATS instead of
	 * EXTRA_SCREEN_CHAT.
	 */
	private fun logChats(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		try {
			logChatsTofirebase(screen, content)
			logChatsToYandexMetrica(screen, content)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Three optional extras, trend, history and action, default to empty strings, so all four keys
	 * are always sent.
	 */
	private fun logRatingScreen(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val trend = intent.getStringExtra(EXTRA_TREND) ?: ""
		val history = intent.getStringExtra(EXTRA_HISTORY) ?: ""
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

		try {
			logRatingScreenTofirebase(screen, trend, history, action)
			logRatingScreenToYandexMetrica(screen, trend, history, action)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * The action constant names a widget, but the event name used by both senders is
	 * EXTRA_RATING_SHARE_WIDGET.
	 */
	private fun logRatingWidget(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val place = intent.getStringExtra(EXTRA_PLACE) ?: ""
		val trend = intent.getStringExtra(EXTRA_TREND) ?: ""
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

		try {
			logRatingWidgetTofirebase(screen, place, trend, action)
			logRatingWidgetToYandexMetrica(screen, place, trend, action)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * The Firebase sender truncates both values to 100 characters, while the YandexMetrica sender
	 * keeps them whole.
	 */
	private fun logFeedScreen(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		try {
			logFeedScreenToFirebase(screen, content)
			logFeedScreenToYandexMetrica(screen, content)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Truncation runs the other way here. The YandexMetrica sender cuts all four values to 100
	 * characters, and the Firebase sender sends them whole.
	 */
	private fun logRatingSubject(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
		val trend = intent.getStringExtra(EXTRA_TREND) ?: ""
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

		try {
			logRatingSubjectToFirebase(screen, content, trend, action)
			logRatingSubjectToYandexMetrica(screen, content, trend, action)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * The action extra defaults to an empty string. Firebase receives values truncated to 100
	 * characters, and YandexMetrica receives them whole.
	 */
	private fun logBlockScreen(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

		try {
			logBlockScreenToFirebase(screen, action)
			logBlockScreenToYandexMetrica(screen, action)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Only day stays nullable. When the EXTRA_DAY extra is absent, both senders leave that key
	 * out.
	 */
	private fun logWeekViewScreen(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val day = intent.getStringExtra(EXTRA_DAY)

		try {
			logWeekViewScreenToFirebase(screen, action, day)
			logWeekViewScreenToYandexMetrica(screen, action, day)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * A click and a view share the event name EXTRA_BANNER. They differ only in the actionName
	 * literal that their senders write.
	 */
	private fun logBannerClick(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: "unknown id"

		try {
			logBannerClickTofirebase(screen, bannerId)
			logBannerClickToYandexMetrica(screen, bannerId)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	private fun logBannerView(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: "unknown id"

		try {
			logBannerViewTofirebase(screen, bannerId)
			logBannerViewToYandexMetrica(screen, bannerId)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * The YandexMetrica sender truncates screen and content to 100 characters, while the Firebase
	 * sender does not.
	 */
	private fun logScroll(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		try {
			logScrollTofirebase(screen, content)
			logScrollYandexMetrica(screen, content)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * getLongExtra returns 0 when EXTRA_INVITATION_ID is absent, so both platforms always receive
	 * an invitation id. An id of 0 therefore means the extra was missing.
	 */
	private fun logPostInvitation(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val invitationId = intent.getLongExtra(EXTRA_INVITATION_ID, 0)

		try {
			logPostInvitationToFirebase(screen, action, invitationId)
			logPostInvitationToYandexMetrica(screen, action, invitationId)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * invitationId is declared nullable, but the only caller passes a non-null Long, so the null
	 * check always passes and the key is always written. Firebase gets the screen under
	 * EXTRA_SCREEN, and YandexMetrica gets it under EXTRA_SCREEN_NAME.
	 */
	private fun logPostInvitationToFirebase(
		screen: String,
		action: String,
		invitationId: Long?
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, action.take(100))
		if (invitationId != null) {
			firebaseBaseEvent.putLong(EXTRA_INVITATION_ID, invitationId)
		}

		firebaseAnalytics.logEvent(EXTRA_BEST_PUBLIC, firebaseBaseEvent)
	}

	/**
	 * The Long is boxed into the map as a number, not converted to a string. Screen and action are
	 * not truncated on this side.
	 */
	private fun logPostInvitationToYandexMetrica(
		screen: String,
		action: String,
		invitationId: Long
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION_NAME] = action
		mapEvent[EXTRA_INVITATION_ID] = invitationId
		YandexMetrica.reportEvent(EXTRA_BEST_PUBLIC, mapEvent)
	}

	/**
	 * The extras are read from EXTRA_SCREEN and EXTRA_ACTION. Both senders use the event name
	 * EXTRA_PUBLIC_INVITATION.
	 */
	private fun logTopicInvitation(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""

		try {
			logTopicInvitationToFirebase(screen, action)
			logTopicInvitationToYandexMetrica(screen, action)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * All three values default when absent: the screen becomes "unknown screen", and action and
	 * bannerId become empty strings.
	 */
	private fun logFullScreenBanner(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val bannerId = intent.getStringExtra(EXTRA_BANNER_ID) ?: ""

		try {
			logFullScreenBannerToFirebase(screen, action, bannerId)
			logFullScreenBannerToYandexMetrica(screen, action, bannerId)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * take(100) keeps at most the first 100 characters. A 150-character screen name, for example,
	 * becomes its first 100 characters, and shorter values pass through unchanged.
	 */
	private fun logTopicInvitationToFirebase(
		screen: String,
		action: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION, action.take(100))

		firebaseAnalytics.logEvent(EXTRA_PUBLIC_INVITATION, firebaseBaseEvent)
	}

	/**
	 * The screen goes under EXTRA_SCREEN_NAME and is not truncated, unlike the Firebase copy.
	 */
	private fun logTopicInvitationToYandexMetrica(
		screen: String,
		action: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION] = action
		YandexMetrica.reportEvent(EXTRA_PUBLIC_INVITATION, mapEvent)
	}

	/**
	 * The post id defaults to 0 when EXTRA_POST_ID is absent. The reaction defaults to an empty
	 * string.
	 */
	private fun logLike(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val reaction = intent.getStringExtra(EXTRA_REACTION) ?: ""
		val postId = intent.getLongExtra(EXTRA_POST_ID, 0)

		try {
			logLikeToFirebase(screen, action, reaction, postId)
			logLikeToYandexMetrica(screen, action, reaction, postId)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * postId is stored as its decimal string, so 42 becomes "42". reaction is not truncated, while
	 * screen and action are.
	 */
	private fun logLikeToFirebase(
		screen: String,
		action: String,
		reaction: String,
		postId: Long
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, action.take(100))
		firebaseBaseEvent.putString(EXTRA_REACTION, reaction)
		firebaseBaseEvent.putString(EXTRA_POST_ID, postId.toString())

		firebaseAnalytics.logEvent(EXTRA_POST_REACTIONS, firebaseBaseEvent)
	}

	/**
	 * postId stays a Long in the map, so the two platforms receive this field with different
	 * types.
	 */
	private fun logLikeToYandexMetrica(
		screen: String,
		action: String,
		reaction: String,
		postId: Long
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION_NAME] = action
		mapEvent[EXTRA_REACTION] = reaction
		mapEvent[EXTRA_POST_ID] = postId
		YandexMetrica.reportEvent(EXTRA_POST_REACTIONS, mapEvent)
	}

	/**
	 * All three values, banner id included, are cut to 100 characters.
	 */
	private fun logFullScreenBannerToFirebase(
		screen: String,
		action: String,
		bannerId: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION, action.take(100))
		firebaseBaseEvent.putString(EXTRA_BANNER_ID, bannerId.take(100))

		firebaseAnalytics.logEvent(EXTRA_FULL_SCREEN_BANNER, firebaseBaseEvent)
	}

	/**
	 * The YandexMetrica copy keeps all values whole. The screen goes under EXTRA_SCREEN_NAME.
	 */
	private fun logFullScreenBannerToYandexMetrica(
		screen: String,
		action: String,
		bannerId: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION] = action
		mapEvent[EXTRA_BANNER_ID] = bannerId
		YandexMetrica.reportEvent(EXTRA_FULL_SCREEN_BANNER, mapEvent)
	}

	/**
	 * The purchase map uses EXTRA_SCREEN, not EXTRA_SCREEN_NAME, the same key as the Firebase
	 * copy.
	 */
	private fun logPurchaseToYandexMetrica(type: String, product: String, screen: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen
		mapEvent[EXTRA_TYPE] = type
		mapEvent[EXTRA_PRODUCT] = product
		YandexMetrica.reportEvent(EXTRA_PURCHASE, mapEvent)
	}

	private fun logPurchaseTofirebase(type: String, product: String, screen: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_TYPE, type)
		firebaseBaseEvent.putString(EXTRA_PRODUCT, product)
		firebaseAnalytics.logEvent(EXTRA_PURCHASE, firebaseBaseEvent)
	}

	/**
	 * Both values are truncated to 100 characters before being sent under EXTRA_FEED_SCREEN.
	 */
	private fun logFeedScreenToFirebase(
		screen: String,
		content: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_CONTENT, content.take(100))

		firebaseAnalytics.logEvent(EXTRA_FEED_SCREEN, firebaseBaseEvent)
	}

	private fun logFeedScreenToYandexMetrica(
		screen: String,
		content: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_CONTENT] = content
		YandexMetrica.reportEvent(EXTRA_FEED_SCREEN, mapEvent)
	}

	/**
	 * No truncation is applied on the Firebase side of the subject-rating event.
	 */
	private fun logRatingSubjectToFirebase(
		screen: String,
		content: String,
		trend: String,
		action: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_CONTENT, content)
		firebaseBaseEvent.putString(EXTRA_TREND, trend)
		firebaseBaseEvent.putString(EXTRA_ACTION, action)

		firebaseAnalytics.logEvent(EXTRA_RATING_SUBJECT, firebaseBaseEvent)
	}

	/**
	 * Sends the values exactly as received, including placeholder text when the extras were
	 * missing.
	 */
	private fun logOnBoardingScreenTofirebase(
		screen: String,
		action: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_ACTION, action)

		firebaseAnalytics.logEvent(EXTRA_ON_BOARDING_SCREEN, firebaseBaseEvent)
	}

	/**
	 * Uses EXTRA_SCREEN for the screen, matching the Firebase copy of this event.
	 */
	private fun logOnBoardingScreenToYandexMetrica(screen: String, action: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen
		mapEvent[EXTRA_ACTION] = action
		YandexMetrica.reportEvent(EXTRA_ON_BOARDING_SCREEN, mapEvent)
	}

	/**
	 * The YandexMetrica copy stores the screen under EXTRA_SCREEN_NAME, while logChatTofirebase
	 * uses EXTRA_SCREEN.
	 */
	private fun logChatToYandexMetrica(screen: String, content: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_CONTENT] = content
		YandexMetrica.reportEvent(EXTRA_SCREEN_CHAT, mapEvent)
	}

	private fun logChatTofirebase(screen: String, content: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_CONTENT, content)

		firebaseAnalytics.logEvent(EXTRA_SCREEN_CHAT, firebaseBaseEvent)
	}

	/**
	 * Same key layout as logChatToYandexMetrica, under the event name EXTRA_SCREEN_CHATS.
	 */
	private fun logChatsToYandexMetrica(screen: String, content: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_CONTENT] = content
		YandexMetrica.reportEvent(EXTRA_SCREEN_CHATS, mapEvent)
	}

	private fun logChatsTofirebase(screen: String, content: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_CONTENT, content)

		firebaseAnalytics.logEvent(EXTRA_SCREEN_CHATS, firebaseBaseEvent)
	}

	/**
	 * Every value is sent whole. The screen goes under EXTRA_SCREEN_NAME.
	 */
	private fun logRatingScreenToYandexMetrica(
		screen: String,
		trend: String,
		history: String,
		action: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_TREND] = trend
		mapEvent[EXTRA_HISTORY] = history
		mapEvent[EXTRA_ACTION] = action
		YandexMetrica.reportEvent(EXTRA_RATING_SCREEN, mapEvent)
	}

	private fun logRatingWidgetToYandexMetrica(
		screen: String,
		place: String,
		trend: String,
		action: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_PLACE] = place
		mapEvent[EXTRA_TREND] = trend
		mapEvent[EXTRA_ACTION] = action
		YandexMetrica.reportEvent(EXTRA_RATING_SHARE_WIDGET, mapEvent)
	}

	/**
	 * The Firebase copy stores the screen under EXTRA_SCREEN and applies no truncation.
	 */
	private fun logRatingScreenTofirebase(
		screen: String,
		trend: String,
		history: String,
		action: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_TREND, trend)
		firebaseBaseEvent.putString(EXTRA_HISTORY, history)
		firebaseBaseEvent.putString(EXTRA_ACTION, action)

		firebaseAnalytics.logEvent(EXTRA_RATING_SCREEN, firebaseBaseEvent)
	}

	private fun logRatingSubjectToYandexMetrica(
		screen: String,
		content: String,
		trend: String,
		action: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen.take(100)
		mapEvent[EXTRA_CONTENT] = content.take(100)
		mapEvent[EXTRA_TREND] = trend.take(100)
		mapEvent[EXTRA_ACTION] = action.take(100)

		YandexMetrica.reportEvent(EXTRA_RATING_SUBJECT, mapEvent)
	}

	private fun logRatingWidgetTofirebase(
		screen: String,
		place: String,
		trend: String,
		action: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_PLACE, place)
		firebaseBaseEvent.putString(EXTRA_TREND, trend)
		firebaseBaseEvent.putString(EXTRA_ACTION, action)

		firebaseAnalytics.logEvent(EXTRA_RATING_SHARE_WIDGET, firebaseBaseEvent)
	}

	/**
	 * Only the screen is truncated. The bannerId is sent whole, and the actionName is fixed to
	 * "view".
	 */
	private fun logBannerViewToYandexMetrica(screen: String, bannerId: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen.take(100)
		mapEvent[EXTRA_ACTION_NAME] = "view"
		mapEvent[EXTRA_BANNER_ID] = bannerId

		YandexMetrica.reportEvent(EXTRA_BANNER, mapEvent)
	}

	private fun logBannerClickToYandexMetrica(screen: String, bannerId: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen.take(100)
		mapEvent[EXTRA_ACTION_NAME] = "click"
		mapEvent[EXTRA_BANNER_ID] = bannerId

		YandexMetrica.reportEvent(EXTRA_BANNER, mapEvent)
	}

	/**
	 * Nothing is truncated on this side. The actionName is the literal "view".
	 */
	private fun logBannerViewTofirebase(screen: String, bannerId: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, "view")
		firebaseBaseEvent.putString(EXTRA_BANNER_ID, bannerId)

		firebaseAnalytics.logEvent(EXTRA_BANNER, firebaseBaseEvent)
	}

	/**
	 * Same as the view sender but with the actionName "click", under the same EXTRA_BANNER event
	 * name.
	 */
	private fun logBannerClickTofirebase(screen: String, bannerId: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, "click")
		firebaseBaseEvent.putString(EXTRA_BANNER_ID, bannerId)

		firebaseAnalytics.logEvent(EXTRA_BANNER, firebaseBaseEvent)
	}

	private fun logScrollYandexMetrica(screen: String, content: String) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN] = screen.take(100)
		mapEvent[EXTRA_CONTENT] = content.take(100)

		YandexMetrica.reportEvent(EXTRA_SCROLL, mapEvent)
	}

	private fun logScrollTofirebase(screen: String, content: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen)
		firebaseBaseEvent.putString(EXTRA_CONTENT, content)

		firebaseAnalytics.logEvent(EXTRA_SCROLL, firebaseBaseEvent)
	}

	/**
	 * Both the screen and the action are cut to 100 characters.
	 */
	private fun logBlockScreenToFirebase(screen: String, action: String) {
		val firebaseBaseEvent = getFirebaseBaseEvent()
		firebaseBaseEvent.putString(EXTRA_SCREEN, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION, action.take(100))

		firebaseAnalytics.logEvent(EXTRA_BLOCK_SCREEN, firebaseBaseEvent)
	}

	private fun logBlockScreenToYandexMetrica(
		screen: String,
		action: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION] = action
		YandexMetrica.reportEvent(EXTRA_BLOCK_SCREEN, mapEvent)
	}

	/**
	 * Firebase receives the screen under EXTRA_SCREEN_NAME here, and the day only when it is
	 * non-null, truncated to 100 characters.
	 */
	private fun logWeekViewScreenToFirebase(
		screen: String,
		action: String,
		day: String?
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN_NAME, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, action.take(100))
		if (day != null) {
			firebaseBaseEvent.putString(EXTRA_DAY, day.take(100))
		}

		firebaseAnalytics.logEvent(EXTRA_WEEK_VIEW_SCREEN, firebaseBaseEvent)
	}

	private fun logWeekViewScreenToYandexMetrica(
		screen: String,
		action: String,
		day: String?
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION_NAME] = action
		if (day != null) {
			mapEvent[EXTRA_DAY] = day
		}
		YandexMetrica.reportEvent(EXTRA_WEEK_VIEW_SCREEN, mapEvent)
	}

	/**
	 * Not wrapped in try/catch. An exception from either sender propagates out of handleAction and
	 * onStartCommand, and the YandexMetrica send is skipped if the Firebase send throws.
	 */
	private fun logMarkIndicators(intent: Intent) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		logMarkIndicatorsToFirebase(screen, action, content)
		logMarkIndicatorsToYandexMetrica(screen, action, content)
	}

	private fun logMarkIndicatorsToYandexMetrica(
		screen: String,
		action: String,
		content: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION_NAME] = action
		mapEvent[EXTRA_CONTENT] = content
		YandexMetrica.reportEvent(EXTRA_MARK_INDICATORS, mapEvent)
	}

	/**
	 * All three string values are truncated to 100 characters and stored under EXTRA_SCREEN_NAME
	 * and EXTRA_ACTION_NAME.
	 */
	private fun logMarkIndicatorsToFirebase(
		screen: String,
		action: String,
		content: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN_NAME, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, action.take(100))
		firebaseBaseEvent.putString(EXTRA_CONTENT, content.take(100))

		firebaseAnalytics.logEvent(EXTRA_MARK_INDICATORS, firebaseBaseEvent)
	}

	/**
	 * Reads the action from EXTRA_ACTION_NAME, whereas most other handlers read it from
	 * EXTRA_ACTION. Callers must put it under that key.
	 */
	private fun logMessengerEntryPoint(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION_NAME) ?: ""
		val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

		try {
			logMessengerEntryPointToFirebase(screen, action, content)
			logMessengerEntryPointToYandexMetrica(screen, action, content)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * The body builds a Firebase bundle, truncates each value to 100 characters, and logs it
	 * through firebaseAnalytics under EXTRA_MESSENGER_ENTRY_POINT.
	 */
	private fun logMessengerEntryPointToYandexMetrica(
		screen: String,
		action: String,
		content: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN_NAME, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION_NAME, action.take(100))
		firebaseBaseEvent.putString(EXTRA_CONTENT, content.take(100))

		firebaseAnalytics.logEvent(EXTRA_MESSENGER_ENTRY_POINT, firebaseBaseEvent)
	}

	/**
	 * The body builds the shared map and reports it through YandexMetrica without truncation.
	 */
	private fun logMessengerEntryPointToFirebase(
		screen: String,
		action: String,
		content: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION_NAME] = action
		mapEvent[EXTRA_CONTENT] = content
		YandexMetrica.reportEvent(EXTRA_MESSENGER_ENTRY_POINT, mapEvent)
	}

	/**
	 * EXTRA_FEED_EVENT_PLACE and EXTRA_FEED_EVENT_SIZE are read as Int, defaulting to 0. Callers
	 * must store them as Int, because a value stored as another type also reads as 0. The strings
	 * default to empty.
	 */
	private fun logFeedInteraction(intent: Intent) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val action = intent.getStringExtra(EXTRA_ACTION) ?: ""
		val type = intent.getStringExtra(EXTRA_FEED_EVENT_TYPE) ?: ""
		val date = intent.getStringExtra(EXTRA_FEED_EVENT_DATE) ?: ""
		val place = intent.getIntExtra(EXTRA_FEED_EVENT_PLACE, 0)
		val size = intent.getIntExtra(EXTRA_FEED_EVENT_SIZE, 0)
		val content = intent.getStringExtra(EXTRA_FEED_EVENT_CONTENT) ?: ""
		val cardPlace = intent.getStringExtra(EXTRA_FEED_EVENT_CARD_PLACE) ?: ""

		logFeedInteractionToFirebase(screen, action, type, date, place, size, content, cardPlace)
		logFeedInteractionToYandexMetrica(screen, action, type, date, place, size, content, cardPlace)
	}

	private fun logFeedInteractionToYandexMetrica(
		screen: String,
			action: String,
			type: String,
			date: String,
			place: Int,
			size: Int,
			content: String,
			cardPlace: String
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_ACTION] = action
		mapEvent[EXTRA_FEED_EVENT_TYPE] = type
		mapEvent[EXTRA_FEED_EVENT_DATE] = date
		mapEvent[EXTRA_FEED_EVENT_PLACE] = place
		mapEvent[EXTRA_FEED_EVENT_SIZE] = size
		mapEvent[EXTRA_FEED_EVENT_CONTENT] = content
		mapEvent[EXTRA_FEED_EVENT_CARD_PLACE] = cardPlace
		YandexMetrica.reportEvent(EXTRA_FEED_INTERACTION, mapEvent)
	}

	/**
	 * Truncates screen, action, type and content to 100 characters. cardPlace and date are sent
	 * whole, and place and size are sent as ints.
	 */
	private fun logFeedInteractionToFirebase(
		screen: String,
			action: String,
			type: String,
			date: String,
			place: Int,
			size: Int,
			content: String,
			cardPlace: String
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN_NAME, screen.take(100))
		firebaseBaseEvent.putString(EXTRA_ACTION, action.take(100))
		firebaseBaseEvent.putString(EXTRA_FEED_EVENT_TYPE, type.take(100))
		firebaseBaseEvent.putInt(EXTRA_FEED_EVENT_PLACE, place)
		firebaseBaseEvent.putInt(EXTRA_FEED_EVENT_SIZE, size)
		firebaseBaseEvent.putString(EXTRA_FEED_EVENT_CONTENT, content.take(100))
		firebaseBaseEvent.putString(EXTRA_FEED_EVENT_CARD_PLACE, cardPlace)
		firebaseBaseEvent.putString(EXTRA_FEED_EVENT_DATE, date)

		firebaseAnalytics.logEvent(EXTRA_FEED_INTERACTION, firebaseBaseEvent)
	}

	/**
	 * getStringArrayListExtra returns null when the extra is absent. In that case no subject keys
	 * are added, and only the screen and class rating are sent.
	 */
	private fun logRatingInLine(intent: Intent, startId: Int) {
		val screen = intent.getStringExtra(EXTRA_SCREEN) ?: "unknown screen"
		val classRating = intent.getStringExtra(EXTRA_CLASS_RATING) ?: ""
		val subjectRating = intent.getStringArrayListExtra(EXTRA_SUBJECT_RATING)

		try {
			logRatingInLineToFirebase(screen, classRating, subjectRating)
			logRatingInLineToYandexMetrica(screen, classRating, subjectRating)
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			stopSelf(startId)
		}
	}

	/**
	 * Each list element becomes its own key with a one-based suffix. For example, ["5", "3"]
	 * yields subjectRating1 = "5" and subjectRating2 = "3". An empty list adds no keys.
	 */
	private fun logRatingInLineToFirebase(
		screen: String,
		classRating: String,
		subjectRating: MutableList<String>?
	) {
		val firebaseBaseEvent = getFirebaseBaseEvent()

		firebaseBaseEvent.putString(EXTRA_SCREEN_NAME, screen)
		firebaseBaseEvent.putString(EXTRA_CLASS_RATING, classRating)
		subjectRating?.withIndex()?.forEach {
			firebaseBaseEvent.putString("$EXTRA_SUBJECT_RATING${it.index + 1}", it.value)
		}

		firebaseAnalytics.logEvent(EXTRA_RATING_IN_LINE, firebaseBaseEvent)
	}

	/**
	 * Uses the same one-based key naming as the Firebase copy, so both platforms receive matching
	 * subjectRatingN entries.
	 */
	private fun logRatingInLineToYandexMetrica(
		screen: String,
		classRating: String,
		subjectRating: MutableList<String>?
	) {
		val mapEvent = getBaseEvent()
		mapEvent[EXTRA_SCREEN_NAME] = screen
		mapEvent[EXTRA_CLASS_RATING] = classRating
		subjectRating?.withIndex()?.forEach {
			mapEvent["$EXTRA_SUBJECT_RATING${it.index + 1}"] = it.value
		}
		YandexMetrica.reportEvent(EXTRA_RATING_IN_LINE, mapEvent)
	}

	/**
	 * Rebuilt for every Firebase event. It holds the user id and context person id, each
	 * defaulting to 0, along with experiments, a session id and the three payment statuses. Unlike
	 * getBaseEvent, it has no currentPersonId or contextUserId.
	 */
	private fun getFirebaseBaseEvent(): Bundle {
		val userContext = settingsRepository.getUserContext()

		val storePaymentStatus = getStorePaymentStatus()
		val backendPaymentStatus = getBackendPaymentStatus(settingsRepository.getSubscriptionInfo())
		val onlyBackendPaymentStatus = getOnlyBackendPaymentStatus()

		return Bundle().apply {
			putLong(EXTRA_CURRENT_USER_ID, userContext?.info?.userId ?: 0L)
			putLong(
				EXTRA_CONTEXT_PERSON_ID,
				settingsRepository.lastSelectedPerson()?.personId ?: 0L
			)
			// Passes null through when there is no user context or no enabled string.
			// Bundle.putString stores a null value, so the key is still present.
			putString(EXTRA_EXPERIMENTS, userContext?.experiments?.enabled)
			// The session id is the process id as a string. It stays the same for the life of the
			// process and changes after the process restarts.
			putString(EXTRA_SESSION_ID, Process.myPid().toString())
			putString(EXTRA_BACKEND_PAYMENT_STATE, backendPaymentStatus)
			putString(EXTRA_STORE_PAYMENT_STATE, storePaymentStatus)
			putString(EXTRA_ONLY_BACKEND_PAYMENT_STATE, onlyBackendPaymentStatus)
		}
	}

	/**
	 * Rebuilt for every YandexMetrica event. Every value is non-null: missing ids become 0L and
	 * missing experiments become an empty string. The senders then add their own keys to this map.
	 */
	private fun getBaseEvent(): HashMap<String, Any> {
		val userContext = settingsRepository.getUserContext()

		val storePaymentStatus = getStorePaymentStatus()
		val backendPaymentStatus = getBackendPaymentStatus(settingsRepository.getSubscriptionInfo())
		val onlyBackendPaymentStatus = getOnlyBackendPaymentStatus()

		val map = HashMap<String, Any>()
		map[EXTRA_CURRENT_USER_ID] = userContext?.info?.userId ?: 0L
		// lastSelectedPerson is called separately for each of the two context fields, so the
		// person id and the user id come from two reads.
		map[EXTRA_CONTEXT_PERSON_ID] = settingsRepository.lastSelectedPerson()?.personId ?: 0L
		map[EXTRA_CURRENT_PERSON_ID] = userContext?.info?.personId ?: 0L
		map[EXTRA_CONTEXT_USER_ID] = settingsRepository.lastSelectedPerson()?.userId ?: 0L
		map[EXTRA_EXPERIMENTS] = userContext?.experiments?.enabled ?: ""
		map[EXTRA_BACKEND_PAYMENT_STATE] = backendPaymentStatus
		map[EXTRA_ONLY_BACKEND_PAYMENT_STATE] = onlyBackendPaymentStatus
		map[EXTRA_STORE_PAYMENT_STATE] = storePaymentStatus
		map[EXTRA_SESSION_ID] = Process.myPid().toString()

		return map
	}

	/**
	 * Looks only at whether the current purchase list is empty. For example, one active store
	 * subscription gives "purchased", and an empty or null list gives "notPurchased".
	 */
	private fun getStorePaymentStatus(): String {
		val purchases = subscriptionStateProvider.purchasedSubscriptionsSubject.value ?: emptyList()
		val storePaymentStatus =
			if (purchases.isEmpty()) "notPurchased" else "purchased"
		return storePaymentStatus
	}

	/**
	 * The checks run in priority order: blocked, then the user's own active subscription, then
	 * family access, then notPurchased. A blocked account with an active subscription reports
	 * "blocked". A null subscriptionInfo reports "notPurchased".
	 */
	private fun getBackendPaymentStatus(subscriptionInfo: SubscriptionInfoResponse?): String {
		val backendPaymentStatus =
			if (subscriptionInfo?.isBlocked() == true) "blocked"
			else if (subscriptionInfo?.userInfo?.hasActiveSubscription() == true) "purchased"
			else if (subscriptionInfo?.familyInfo?.hasActiveSubscription() == true)
				"familyAccess"
			else "notPurchased"
		return backendPaymentStatus
	}

	/**
	 * Maps the boolean from getBackendPaymentState straight to "purchased" or "notPurchased",
	 * without consulting the subscription info.
	 */
	private fun getOnlyBackendPaymentStatus(): String {
		val onlyBackendPaymentStatus =
			if (settingsRepository.getBackendPaymentState()) "purchased" else
				"notPurchased"
		return onlyBackendPaymentStatus
	}

	/**
	 * Required by PurchasesUpdatedListener. Purchase updates delivered to this client are ignored.
	 */
	override fun onPurchasesUpdated(
		billingResult: BillingResult,
		purchases: MutableList<Purchase>?
	) {
	}

	/**
	 * Only logs the disconnect. Nothing here reconnects or resets the latch.
	 */
	override fun onBillingServiceDisconnected() {
		Log.i(TAG, "onBillingServiceDisconnected")
	}

	/**
	 * Releases the latch whatever the result code, so a failed setup unblocks waiters in the same
	 * way a successful one does.
	 */
	override fun onBillingSetupFinished(billingResult: BillingResult) {
		doneSignal.countDown()
	}

	override fun onDestroy() {
		super.onDestroy()
		Log.i(TAG, "onDestroy")
		// Closes the connection opened in onCreate. After this, billingClient must not be used
		// again.
		billingClient.endConnection()
	}

	/**
	 * Returning null means the service supports only startService, not binding.
	 */
	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	companion object {
		const val TAG = "RemoteLogService"

		private const val ACTION_SCREEN = "ru.jaltatec.app.core.action.SCREEN"
		private const val ACTION_ON_BOARDING_SCREEN = "ru.jaltatec.app.core.action.ON_BOARDING_SCREEN"
		private const val ACTION_CONTROL = "ru.jaltatec.app.core.action.CONTROL"
		private const val ACTION_EVENT = "ru.jaltatec.app.core.action.EVENT"
		private const val ACTION_PURCHASE = "ru.jaltatec.app.core.action.ACTION_PURCHASE"
		private const val ACTION_PROPERTIES =
			"ru.jaltatec.app.core.action.PROPERTIES"
		private const val ACTION_CHATS = "ru.jaltatec.app.core.action.CHATS"
		private const val ACTION_CHAT = "ru.jaltatec.app.core.action.CHAT"
		private const val ACTION_RATING_SCREEN = "ru.jaltatec.app.core.action.ACTION_RATING_SCREEN"
		private const val ACTION_RATING_WIDGET = "ru.jaltatec.app.core.action.ACTION_RATING_WIDGET"
		private const val ACTION_FEED_SCREEN = "ru.jaltatec.app.core.action.ACTION_FEED_SCREEN"
		private const val ACTION_BLOCK_SCREEN = "ru.jaltatec.app.core.action.BLOCK_SCREEN"
		private const val ACTION_WEEK_VIEW_SCREEN = "ru.jaltatec.app.core.action.WEEK_VIEW_SCREEN"
		private const val ACTION_SCROLL = "ru.jaltatec.app.core.action.ACTION_SCROLL"
		private const val ACTION_BEST_PUBLIC = "ru.jaltatec.app.core.action.BEST_PUBLIC"
		private const val ACTION_PUBLIC_AUTOSUBSCRIBE =
			"ru.jaltatec.app.core.action.PUBLIC_AUTOSUBSCRIBE"
		private const val ACTION_BANNER_VIEW = "ru.jaltatec.app.core.action.ACTION_BANNER_VIEW"
		private const val ACTION_BANNER_CLICK = "ru.jaltatec.app.core.action.ACTION_BANNER_CLICK"
		private const val ACTION_RATING_SUBJECT = "ru.jaltatec.app.core.action.ACTION_RATING_SUBJECT"
		private const val ACTION_FULL_SCREEN_BANNER =
			"ru.jaltatec.app.core.action.ACTION_FULL_SCREEN_BANNER"
		private const val ACTION_POST_REACTIONS = "ru.jaltatec.app.core.action.POST_REACTIONS"
		private const val ACTION_MARK_INDICATORS =
			"ru.jaltatec.app.core.action.ACTION_MARK_INDICATORS"
		private const val ACTION_MESSENGER_ENTRY_POINT =
			"ru.jaltatec.app.core.action.ACTION_MESSENGER_ENTRY_POINT"
		private const val ACTION_FEED_INTERACTION =
			"ru.jaltatec.app.core.action.ACTION_FEED_INTERACTION"
		private const val ACTION_RATING_IN_LINE = "ru.jaltatec.app.core.action.ACTION_RATING_IN_LINE"


		/**
		 * These keys are public so that callers can build the bundles passed to the helpers below.
		 * They name both intent extras and payload keys, and some of them double as event names.
		 */
		const val EXTRA_TYPE = "type"
		const val EXTRA_PRODUCT = "product"
		const val EXTRA_EVENT_NAME = "eventName"
		const val EXTRA_SCREEN_NAME = "screenName"
		const val EXTRA_SCREEN = "screen"
		const val EXTRA_CONTROL = "control"
		const val EXTRA_CONTROL_NAME = "controlName"
		const val EXTRA_CONTENT = "content"
		const val EXTRA_SOURCE = "source"
		const val EXTRA_USER = "user"
		const val EXTRA_CURRENT_USER_ID = "currentUserId"
		const val EXTRA_CONTEXT_PERSON_ID = "contextPersonId"
		const val EXTRA_EXPERIMENTS = "experiments"
		const val EXTRA_BACKEND_PAYMENT_STATE = "backendPaymentStatus"
		const val EXTRA_ONLY_BACKEND_PAYMENT_STATE = "onlyBackendPaymentStatus"
		const val EXTRA_STORE_PAYMENT_STATE = "storePaymentStatus"
		const val EXTRA_SESSION_ID = "sessionIdentifier"
		const val EXTRA_CURRENT_PERSON_ID = "currentPersonId"
		const val EXTRA_CONTEXT_USER_ID = "contextUserId"
		const val EXTRA_FIREBASE_EXPERIMENTS = "firebaseExperiments"
		const val EXTRA_SCREEN_CHAT = "screenChatNew"
		const val EXTRA_SCREEN_CHATS = "screenChatsNew"
		const val EXTRA_FEED_SCREEN = "feed_screen"
		const val EXTRA_PURCHASE = "purchase"
		const val EXTRA_RATING_SCREEN = "screen_rating"
		const val EXTRA_RATING_SHARE_WIDGET = "widget_rating"
		const val EXTRA_TREND = "placeTrend"
		const val EXTRA_HISTORY = "history"
		const val EXTRA_ACTION = "action"
		const val EXTRA_ACTION_NAME = "actionName"
		const val EXTRA_PLACE = "place"
		const val EXTRA_WEEK_VIEW_SCREEN = "weekview_screen"
		const val EXTRA_DAY = "actionDay"
		const val EXTRA_BLOCK_SCREEN = "block_screen"
		const val EXTRA_BANNER = "banner"
		const val EXTRA_SCROLL = "scroll"
		const val EXTRA_BEST_PUBLIC = "bestpublic_widget"
		const val EXTRA_INVITATION_ID = "inviteId"
		const val EXTRA_PUBLIC_INVITATION = "public_autosubscribe_widget"
		const val EXTRA_BANNER_ID = "bannerId"
		const val EXTRA_RATING_SUBJECT = "subject_rating"
		const val EXTRA_FULL_SCREEN_BANNER = "fullscreen_banner"
		const val EXTRA_ON_BOARDING_SCREEN = "onboarding_screen"
		const val EXTRA_POST_REACTIONS = "post_reactions"
		const val EXTRA_REACTION = "reactionName"
		const val EXTRA_POST_ID = "postId"
		const val EXTRA_MARK_INDICATORS = "marks_indicators"
		const val EXTRA_MESSENGER_ENTRY_POINT = "msg_entry"
		const val EXTRA_FEED_EVENT_TYPE = "feed_event_type"
		const val EXTRA_FEED_EVENT_DATE = "feed_event_date"
		const val EXTRA_FEED_EVENT_PLACE = "feed_event_place"
		const val EXTRA_FEED_EVENT_SIZE = "feed_event_size"
		const val EXTRA_FEED_EVENT_CONTENT = "feed_event_content"
		const val EXTRA_FEED_EVENT_CARD_PLACE = "feed_event_card_place"
		const val EXTRA_FEED_INTERACTION = "feed_interaction"
		const val EXTRA_SUBJECT_RATING = "subjectRating"
		const val EXTRA_CLASS_RATING = "classRating"
		const val EXTRA_RATING_IN_LINE = "rating_in_line"

		/**
		 * Event names for the three gated paths: events, screens and controls.
		 */
		const val EVENT_EVENT_KEY = "eventNew"
		const val SCREEN_EVENT_KEY = "screenNew"
		const val ACTION_EVENT_KEY = "actionNew"

		/**
		 * Every helper follows the same steps: it targets this service explicitly, sets the action
		 * that handleAction switches on, copies the caller's bundle into the extras, and starts
		 * the service.
		 */
		fun logRatingInLine(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_RATING_IN_LINE
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logFeedInteraction(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_FEED_INTERACTION
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logMessengerEntryPoint(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_MESSENGER_ENTRY_POINT
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logMarkIndicators(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_MARK_INDICATORS
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logLike(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_POST_REACTIONS
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logFullScreenBannerAction(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_FULL_SCREEN_BANNER
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logTopicInvitation(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_PUBLIC_AUTOSUBSCRIBE
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logPostInvitation(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_BEST_PUBLIC
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logWeekViewScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_WEEK_VIEW_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logBlockScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_BLOCK_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logScroll(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_SCROLL
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logBannerClick(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_BANNER_CLICK
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logBannerView(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_BANNER_VIEW
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logRatingSubject(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_RATING_SUBJECT
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logUserProperties(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_PROPERTIES
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logFeedScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_FEED_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logRatingWidget(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_RATING_WIDGET
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logRatingScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_RATING_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logChat(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_CHAT
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logChats(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_CHATS
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logPurchase(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_PURCHASE
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logEvent(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_EVENT
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		/**
		 * Sets ACTION_CONTROL, which handleAction routes to logActionNew. Bundles for this helper
		 * must therefore use EXTRA_SCREEN_NAME and EXTRA_CONTROL_NAME.
		 */
		fun logAction(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_CONTROL
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logOnBoardingScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_ON_BOARDING_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		fun logScreen(context: Context, bundle: Bundle) {
			val intent = Intent(context, RemoteLogService::class.java)
			intent.action = ACTION_SCREEN
			intent.putExtras(bundle)
			doWork(context, intent)
		}

		/**
		 * startService delivers the intent to onStartCommand, creating the service first if it is
		 * not running. On newer Android versions, this call can throw IllegalStateException when
		 * the app is in the background.
		 */
		private fun doWork(context: Context, intent: Intent) {
			context.startService(intent)
		}
	}
}
