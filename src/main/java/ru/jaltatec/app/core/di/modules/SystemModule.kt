/*
 * Binds the app's non-network dependencies for Dagger. SharedPreferences, JsonConverter and a
 * PublishSubject feed the single StorageImpl that serves as SettingsRepository. Several other
 * providers take that repository, including analytics, subscription state, accounts, retry and the
 * WebView. Some singletons are fetched from GlobalDependencyHolder rather than constructed here,
 * and others are built directly. Unscoped providers such as Json, the Places client and the
 * Geocoder produce a new object on each request.
 */
package ru.jaltatec.app.core.di.modules

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import ru.jaltatec.core.networking.feedScreen.FeedAskTeacher
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkBig
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkSmall
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
import ru.jaltatec.core.networking.wrappers.FeedClubInvitation
import ru.jaltatec.core.networking.wrappers.FeedImportantWorkWrapper
import ru.jaltatec.core.networking.wrappers.FeedPostWrapper
import ru.jaltatec.core.networking.wrappers.FeedTeacherLessonComment
import ru.jaltatec.core.networking.wrappers.FeedTopicInvitation
import ru.jaltatec.core.networking.wrappers.FeedWeekSummaryWrapper
import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.webkit.WebView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.AnalyticsImpl
import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.payments.SubscriptionStateProvider
import ru.jaltatec.app.core.storage.StorageImpl
import ru.jaltatec.app.core.utils.AddressProvider
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.core.utils.LocationAddressCache
import ru.jaltatec.app.core.utils.MarkMoodResourceFactory
import ru.jaltatec.app.ui.main.sections.communication.sferum.IUnreadChatsJsHandler
import ru.jaltatec.app.ui.main.sections.communication.sferum.UnreadChatsJsHandler
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.StudyYearProvider
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.chat.main.v2.ChatCache
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.AppConfigProvider
import ru.jaltatec.core.utils.DateFormatter
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.high_five.main.HighFivePipeline

/**
 * The app-wide objects that are not network calls: settings and JSON, accounts, analytics, the
 * shared state providers (selected person, avatars, new content, subscription) and platform
 * services.
 */
@Module
class SystemModule {

    /**
     * Compile-time constants used by the providers below. PREFERENCES_SUFFIX and DEFAULT_LANGUAGE
     * shape runtime values, and CLIENT_ID and CLIENT_SECRET become the AppConfigProvider's apiKey
     * and apiSecret.
     */
    companion object {
        /**
         * Appended to the package name, so for a package a.b the preferences file is named
         * a.b.storage.
         */
        const val PREFERENCES_SUFFIX = ".storage"
        const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
        const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"
        const val DEFAULT_LANGUAGE = "ru"
    }

    /**
     * JvmName fixes the name that Java code sees for this method. Changing it means changing every
     * Java caller too.
     */
    @JvmName("provideSharedPreferences\$app_DnevnikRuRelease")
    @Provides
    fun provideSharedPreferences(applicationContext: Context): SharedPreferences =
        applicationContext.getSharedPreferences(applicationContext.packageName + PREFERENCES_SUFFIX, Context.MODE_PRIVATE)

    /**
     * Unscoped, so every request builds a new Json instance with the same configuration.
     */
    @Provides
    fun providesJson(): Json = Json {
        // the feed's items and recent marks arrive as subtypes named by their "type"
        serializersModule = SerializersModule {
            // FeedRecentMarkWrapper values decode to FeedRecentMarkBig or FeedRecentMarkSmall by
            // the class discriminator. A discriminator that names neither makes decoding throw.
            polymorphic(FeedRecentMarkWrapper::class) {
                subclass(FeedRecentMarkBig::class)
                subclass(FeedRecentMarkSmall::class)
            }
            // Seven FeedElement subtypes are registered. A new feed item type must be added here,
            // or decoding it fails.
            polymorphic(FeedElement::class) {
                subclass(FeedAskTeacher::class)
                subclass(FeedClubInvitation::class)
                subclass(FeedImportantWorkWrapper::class)
                subclass(FeedPostWrapper::class)
                subclass(FeedWeekSummaryWrapper::class)
                subclass(FeedTopicInvitation::class)
                subclass(FeedTeacherLessonComment::class)
            }
        }
        // Fields that the server sends but the models lack are skipped instead of failing the
        // decode.
        ignoreUnknownKeys = true
        // A null for a non-null property that has a default, or an unknown enum value, takes the
        // property's default instead of failing.
        coerceInputValues = true
        // Null properties are left out when encoding, and missing nullable properties decode as
        // null.
        explicitNulls = false
        // Properties still at their default value are written anyway when encoding.
        encodeDefaults = true
        // Relaxes parsing, for example by accepting unquoted keys and string values.
        isLenient = true
    }

    /**
     * Wraps whichever Json the graph hands in. It has no scope, so each request gets a new
     * converter.
     */
    @Provides
    fun provideJsonConverter(json: Json): JsonConverter = JsonConverter(json)

    @Provides
    @Singleton
    fun provideAppSettingsChangeProvider(): PublishSubject<Any> = GlobalDependencyHolder.getAppSettingsChangeProvider()

    @Provides
    @Singleton
    fun provideSettingsRepository(
        sharedPreferences: SharedPreferences,
        jsonConverter: JsonConverter,
        appSettingsChange: PublishSubject<Any>
    ): SettingsRepository = StorageImpl(sharedPreferences, jsonConverter, appSettingsChange)

    /**
     * getInstance returns the process-wide analytics object, so this provider needs no scope.
     */
    @Provides
    fun provideFirebaseAnalytics(applicationContext: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(applicationContext)

    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Creates a new anonymous object on each request because it is unscoped. isDebug is fixed to
     * false, and defaultLanguageCode is the fallback that provideDateFormatter reads.
     */
    @Provides
    fun provideAppConfigProvider(): AppConfigProvider = object : AppConfigProvider {
        override val isDebug: Boolean = false
        override val defaultLanguageCode: String = DEFAULT_LANGUAGE
        override val apiKey: String = CLIENT_ID
        override val apiSecret: String = CLIENT_SECRET
    }

    /**
     * Builds AnalyticsImpl once. Its subscription state comes from calling
     * provideSubscriptionStateProvider directly rather than from the graph, so it is a separate
     * object built over the same repository.
     */
    @Provides
    @Singleton
    fun provideAnalyticsLogger(
        firebaseAnalytics: FirebaseAnalytics,
        appConfigProvider: AppConfigProvider,
        settingsRepository: SettingsRepository,
        application: Application
    ): Analytics = AnalyticsImpl(
        firebaseAnalytics,
        appConfigProvider,
        settingsRepository,
        provideSubscriptionStateProvider(settingsRepository),
        application
    )

    /**
     * Unscoped, so each request constructs a new SubscriptionStateProvider and returns whatever
     * init gives back for the repository.
     */
    @JvmName("provideSubscriptionStateProvider\$app_DnevnikRuRelease")
    @Provides
    fun provideSubscriptionStateProvider(settingsRepository: SettingsRepository): ISubscriptionStateProvider =
        SubscriptionStateProvider().init(settingsRepository)

    /**
     * SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory calls this method by its
     * Java-visible name, getChatDispatcher$app_DnevnikRuRelease, so the JvmName and that factory
     * must change together.
     */
    @JvmName("getChatDispatcher\$app_DnevnikRuRelease")
    @Provides
    @Singleton
    fun getChatDispatcher(chatCache: ChatCache, externalDataProvider: ExternalDataProvider): ChatDispatcher =
        GlobalDependencyHolder.getChatDispatcher(chatCache, externalDataProvider, Schedulers.io(), AndroidSchedulers.mainThread())

    @JvmName("provideNewContentIndicatorsProvider\$app_DnevnikRuRelease")
    @Provides
    @Singleton
    fun provideNewContentIndicatorsProvider(): INewContentIndicatorsProvider = GlobalDependencyHolder.newContentIndicatorsProvider

    @Provides
    @Singleton
    fun getAccountHelper(applicationContext: Context, settingsRepository: SettingsRepository): AccountHelper =
        GlobalDependencyHolder.getAccountHelper(applicationContext, settingsRepository)

    @JvmName("providePersonChangeProvider\$app_DnevnikRuRelease")
    @Provides
    @Singleton
    fun providePersonChangeProvider(): IContextPersonProvider = GlobalDependencyHolder.getContextPersonProvider()

    @JvmName("provideAvatarChangeProvider\$app_DnevnikRuRelease")
    @Provides
    @Singleton
    fun provideAvatarChangeProvider(): IAvatarChangeProvider = GlobalDependencyHolder.avatarChangeProvider

    @Provides
    @Singleton
    fun providePostPipeline(): PostPipeline = GlobalDependencyHolder.postPipeline

    @Provides
    @Singleton
    fun provideSferumSelectedChatProvider(): SferumSelectedChatProvider = SferumSelectedChatProvider()

    @Provides
    @Singleton
    fun provideHighFivePipeline(): HighFivePipeline = HighFivePipeline()

    @Provides
    @Singleton
    fun provideGiftsPipeline(): GiftsPipeline = GiftsPipeline()

    @JvmName("provideYearProvider\$app_DnevnikRuRelease")
    @Provides
    @Singleton
    fun provideYearProvider(): IStudyYearProvider = StudyYearProvider()

    /**
     * Unscoped, so each request wraps the singleton indicators provider in a new handler.
     */
    @Provides
    fun provideNewChatsJsHandler(newContentIndicatorsProvider: INewContentIndicatorsProvider): IUnreadChatsJsHandler =
        UnreadChatsJsHandler(newContentIndicatorsProvider)

    /**
     * One WebView for the Sferum messenger, kept for the app's lifetime so the chat page stays
     * loaded; its script bridge reports the unread chats count.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    @Provides
    @Singleton
    fun provideSferumWebView(
        applicationContext: Context,
        unreadChatsJsHandler: IUnreadChatsJsHandler,
        settingsRepository: SettingsRepository
    ): WebView = WebView(applicationContext).apply {
        // The handler registered below can only be called from page script, so with JavaScript off
        // it would never run.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Exposes the handler to page script under the name in UNREAD_CHATS_JS_INTERFACE. On
        // current Android versions, only methods annotated @JavascriptInterface are callable.
        addJavascriptInterface(unreadChatsJsHandler, UNREAD_CHATS_JS_INTERFACE)
    }

    @Provides
    fun providePlacesClient(context: Context): PlacesClient {
        // Initializes the Places SDK only on the first request. Later requests skip setup and just
        // create a new client.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getString(R.string.places_api_key))
        }
        return Places.createClient(context)
    }

    /**
     * Takes the default locale at creation. Since the provider is unscoped, a later locale change
     * reaches only Geocoders created after it.
     */
    @Provides
    fun provideGeoCoder(context: Context): Geocoder = Geocoder(context, Locale.getDefault())

    /**
     * Unscoped, so each request, including each AddressProvider built below, gets its own cache
     * instance.
     */
    @Provides
    fun provideLocationAddressCache(): LocationAddressCache = LocationAddressCache()

    @Provides
    fun provideAddressProvider(geocoder: Geocoder, locationAddressCache: LocationAddressCache, context: Context): IAddressProvider =
        AddressProvider(geocoder, locationAddressCache, context)

    /**
     * Moscow, where the map opens when there is no zone to show.
     */
    @Provides
    fun provideDefaultZoneProvider(): DefaultZoneProvider = object : DefaultZoneProvider {
        override val defaultZone: LatLng = LatLng(55.751244, 37.618423)
    }

    @Provides
    fun provideAccountManager(context: Context): AccountManager = AccountManager.get(context)

    /**
     * The return type is nullable, so injection sites must accept Account? when no account is
     * stored.
     */
    @Provides
    fun provideStoredAccount(applicationContext: Context, settingsRepository: SettingsRepository): Account? =
        AccountUtils.getStoredAccount(applicationContext, settingsRepository)

    /**
     * The declared type is ru.jaltatec.core.networking.RetryManager, but the object built is the
     * class of the same name in ru.jaltatec.app.core.networking, which is why the constructor is
     * fully qualified.
     */
    @JvmName("provideRetryManager\$app_DnevnikRuRelease")
    @Provides
    fun provideRetryManager(
        accountManager: AccountManager,
        accountHelper: AccountHelper,
        settingsRepository: SettingsRepository
    ): RetryManager = ru.jaltatec.app.core.networking.RetryManager(accountManager, accountHelper, settingsRepository)

    @Provides
    fun provideMarkMoodResourceFactory(context: Context): IMarkMoodResourceFactory = MarkMoodResourceFactory(context)

    /**
     * Unscoped, so each request creates a new ReviewManager.
     */
    @JvmName("provideReviewManager\$app_DnevnikRuRelease")
    @Provides
    fun provideReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Uses the device locale's language code and falls back to the config's default only when that
     * code is empty. For example, the root locale gives an empty code and the formatter gets "ru".
     */
    @Provides
    fun provideDateFormatter(appConfigProvider: AppConfigProvider): IDateFormatter =
        DateFormatter(Locale.getDefault().language.ifEmpty { appConfigProvider.defaultLanguageCode })
}

/**
 * Page script reaches UnreadChatsJsHandler through this name, so renaming it breaks the loaded
 * page's calls.
 */
private const val UNREAD_CHATS_JS_INTERFACE = "MobileFunction"
