/*
 * Wires the app's HTTP layer for Dagger. Six interceptors, each under its own name, are chained
 * into one singleton OkHttpClient, and both Retrofit instances share that client and one JSON
 * converter factory. DnevnikApi comes from the unqualified Retrofit and is reused as GiftsApi and
 * HighFiveApi, while DnevnikAttachmentApi comes from the Retrofit named "attachments". Each
 * repository below wraps one of these two interfaces, plus SettingsRepository or Context where its
 * constructor needs them. Providers marked @Singleton hand out one shared instance per component;
 * the rest build a new object for every injection.
 */
package ru.jaltatec.app.core.di.modules

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.jaltatec.app.core.UploadRemoteRepository
import ru.jaltatec.app.core.UploadRemoteRepositoryImpl
import ru.jaltatec.app.core.fcm.repository.PushNotificationRepository
import ru.jaltatec.app.core.fcm.repository.PushNotificationRepositoryImpl
import ru.jaltatec.app.core.networking.AuthTokenLifecycleInterceptor
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.DnevnikAttachmentApi
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.networking.ServerConfig
import ru.jaltatec.app.core.networking.UploadAttachmentsManager
import ru.jaltatec.app.core.networking.UploadManager
import ru.jaltatec.app.core.networking.interceptors.AppDetailsInterceptor
import ru.jaltatec.app.core.networking.interceptors.CrashlyticsErrorsInterceptor
import ru.jaltatec.app.core.networking.interceptors.ErrorInterceptor
import ru.jaltatec.app.core.networking.interceptors.PaymentStateInterceptor
import ru.jaltatec.app.core.networking.interceptors.XPlatformInterceptor
import ru.jaltatec.app.ui.login.repository.LoginRepositoryImpl
import ru.jaltatec.app.ui.main.general.MainRepository
import ru.jaltatec.app.ui.main.general.MainRepositoryImpl
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepositoryImpl
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepositoryImpl
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepository
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepositoryImpl
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepositoryImpl
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepositoryImpl
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepositoryImpl
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepositoryImpl
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.FaqRepositoryImpl
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepositoryImpl
import ru.jaltatec.app.ui.main.sections.profile.push_check.CheckPushRepositoryImpl
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepositoryImpl
import ru.jaltatec.app.ui.payments.repository.PaymentRepository
import ru.jaltatec.app.ui.payments.repository.PaymentRepositoryImpl
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.app.core.networking.ExternalDataProviderImpl
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepositoryImpl
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalRepositoryImpl
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepositoryImpl
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository
import ru.jaltatec.periodresults.repository.PeriodResultsRepository
import ru.jaltatec.periodresults.repository.PeriodResultsRepositoryImpl

/**
 * The REST stack: one OkHttpClient with the app's interceptors, Retrofit over kotlinx.serialization
 * and RxJava2 for the main API and for the attachments API, and the repositories built on them.
 * Both APIs answer at the base URL of ServerConfig.
 */
@Module
class NetworkModule {

    companion object {
        /**
         * Passed to AppDetailsInterceptor below; being public and const, it can also be read from
         * outside this module, so editing it changes what that interceptor receives.
         */
        const val APP_VERSION = "9.2.25"
        /**
         * Each limit applies on its own. A call that connects in 29 s, writes for 29 s and waits
         * 29 s for the reply never times out, because OkHttp's overall call timeout stays at its
         * default of none.
         */
        private const val TIMEOUT_SECONDS = 30L
    }

    @Provides
    @JvmName("provideCrashlyticsErrorsInterceptor\$app_DnevnikRuRelease")
    @Named("crashlytics")
    fun provideCrashlyticsErrorsInterceptor(settingsRepository: SettingsRepository): Interceptor =
        CrashlyticsErrorsInterceptor(settingsRepository)

    /**
     * Unscoped, like most interceptors here: each injection builds a new one. The only consumer in
     * this module is the singleton OkHttpClient, so in practice it is built once per component.
     */
    @Provides
    @JvmName("providePaymentStateInterceptor\$app_DnevnikRuRelease")
    @Named("paymentState")
    fun providePaymentStateInterceptor(
        settingsRepository: SettingsRepository,
        applicationContext: Context,
        subscriptionStateProvider: ISubscriptionStateProvider,
        jsonConverter: JsonConverter
    ): Interceptor = PaymentStateInterceptor(settingsRepository, applicationContext, subscriptionStateProvider, jsonConverter)

    /**
     * Takes no dependencies, so no other binding has to be present to build it.
     */
    @Provides
    @JvmName("provideXPlatformInterceptor\$app_DnevnikRuRelease")
    @Named("xPlatform")
    fun provideXPlatformInterceptor(): Interceptor = XPlatformInterceptor()

    /**
     * Needs the application Context and the JsonConverter, both supplied from elsewhere in the
     * graph.
     */
    @Provides
    @Named("error")
    fun provideErrorInterceptor(applicationContext: Context, jsonConverter: JsonConverter): Interceptor =
        ErrorInterceptor(applicationContext, jsonConverter)

    @Provides
    @Singleton
    @Named("authToken")
    fun provideAuthTokenLifecycleInterceptor(settingsRepository: SettingsRepository, jsonConverter: JsonConverter): Interceptor =
        AuthTokenLifecycleInterceptor(settingsRepository, jsonConverter)

    /**
     * Receives the fixed APP_VERSION string; nothing here reads a version at runtime, so the value
     * changes only when that constant is edited.
     */
    @Provides
    @JvmName("provideAppDetailsInterceptor\$app_DnevnikRuRelease")
    @Named("appDetails")
    fun provideAppDetailsInterceptor(): Interceptor = AppDetailsInterceptor(APP_VERSION)

    /**
     * Order, outermost first: error mapping sees the final outcome, the payment state and crash
     * reporting read the answer, the headers are added, and the token interceptor sits next to the
     * network, so its own refresh call goes out directly and a failed refresh is only ignored.
     */
    @Provides
    @Singleton
    @JvmName("provideOkHttpClient\$app_DnevnikRuRelease")
    fun provideOkHttpClient(
        @Named("crashlytics") crashlyticsErrorsInterceptor: Interceptor,
        @Named("paymentState") paymentStateInterceptor: Interceptor,
        @Named("xPlatform") xPlatformInterceptor: Interceptor,
        @Named("error") errorInterceptor: Interceptor,
        @Named("authToken") authTokenLifecycleInterceptor: Interceptor,
        @Named("appDetails") appDetailsInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(errorInterceptor)
        .addInterceptor(paymentStateInterceptor)
        .addInterceptor(crashlyticsErrorsInterceptor)
        .addInterceptor(xPlatformInterceptor)
        .addInterceptor(appDetailsInterceptor)
        .addInterceptor(authTokenLifecycleInterceptor)
        .build()

    /**
     * Built once and shared by both Retrofit instances. "application/json" is the Content-Type of
     * the request bodies it serializes, and every parsing setting comes from the injected Json,
     * which is configured outside this module.
     */
    @Provides
    @Singleton
    @JvmName("provideConverterFactory\$app_DnevnikRuRelease")
    fun provideConverterFactory(json: Json): Converter.Factory =
        json.asConverterFactory("application/json".toMediaType())

    /**
     * ServerConfig.baseUrl is read once, when this singleton is first built, so a later change to
     * that value does not reach the existing Retrofit. Retrofit rejects a base URL whose path does
     * not end in "/". RxJava2CallAdapterFactory.create() makes calls run synchronously on the
     * subscribing thread, so callers pick the thread with subscribeOn.
     */
    @Provides
    @Singleton
    @JvmName("provideRetrofit\$app_DnevnikRuRelease")
    fun provideRetrofit(okHttpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Same setup as provideRetrofit, but unscoped: each injection builds a fresh Retrofit that
     * still shares the singleton OkHttpClient and converter. Its one consumer here,
     * providesDnevnikAttachmentApi, is a singleton, so normally it runs once per component. The
     * "attachments" qualifier keeps it from clashing with the unqualified Retrofit binding.
     */
    @Provides
    @JvmName("provideAttachmentsRetrofit\$app_DnevnikRuRelease")
    @Named("attachments")
    fun provideAttachmentsRetrofit(okHttpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * retrofit.create returns a dynamic proxy. validateEagerly is not set, so Retrofit checks a
     * method's annotations only when that method is first called, and a bad declaration fails at
     * that call rather than here.
     */
    @Provides
    @Singleton
    @JvmName("providesDnevnikApi\$app_DnevnikRuRelease")
    fun providesDnevnikApi(retrofit: Retrofit): DnevnikApi = retrofit.create(DnevnikApi::class.java)

    /**
     * Takes the "attachments" Retrofit, so every attachment call shares the same client,
     * interceptors and converter as DnevnikApi.
     */
    @Provides
    @Singleton
    @JvmName("providesDnevnikAttachmentApi\$app_DnevnikRuRelease")
    fun providesDnevnikAttachmentApi(@Named("attachments") retrofit: Retrofit): DnevnikAttachmentApi =
        retrofit.create(DnevnikAttachmentApi::class.java)

    /**
     * Returns the very same DnevnikApi object typed as GiftsApi. This compiles only because
     * DnevnikApi is a subtype of GiftsApi, and gift requests therefore go through the same client
     * and interceptors.
     */
    @Provides
    @Singleton
    @JvmName("providesGiftsApi\$app_DnevnikRuRelease")
    fun providesGiftsApi(api: DnevnikApi): GiftsApi = api

    /**
     * The same aliasing for HighFiveApi: one DnevnikApi instance serves as the singleton
     * HighFiveApi, the singleton GiftsApi and the singleton DnevnikApi.
     */
    @Provides
    @Singleton
    @JvmName("providesHighFivesApi\$app_DnevnikRuRelease")
    fun providesHighFivesApi(api: DnevnikApi): HighFiveApi = api

    /**
     * Unscoped like most repositories here: every injection site gets its own MainRepositoryImpl,
     * all backed by the one DnevnikApi.
     */
    @Provides
    fun provideMainRepository(api: DnevnikApi): MainRepository = MainRepositoryImpl(api)

    /**
     * The only repository in this module built from DnevnikApi together with a Context.
     */
    @Provides
    fun provideLoginRepository(api: DnevnikApi, context: Context): LoginRepository = LoginRepositoryImpl(api, context)

    /**
     * Feeds provideUploadManager below, which gets a fresh UploadRemoteRepositoryImpl each time it
     * is itself built.
     */
    @Provides
    fun provideUploadAvatarRemoteRepository(api: DnevnikApi): UploadRemoteRepository = UploadRemoteRepositoryImpl(api)

    /**
     * Unscoped, so every injection of UploadManager builds a new manager with its own
     * UploadRemoteRepository, and upload state held in one manager is not seen by another.
     */
    @Provides
    @JvmName("provideUploadManager\$app_DnevnikRuRelease")
    fun provideUploadManager(
        context: Context,
        remoteRepository: UploadRemoteRepository,
        settingsRepository: SettingsRepository
    ): UploadManager = UploadManager(context, remoteRepository, settingsRepository)

    @Provides
    fun providePushNotificationRepository(api: DnevnikApi): PushNotificationRepository = PushNotificationRepositoryImpl(api)

    /**
     * The only repository here built on DnevnikAttachmentApi, so its calls go through the
     * "attachments" Retrofit; every other repository uses DnevnikApi.
     */
    @Provides
    fun providesAttachmentRepository(api: DnevnikAttachmentApi, settingsRepository: SettingsRepository): AttachmentRepository =
        AttachmentRepositoryImpl(api, settingsRepository)

    /**
     * Depends on AttachmentRepository from providesAttachmentRepository, so its uploads also use
     * DnevnikAttachmentApi. Being unscoped, each injection gets a separate manager and repository.
     */
    @Provides
    @JvmName("providesAttachmentsUploadManager\$app_DnevnikRuRelease")
    fun providesAttachmentsUploadManager(
        context: Context,
        attachmentRepository: AttachmentRepository,
        settingsRepository: SettingsRepository
    ): UploadAttachmentsManager = UploadAttachmentsManager(context, attachmentRepository, settingsRepository)

    /**
     * Binds ExternalDataProviderImpl, which lives in the app's networking package, to the
     * ExternalDataProvider interface declared in the chat package, giving that package DnevnikApi
     * and settings access through an interface.
     */
    @Provides
    fun provideExternalDataProvider(api: DnevnikApi, settingsRepository: SettingsRepository): ExternalDataProvider =
        ExternalDataProviderImpl(api, settingsRepository)

    @Provides
    fun provideChatDetailsRepository(api: DnevnikApi): ChatDetailsRemoteRepository = ChatDetailsRemoteRepositoryImpl(api)

    @Provides
    fun provideChatRemoteRepository(api: DnevnikApi): ChatsRemoteRepository = ChatsRemoteRepositoryImpl(api)

    @Provides
    fun provideCheckPushRepository(api: DnevnikApi): CheckPushRepository = CheckPushRepositoryImpl(api)

    @Provides
    fun provideEnterGroupCodeRepository(api: DnevnikApi): EnterGroupCodeRepository = EnterGroupCodeRepositoryImpl(api)

    @Provides
    fun provideFaqRepository(api: DnevnikApi): IFaqRepository = FaqRepositoryImpl(api)

    /**
     * One of the few repositories that also receives SettingsRepository; the rest here take
     * DnevnikApi alone or with Context.
     */
    @Provides
    fun providesFeedRepository(api: DnevnikApi, settingsRepository: SettingsRepository): FeedRepository =
        FeedRepositoryImpl(api, settingsRepository)

    @Provides
    fun provideGradesRepository(api: DnevnikApi): GradesRepository = GradesRepositoryImpl(api)

    @Provides
    fun provideBindChildRemoteRepository(api: DnevnikApi): LinkChildRemoteRepository = LinkChildRemoteRepositoryImpl(api)

    @Provides
    fun providesMarkDetailsRepository(api: DnevnikApi): MarkDetailsRepository = MarkDetailsRepositoryImpl(api)

    @Provides
    fun providePaymentRepository(api: DnevnikApi): PaymentRepository = PaymentRepositoryImpl(api)

    @Provides
    @Singleton
    fun providePlacesRemoteRepository(api: DnevnikApi): RemotePlacesRepository = RemotePlacesRepositoryImpl(api)

    @Provides
    fun provideProfileRemoteRepository(api: DnevnikApi): ProfileRemoteRepository = ProfileRemoteRepositoryImpl(api)

    @Provides
    fun providesRatingBySubjectRemoteRepository(api: DnevnikApi): RatingBySubjectRemoteRepository =
        RatingBySubjectRemoteRepositoryImpl(api)

    @Provides
    fun provideRatingGroupRepository(api: DnevnikApi): RatingGroupRepository = RatingGroupRepositoryImpl(api)

    @Provides
    fun provideRatingPersonalRepository(api: DnevnikApi): RatingPersonalRepository = RatingPersonalRepositoryImpl(api)

    @Provides
    fun provideSubjectDetailsRepository(api: DnevnikApi): SubjectDetailsRepository = SubjectDetailsRepositoryImpl(api)

    @Provides
    fun provideDayBookRepository(api: DnevnikApi): DayBookRepository = DayBookRepositoryImpl(api)

    @Provides
    fun provideEsiaRegionsRemoteRepositoryRepository(api: DnevnikApi): EsiaRegionsRemoteRepository =
        EsiaRegionsRemoteRepositoryImpl(api)

    @Provides
    fun providesChildPositionFeedRemoteRepository(api: DnevnikApi): ChildPositionFeedRemoteRepository =
        ChildPositionFeedRemoteRepositoryImpl(api)

    @Provides
    fun providesChildPositionRemoteRepository(api: DnevnikApi): ChildPositionRemoteRepository =
        ChildPositionRemoteRepositoryImpl(api)

    @Provides
    fun providesHighFiveRepository(api: DnevnikApi): HighFiveRepository = HighFiveRepositoryImpl(api)

    /**
     * HighFiveRepositoryImpl backs both HighFiveRepository and HighFiveSetRepository, but each
     * provider builds its own unscoped instance, so state kept in one is not visible through the
     * other.
     */
    @Provides
    fun providesHighFiveSetRepository(api: DnevnikApi): HighFiveSetRepository = HighFiveRepositoryImpl(api)

    /**
     * The renewal flow gets its own implementation class, HighFiveRenewalRepositoryImpl, behind
     * HighFiveRenewalSetRepository, though it uses the same DnevnikApi as the other high-five
     * repositories.
     */
    @Provides
    fun providesHighFiveRenewalSetRepository(api: DnevnikApi): HighFiveRenewalSetRepository =
        HighFiveRenewalRepositoryImpl(api)

    /**
     * Like the other unscoped repositories, a new PeriodResultsRepositoryImpl is built for each
     * injection over the shared DnevnikApi.
     */
    @Provides
    fun providesPeriodResultsRepository(api: DnevnikApi): PeriodResultsRepository = PeriodResultsRepositoryImpl(api)
}
