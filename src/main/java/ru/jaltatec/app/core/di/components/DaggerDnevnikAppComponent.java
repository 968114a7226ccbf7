/*
 * Builds and holds the app's object graph. A static factory turns a Context and an Application
 * into one component, and that component creates the repositories, API clients, interceptors and
 * helpers that screens, services and workers ask for. initialize fills a chain of Provider fields
 * once, in dependency order: settings and JSON feed the interceptors, the interceptors feed one
 * OkHttpClient, and that client feeds two Retrofit instances and the API interfaces built on them.
 * Providers wrapped in DoubleCheck keep one shared instance per component, while many getters call
 * module methods directly and return a new object on each call. The inject methods copy these
 * values into Android objects that already exist.
 */
package ru.jaltatec.app.core.di.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.webkit.WebView;

import androidx.navigation.NavController;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.UploadIntentService;
import ru.jaltatec.app.core.UploadIntentService_MembersInjector;
import ru.jaltatec.app.core.UploadRemoteRepository;
import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.account.DnevnikAuthenticatorService;
import ru.jaltatec.app.core.account.DnevnikAuthenticatorService_MembersInjector;
import ru.jaltatec.app.core.activities.CoreActivity;
import ru.jaltatec.app.core.activities.CoreActivity_MembersInjector;
import ru.jaltatec.app.core.db.ChatDb;
import ru.jaltatec.app.core.di.dependencies.AddPlaceAddressScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.AddPlaceDescriptionDependencies;
import ru.jaltatec.app.core.di.dependencies.ChatDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.ChatsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.CheckPushScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.ChildPositionFeedScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.ChildPositionScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.EnterGroupCodeScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.FaqScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.FeedScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.FinalGradesScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.GradesBySubjectScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.GradesTabsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.LessonDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.LinkChildInstructionsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.LoginScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.MarkDetailsAverageMarksScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.MarkDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.MembersScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.PaymentScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.PlacesScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.PostDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.RatingBySubjectScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.RatingGroupScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.RatingPersonalScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.ReportDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.SettingsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.SubjectDetailsScreenDependencies;
import ru.jaltatec.app.core.di.dependencies.WeeklyDayBookScreenDependencies;
import ru.jaltatec.app.core.di.modules.DatabaseModule;
import ru.jaltatec.app.core.di.modules.DatabaseModule_ProvideChatCacheFactory;
import ru.jaltatec.app.core.di.modules.DatabaseModule_ProvideChatDbFactory;
import ru.jaltatec.app.core.di.modules.DatabaseModule_ProvideProfileLocalRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideAskHighFiveNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideGiftPickNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideGiftReceiverPickNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideHighFiveRatingNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideMyGiftsNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideNavControllerFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideNavigationActivityProviderFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvidePeriodResultNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvidePickPaidGiftNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideSendGiftNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideSendHighFiveNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideSendPaidGiftNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideBindChildRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideChatDetailsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideChatRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideCheckPushRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideDayBookRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideEnterGroupCodeRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideExternalDataProviderFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideFaqRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideGradesRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideLoginRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideMainRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePaymentRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePlacesRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideProfileRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePushNotificationRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRatingGroupRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRatingPersonalRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideSubjectDetailsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesAttachmentRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesChildPositionRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesFeedRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesHighFiveRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesHighFiveSetRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesMarkDetailsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesPeriodResultsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_GetAccountHelperFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAddressProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAnalyticsLoggerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAppConfigProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAppSettingsChangeProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideDateFormatterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideDefaultZoneProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideFirebaseAnalyticsFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideGeoCoderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideGiftsPipelineFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideHighFivePipelineFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideLocationAddressCacheFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideMarkMoodResourceFactoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideNewChatsJsHandlerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidePlacesClientFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidePostPipelineFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSferumSelectedChatProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSferumWebViewFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidesJsonFactory;
import ru.jaltatec.app.core.fcm.MessagingService;
import ru.jaltatec.app.core.fcm.MessagingService_MembersInjector;
import ru.jaltatec.app.core.fcm.repository.PushNotificationRepository;
import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.DnevnikAttachmentApi;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.networking.UploadAttachmentsManager;
import ru.jaltatec.app.core.networking.UploadManager;
import ru.jaltatec.app.core.payments.BillingActivity;
import ru.jaltatec.app.core.payments.BillingActivity_MembersInjector;
import ru.jaltatec.app.core.payments.PaymentStateCheckerService;
import ru.jaltatec.app.core.payments.PaymentStateCheckerService_MembersInjector;
import ru.jaltatec.app.core.utils.IAddressProvider;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.core.workManager.SendDeviceTokenWorker;
import ru.jaltatec.app.core.workManager.SendDeviceTokenWorker_MembersInjector;
import ru.jaltatec.app.ui.login.user_registration.RegistrationFirstStepFragment;
import ru.jaltatec.app.ui.login.user_registration.RegistrationFirstStepFragment_MembersInjector;
import ru.jaltatec.app.ui.login.user_registration.RegistrationResetPasswordFragment;
import ru.jaltatec.app.ui.login.user_registration.RegistrationResetPasswordFragment_MembersInjector;
import ru.jaltatec.app.ui.login.user_registration.RegistrationSecondStepFragment;
import ru.jaltatec.app.ui.login.user_registration.RegistrationSecondStepFragment_MembersInjector;
import ru.jaltatec.app.ui.login.user_registration.RegistrationThirdStepFragment;
import ru.jaltatec.app.ui.login.user_registration.RegistrationThirdStepFragment_MembersInjector;
import ru.jaltatec.app.ui.login.view.dialog.di.ForgetPasswordScreenDependencies;
import ru.jaltatec.app.ui.login.view.dialog.di.LoginAccessDeniedScreenDependencies;
import ru.jaltatec.app.ui.main.fullScreenBanner.di.FullScreenBannerScreenDependencies;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel_Factory;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment;
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment_MembersInjector;
import ru.jaltatec.app.ui.main.general.DnevnikApp;
import ru.jaltatec.app.ui.main.general.DnevnikApp_MembersInjector;
import ru.jaltatec.app.ui.main.general.MainActivity;
import ru.jaltatec.app.ui.main.general.MainActivity_MembersInjector;
import ru.jaltatec.app.ui.main.general.MainPresenter;
import ru.jaltatec.app.ui.main.general.MainRepository;
import ru.jaltatec.app.ui.main.general.ServiceUnavailableFragment;
import ru.jaltatec.app.ui.main.general.ServiceUnavailableFragment_MembersInjector;
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment;
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment_MembersInjector;
import ru.jaltatec.app.ui.main.general.dialogs.di.SelectPersonScreenDependencies;
import ru.jaltatec.app.ui.main.onBoarding.OnBoardingFragment;
import ru.jaltatec.app.ui.main.onBoarding.OnBoardingFragment_MembersInjector;
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.RatingBottomSheetScreenDependencies;
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository;
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.RatingTabsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepository;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository;
import ru.jaltatec.app.ui.main.sections.communication.sferum.IUnreadChatsJsHandler;
import ru.jaltatec.app.ui.main.sections.communication.sferum.di.SferumChatScreenDependencies;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.GroupHeroesScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository;
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di.FixTrackerIssueScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsFirstFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsFirstFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsThirdFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsThirdFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.di.ChildLinkInstructionsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddZonePopupFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddZonePopupFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.RecentMarksWrapperHolder;
import ru.jaltatec.app.ui.main.sections.feed.view.di.PostDescriptionScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.YearSelectorScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline;
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository;
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository;
import ru.jaltatec.app.ui.payments.repository.PaymentRepository;
import ru.jaltatec.chat.main.v2.ChatCache;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.chat.main.v2.ExternalDataProvider;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.di.ComponentDependencies;
import ru.jaltatec.core.di.CoreDependencies;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.AppConfigProvider;
import ru.jaltatec.core.utils.DefaultZoneProvider;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.IDateFormatter;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies;
import ru.jaltatec.esia.di.dependencies.EsiaLinkedUsersDependencies;
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies;
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies;
import ru.jaltatec.esia.di.dependencies.EsiaSelectedRegionDependencies;
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.GiftsPipeline;
import ru.jaltatec.gifts.giftSending.giftPick.di.PickGiftScreenDependencies;
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.giftSend.di.SendGiftScreenDependencies;
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.receiverPick.di.PickGiftReceiverScreenDependencies;
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di.PickUpgradedGiftScreenDependencies;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di.SendUpgradedGiftScreenDependencies;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.myGifts.di.MyGiftsScreenDependencies;
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections;
import ru.jaltatec.high_five.askHighFive.di.AskHighFiveScreenDependencies;
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections;
import ru.jaltatec.high_five.main.HighFiveApi;
import ru.jaltatec.high_five.main.HighFivePipeline;
import ru.jaltatec.high_five.rating.di.HighFiveRatingScreenDependencies;
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections;
import ru.jaltatec.high_five.receivedHighFive.di.ReceivedHighFiveDependencies;
import ru.jaltatec.high_five.renewal.rating.di.HighFiveRenewalRatingScreenDependencies;
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections;
import ru.jaltatec.high_five.renewal.sendHighFive.di.HighFiveRenewalDependencies;
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections;
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository;
import ru.jaltatec.high_five.sendHighFive.di.HighFiveDependencies;
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository;
import ru.jaltatec.high_five.shareRatingHighFive.di.ShareHighFiveRatingScreenDependencies;
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections;
import ru.jaltatec.periodresults.di.PeriodResultsScreenDependencies;
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections;
import ru.jaltatec.periodresults.repository.PeriodResultsRepository;
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenDependencies;

/**
 * The Kotlin warnings are silenced because many called members end in $app_DnevnikRuRelease, which
 * is how Kotlin names internal members when Java code reaches them. The raw and unchecked warnings
 * cover the generic Provider and map plumbing.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDnevnikAppComponent {
  // The outer class is never instantiated. It only hosts factory() and the nested classes, so the
  // component is reached solely through factory().create(...).
  private DaggerDnevnikAppComponent() {
  }

  // Returns a new Factory on every call. Factory has no fields, so keeping one instance or asking
  // again makes no difference to what create builds.
  public static DnevnikAppComponent.Factory factory() {
    return new Factory();
  }

  // Implements the component's factory interface. The Context and Application given to create are
  // the only outside inputs of the whole graph; everything else comes from the four module objects
  // made inside create.
  private static final class Factory implements DnevnikAppComponent.Factory {
    @Override
    public DnevnikAppComponent create(Context context, Application application) {
      // Both checks throw NullPointerException before any module or provider exists, so a null
      // argument fails here instead of later inside some provider's get().
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(application);
      // New module objects are made on each call, so two components from two create calls share no
      // singleton: each has its own OkHttpClient, settings repository, chat database and so on.
      // The constructor stores the arguments and then runs initialize.
      return new DnevnikAppComponentImpl(new NetworkModule(), new SystemModule(), new NavigationModule(), new DatabaseModule(), context, application);
    }
  }

  // Holds the graph. initialize fills the Provider fields. A provider wrapped by DoubleCheck
  // creates its object on the first get() and returns that same object afterwards, with locking so
  // that concurrent first calls still yield one instance. An unwrapped provider calls its module
  // method again on every get().
  private static final class DnevnikAppComponentImpl implements DnevnikAppComponent {
    private final DnevnikAppComponentImpl dnevnikAppComponentImpl = this;

    /**
     * Wraps the Context passed to create. Every provider that needs a Context reads it from here,
     * so they all see the same object that getApplicationContext returns from the context field.
     */
    private Provider<Context> applicationContextProvider;

    private Provider<SferumSelectedChatProvider> provideSferumSelectedChatProvider;

    private Provider<ChatDispatcher> getChatDispatcher$app_DnevnikRuReleaseProvider;

    private Provider<INewContentIndicatorsProvider> provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider;

    /**
     * Unscoped, so each get() asks the module again. Its only reader is the settings repository
     * provider, which is double-checked, so through that path it is asked once per component.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

    /**
     * Unscoped. The JSON converter provider and the Retrofit converter factory provider read it.
     * getJsonConverter does not read this field; it asks the module for its own Json on each call.
     */
    private Provider<Json> providesJsonProvider;

    /**
     * Unscoped. The settings repository, payment-state, error and auth-token interceptor providers
     * each get their converter from here when they are first built.
     */
    private Provider<JsonConverter> provideJsonConverterProvider;

    /**
     * Double-checked, so there is one SettingsRepository per component. Many providers, getters
     * and inject methods take it from here, and getSettingsRepository returns it, so a change made
     * through one reference is seen through all others.
     */
    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<IUnreadChatsJsHandler> provideNewChatsJsHandlerProvider;

    private Provider<WebView> provideSferumWebViewProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AppConfigProvider> provideAppConfigProvider;

    /**
     * Wraps the Application from create. It is read by the analytics logger provider and the
     * navigation activity provider; getApplication returns the stored field.
     */
    private Provider<Application> applicationProvider;

    private Provider<Analytics> provideAnalyticsLoggerProvider;

    private Provider<AccountHelper> getAccountHelperProvider;

    private Provider<IContextPersonProvider> providePersonChangeProvider$app_DnevnikRuReleaseProvider;

    private Provider<IAvatarChangeProvider> provideAvatarChangeProvider$app_DnevnikRuReleaseProvider;

    private Provider<PostPipeline> providePostPipelineProvider;

    private Provider<HighFivePipeline> provideHighFivePipelineProvider;

    private Provider<GiftsPipeline> provideGiftsPipelineProvider;

    private Provider<IStudyYearProvider> provideYearProvider$app_DnevnikRuReleaseProvider;

    private Provider<RemotePlacesRepository> providePlacesRemoteRepositoryProvider;

    private Provider<NavigationActivityProvider> provideNavigationActivityProvider;

    /**
     * One client per component. Both the attachments Retrofit and the main Retrofit are built on
     * this same client, so they share its interceptors.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

    /**
     * The interceptor providers for crashlytics errors, payment state, platform, errors and app
     * details are unscoped, but each is read only by the double-checked OkHttpClient provider.
     * Each of them is therefore built once, when the client is first built.
     */
    private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

    /**
     * Unscoped. The payment-state interceptor and the full-screen banner view model each take
     * their own instance from it. getSubscriptionStateProvider does not use this field and builds
     * yet another instance per call.
     */
    private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> providePaymentStateInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideXPlatformInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideErrorInterceptorProvider;

    private Provider<Interceptor> provideAuthTokenLifecycleInterceptorProvider;

    private Provider<Interceptor> provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider;

    /**
     * One subject per component, double-checked and handed only to the settings repository
     * provider. No getter here returns it.
     */
    private Provider<PublishSubject<Object>> provideAppSettingsChangeProvider;

    private Provider<Converter.Factory> provideConverterFactory$app_DnevnikRuReleaseProvider;

    /**
     * Unscoped, yet read only by the double-checked attachment API provider. The attachments
     * Retrofit is therefore built once, the first time DnevnikAttachmentApi is requested.
     */
    private Provider<Retrofit> provideAttachmentsRetrofit$app_DnevnikRuReleaseProvider;

    private Provider<DnevnikAttachmentApi> providesDnevnikAttachmentApi$app_DnevnikRuReleaseProvider;

    /**
     * The main Retrofit, double-checked. The only thing built directly on it is DnevnikApi, and
     * the gifts API, high-five API and repositories all go through that API rather than through
     * this field.
     */
    private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

    private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

    /**
     * One chat database object per component. The chat cache provider and getLocalRepository both
     * build on this same database.
     */
    private Provider<ChatDb> provideChatDbProvider;

    private Provider<ChatCache> provideChatCacheProvider;

    /**
     * Unscoped and read only by the chat dispatcher provider. getExternalDataProvider does not use
     * this field and builds a separate instance on each call.
     */
    private Provider<ExternalDataProvider> provideExternalDataProvider;

    private Provider<GiftsApi> providesGiftsApi$app_DnevnikRuReleaseProvider;

    private Provider<HighFiveApi> providesHighFivesApi$app_DnevnikRuReleaseProvider;

    /**
     * Holds the view model's own factory, built from the subscription-state and settings
     * providers. Its only use is as the delegate handed to factoryProvider.
     */
    private FullScreenBannerViewModel_Factory fullScreenBannerViewModelProvider;

    /**
     * Supplies the FullScreenBannerViewModel.Factory injected into FullScreenBannerFragment. The
     * fragment receives this factory object, not a ready view model.
     */
    private Provider<FullScreenBannerViewModel.Factory> factoryProvider;

    private final Application application;

    private final Context context;

    /**
     * The module objects are kept for the getters that call module methods directly instead of
     * going through a Provider field, so each of those calls reuses the module from create.
     */
    private final NetworkModule networkModule;

    private final SystemModule systemModule;

    private final NavigationModule navigationModule;

    private final DatabaseModule databaseModule;

    private DnevnikAppComponentImpl(NetworkModule networkModuleParam,
        SystemModule systemModuleParam, NavigationModule navigationModuleParam,
        DatabaseModule databaseModuleParam, Context contextParam, Application applicationParam) {

      this.application = applicationParam;
      this.context = contextParam;
      this.networkModule = networkModuleParam;
      this.systemModule = systemModuleParam;
      this.navigationModule = navigationModuleParam;
      this.databaseModule = databaseModuleParam;
      // When initialize returns, every Provider field is set, so any getter or inject method may
      // be called after construction. A call from inside initialize would read fields that may
      // still be null.
      initialize(networkModuleParam, systemModuleParam, navigationModuleParam, databaseModuleParam, contextParam, applicationParam);

    }

    /**
     * Builds a new AttachmentRepository on each call from the shared attachment API and the shared
     * settings. Its only caller is getUploadManager, so each upload manager gets its own
     * repository.
     */
    private AttachmentRepository attachmentRepository() {
      return NetworkModule_ProvidesAttachmentRepositoryFactory.providesAttachmentRepository(networkModule, providesDnevnikAttachmentApi$app_DnevnikRuReleaseProvider.get(), provideSettingsRepositoryProvider.get());
    }

    /**
     * Asks the navigation module for a NavController from the shared NavigationActivityProvider on
     * every call. Nothing is cached here, so each navigation API getter gets a controller looked
     * up at the moment it is called.
     */
    private NavController navController() {
      return NavigationModule_ProvideNavControllerFactory.provideNavController(navigationModule, provideNavigationActivityProvider.get());
    }

    /**
     * A new MainRepository over the shared DnevnikApi on each call. Only getMainActivityPresenter
     * uses it, so each presenter gets its own repository.
     */
    private MainRepository mainRepository() {
      return NetworkModule_ProvideMainRepositoryFactory.provideMainRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Its single caller is injectDnevnikApp, which hands the resulting map to the application
     * object. Adding a screen dependencies interface requires this class to implement it and the
     * map to list it.
     */
    private Map<Class<? extends ComponentDependencies>, ComponentDependencies> mapOfClassOfAndComponentDependencies(
        ) {
      // One entry per dependencies interface, and every value is this component. A screen can
      // therefore look up its interface by class and cast the value, because this class implements
      // all 63 of them. The expected size of 63 matches the entry count and only presizes the
      // builder, so a wrong count is harmless. Guava's ImmutableMap.Builder.build() throws
      // IllegalArgumentException on a duplicate key, so adding an interface that is already listed
      // fails the first time the map is built. A new map is built on every call.
      return ImmutableMap.<Class<? extends ComponentDependencies>, ComponentDependencies>builderWithExpectedSize(63).put(CoreDependencies.class, this)
      .put(FeedScreenDependencies.class, this)
      .put(LoginScreenDependencies.class, this)
      .put(ChatsScreenDependencies.class, this)
      .put(WeeklyDayBookScreenDependencies.class, this)
      .put(GradesTabsScreenDependencies.class, this)
      .put(GradesBySubjectScreenDependencies.class, this)
      .put(FinalGradesScreenDependencies.class, this)
      .put(ProfileScreenDependencies.class, this)
      .put(EsiaRegionsDependencies.class, this)
      .put(EsiaAuthorizationDependencies.class, this)
      .put(EsiaSelectedRegionDependencies.class, this)
      .put(EsiaLinkedUsersDependencies.class, this)
      .put(EsiaManualAccountLinkDependencies.class, this)
      .put(PaymentScreenDependencies.class, this)
      .put(SubjectDetailsScreenDependencies.class, this)
      .put(ChildPositionScreenDependencies.class, this)
      .put(RatingGroupScreenDependencies.class, this)
      .put(RatingPersonalScreenDependencies.class, this)
      .put(SettingsScreenDependencies.class, this)
      .put(MarkDetailsScreenDependencies.class, this)
      .put(ChatDetailsScreenDependencies.class, this)
      .put(FaqScreenDependencies.class, this)
      .put(LessonDetailsScreenDependencies.class, this)
      .put(PostDetailsScreenDependencies.class, this)
      .put(AddPlaceAddressScreenDependencies.class, this)
      .put(ChildPositionFeedScreenDependencies.class, this)
      .put(CheckPushScreenDependencies.class, this)
      .put(EnterGroupCodeScreenDependencies.class, this)
      .put(LinkChildInstructionsScreenDependencies.class, this)
      .put(MembersScreenDependencies.class, this)
      .put(PlacesScreenDependencies.class, this)
      .put(RatingBySubjectScreenDependencies.class, this)
      .put(ReportDetailsScreenDependencies.class, this)
      .put(SferumChatScreenDependencies.class, this)
      .put(HighFiveRenewalDependencies.class, this)
      .put(ReceivedHighFiveDependencies.class, this)
      .put(RatingTabsScreenDependencies.class, this)
      .put(RewardScreenDependencies.class, this)
      .put(PostDescriptionScreenDependencies.class, this)
      .put(ForgetPasswordScreenDependencies.class, this)
      .put(LoginAccessDeniedScreenDependencies.class, this)
      .put(SelectPersonScreenDependencies.class, this)
      .put(RatingBottomSheetScreenDependencies.class, this)
      .put(FixTrackerIssueScreenDependencies.class, this)
      .put(ChildLinkInstructionsScreenDependencies.class, this)
      .put(MarkDetailsAverageMarksScreenDependencies.class, this)
      .put(FullScreenBannerScreenDependencies.class, this)
      .put(PeriodResultsScreenDependencies.class, this)
      .put(PickGiftReceiverScreenDependencies.class, this)
      .put(SendGiftScreenDependencies.class, this)
      .put(PickGiftScreenDependencies.class, this)
      .put(SendUpgradedGiftScreenDependencies.class, this)
      .put(PickUpgradedGiftScreenDependencies.class, this)
      .put(MyGiftsScreenDependencies.class, this)
      .put(AddPlaceDescriptionDependencies.class, this)
      .put(HighFiveRatingScreenDependencies.class, this)
      .put(AskHighFiveScreenDependencies.class, this)
      .put(ShareHighFiveRatingScreenDependencies.class, this)
      .put(HighFiveRenewalRatingScreenDependencies.class, this)
      .put(HighFiveDependencies.class, this)
      .put(GroupHeroesScreenDependencies.class, this)
      .put(YearSelectorScreenDependencies.class, this)
      .build();
    }

    /**
     * A new instance over the shared DnevnikApi on each call. injectUploadIntentService reaches it
     * twice, once directly and once through uploadManager(), so the service's remote repository
     * and the one inside its UploadManager are different objects.
     */
    private UploadRemoteRepository uploadRemoteRepository() {
      return NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory.provideUploadAvatarRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Builds the avatar upload manager from the Context, a fresh remote repository and the shared
     * settings. It is a different object and type from the attachment manager that
     * getUploadManager returns.
     */
    private UploadManager uploadManager() {
      return NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory.provideUploadManager$app_DnevnikRuRelease(networkModule, context, uploadRemoteRepository(), provideSettingsRepositoryProvider.get());
    }

    /**
     * A new instance over the shared DnevnikApi on each call. Only injectMessagingService uses it.
     */
    private PushNotificationRepository pushNotificationRepository() {
      return NetworkModule_ProvidePushNotificationRepositoryFactory.providePushNotificationRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Assigns every Provider field once. Each factory's create keeps the Provider objects passed
     * to it, so a provider must be assigned before any line that passes it on. Moving a line above
     * its inputs would hand null into a factory instead of a provider.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final SystemModule systemModuleParam, final NavigationModule navigationModuleParam,
        final DatabaseModule databaseModuleParam, final Context contextParam,
        final Application applicationParam) {
      // InstanceFactory wraps the Context that already exists, so it can be passed wherever a
      // Provider is expected. Every get() returns that same object.
      this.applicationContextProvider = InstanceFactory.create(contextParam);
      this.provideSharedPreferences$app_DnevnikRuReleaseProvider = SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider);
      this.providesJsonProvider = SystemModule_ProvidesJsonFactory.create(systemModuleParam);
      this.provideJsonConverterProvider = SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider);
      // The settings-change subject is double-checked, so the settings repository built on the
      // next line always receives the one subject this component keeps.
      this.provideAppSettingsChangeProvider = DoubleCheck.provider(SystemModule_ProvideAppSettingsChangeProviderFactory.create(systemModuleParam));
      // The settings repository depends on shared preferences, the JSON converter and the change
      // subject, and all three are assigned above. Because the repository is built once, it keeps
      // the converter from its first get(), even though the converter provider itself is unscoped.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider, provideAppSettingsChangeProvider));
      this.provideFirebaseAnalyticsProvider = SystemModule_ProvideFirebaseAnalyticsFactory.create(systemModuleParam, applicationContextProvider);
      this.provideAppConfigProvider = SystemModule_ProvideAppConfigProviderFactory.create(systemModuleParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Built once from Firebase analytics, app config, settings and the Application. The Firebase
      // and app-config providers are unscoped, so this analytics object holds its own app-config
      // instance, separate from the ones made by getAppConfigProvider and getDateFormatter.
      this.provideAnalyticsLoggerProvider = DoubleCheck.provider(SystemModule_ProvideAnalyticsLoggerFactory.create(systemModuleParam, provideFirebaseAnalyticsProvider, provideAppConfigProvider, provideSettingsRepositoryProvider, applicationProvider));
      this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider);
      this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider);
      // The payment-state interceptor takes the settings, the Context, a subscription-state
      // provider and the JSON converter. It has no network dependency of its own, so it can be
      // built before the client it is placed in.
      this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider);
      this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam);
      this.provideErrorInterceptorProvider = NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider);
      // Unlike the other interceptors, this one is double-checked, so it stays a single instance
      // per component regardless of how many readers ask for it. Here only the client provider
      // reads it.
      this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
      this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam);
      // The client receives its six interceptor providers in this order: crashlytics errors,
      // payment state, platform, error, auth token lifecycle, app details. All six must be
      // assigned above this line.
      this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
      // One Converter.Factory per component, built from the unscoped Json provider and shared by
      // both Retrofit instances below.
      this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
      this.provideAttachmentsRetrofit$app_DnevnikRuReleaseProvider = NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider);
      this.providesDnevnikAttachmentApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideAttachmentsRetrofit$app_DnevnikRuReleaseProvider));
      // The main Retrofit uses the same client and converter factory as the attachments one.
      // Because it is double-checked, DnevnikApi and everything built on it share one Retrofit.
      this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
      // DnevnikApi is double-checked. The gifts, high-five, places and external-data providers and
      // many repository getters start from this one instance.
      this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
      // The database is built once from the Context. The chat cache on the next line wraps this
      // same database, and getLocalRepository uses it as well.
      this.provideChatDbProvider = DoubleCheck.provider(DatabaseModule_ProvideChatDbFactory.create(databaseModuleParam, applicationContextProvider));
      this.provideChatCacheProvider = DoubleCheck.provider(DatabaseModule_ProvideChatCacheFactory.create(databaseModuleParam, provideChatDbProvider));
      // Assigned before the chat dispatcher provider, its only reader. It combines the shared
      // DnevnikApi with the shared settings.
      this.provideExternalDataProvider = NetworkModule_ProvideExternalDataProviderFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider);
      // One ChatDispatcher per component, built from the single chat cache and one external data
      // provider. getChatDispatcher and getMainActivityPresenter both hand out this same object.
      this.getChatDispatcher$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideChatCacheProvider, provideExternalDataProvider));
      this.provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam));
      // One AccountHelper per component from the Context and settings. CoreActivity and its
      // subclasses, UploadIntentService and every RetryManager receive this same helper.
      this.getAccountHelperProvider = DoubleCheck.provider(SystemModule_GetAccountHelperFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
      this.providePersonChangeProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam));
      this.provideAvatarChangeProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam));
      // This provider and its neighbours built from the module alone (indicators, person and
      // avatar change, selected chat, high-five and gifts pipelines, study year) rely on
      // double-checking to be shared. Every screen that asks for one of them gets the same
      // instance within this component.
      this.providePostPipelineProvider = DoubleCheck.provider(SystemModule_ProvidePostPipelineFactory.create(systemModuleParam));
      this.provideSferumSelectedChatProvider = DoubleCheck.provider(SystemModule_ProvideSferumSelectedChatProviderFactory.create(systemModuleParam));
      this.provideHighFivePipelineProvider = DoubleCheck.provider(SystemModule_ProvideHighFivePipelineFactory.create(systemModuleParam));
      this.provideGiftsPipelineProvider = DoubleCheck.provider(SystemModule_ProvideGiftsPipelineFactory.create(systemModuleParam));
      this.provideYearProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam));
      // Unlike most repositories here, which are built per getter call, the places repository is
      // double-checked, so getPlacesRepository returns one instance per component.
      this.providePlacesRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvidePlacesRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      // Unscoped, but read only by the double-checked WebView provider on the next line, so the JS
      // handler is built once, together with the WebView.
      this.provideNewChatsJsHandlerProvider = SystemModule_ProvideNewChatsJsHandlerFactory.create(systemModuleParam, provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider);
      // One WebView per component, built from the Context, the JS handler and settings.
      // getSferumWebView and getMainActivityPresenter both hand out this same WebView.
      this.provideSferumWebViewProvider = DoubleCheck.provider(SystemModule_ProvideSferumWebViewFactory.create(systemModuleParam, applicationContextProvider, provideNewChatsJsHandlerProvider, provideSettingsRepositoryProvider));
      // One NavigationActivityProvider per component, built from the Application. injectDnevnikApp
      // hands it to the app, and navController() reads the same object.
      this.provideNavigationActivityProvider = DoubleCheck.provider(NavigationModule_ProvideNavigationActivityProviderFactory.create(navigationModuleParam, applicationProvider));
      // The gifts API is built once from the shared DnevnikApi. getGiftsApi and getMyGiftsApi both
      // return this instance.
      this.providesGiftsApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      // The high-five API is built once from the shared DnevnikApi. getHighFiveApi returns this
      // instance.
      this.providesHighFivesApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      // The view model factory captures the subscription-state and settings providers, not values.
      // Each view model it makes therefore asks those providers at creation time, which gives a
      // new subscription-state instance and the shared settings.
      this.fullScreenBannerViewModelProvider = FullScreenBannerViewModel_Factory.create(provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider);
      // Wraps the view model factory as the FullScreenBannerViewModel.Factory type the fragment
      // expects. Its input is assigned on the line above.
      this.factoryProvider = FullScreenBannerViewModel_Factory_Impl.createFactoryProvider(fullScreenBannerViewModelProvider);
    }

    /**
     * Asks the module for a PlacesClient with the stored Context on every call; nothing is kept
     * between calls.
     */
    @Override
    public PlacesClient getPlacesClient() {
      return SystemModule_ProvidePlacesClientFactory.providePlacesClient(systemModule, context);
    }

    /**
     * Returns the component's single settings repository, the same object injected into
     * activities, services and fragments.
     */
    @Override
    public SettingsRepository getSettingsRepository() {
      return provideSettingsRepositoryProvider.get();
    }

    /**
     * A new Geocoder from the module on every call. getAddressProvider also goes through this
     * method, so each address provider gets its own Geocoder.
     */
    @Override
    public Geocoder getGeocoder() {
      return SystemModule_ProvideGeoCoderFactory.provideGeoCoder(systemModule, context);
    }

    /**
     * Asks the module on each call; no field caches the zone provider.
     */
    @Override
    public DefaultZoneProvider getDefaultZoneProvider() {
      return SystemModule_ProvideDefaultZoneProviderFactory.provideDefaultZoneProvider(systemModule);
    }

    /**
     * Returns the single analytics logger that the inject methods also hand out.
     */
    @Override
    public Analytics getAnalytics() {
      return provideAnalyticsLoggerProvider.get();
    }

    /**
     * Each call builds a new attachments upload manager with a new AttachmentRepository from
     * attachmentRepository(). Only the attachment API and the settings inside it are shared.
     */
    @Override
    public UploadAttachmentsManager getUploadManager() {
      return NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory.providesAttachmentsUploadManager$app_DnevnikRuRelease(networkModule, context, attachmentRepository(), provideSettingsRepositoryProvider.get());
    }

    /**
     * A new chat details repository per call over the shared DnevnikApi.
     */
    @Override
    public ChatDetailsRemoteRepository getDetailsRemoteRepository() {
      return NetworkModule_ProvideChatDetailsRepositoryFactory.provideChatDetailsRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Builds a separate ExternalDataProvider on every call, distinct from the one held inside the
     * chat dispatcher.
     */
    @Override
    public ExternalDataProvider getExternalDataProvider() {
      return NetworkModule_ProvideExternalDataProviderFactory.provideExternalDataProvider(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get(), provideSettingsRepositoryProvider.get());
    }

    /**
     * Returns the one dispatcher per component, so every caller sees the same chat cache behind
     * it.
     */
    @Override
    public ChatDispatcher getChatDispatcher() {
      return getChatDispatcher$app_DnevnikRuReleaseProvider.get();
    }

    /**
     * Asks the module on every call. getRetryManager and the BillingActivity, MainActivity,
     * UploadIntentService and MessagingService injections all go through here.
     */
    @Override
    public AccountManager getAccountManager() {
      return SystemModule_ProvideAccountManagerFactory.provideAccountManager(systemModule, context);
    }

    /**
     * A new chats repository per call over the shared DnevnikApi.
     */
    @Override
    public ChatsRemoteRepository getRemoteRepository() {
      return NetworkModule_ProvideChatRemoteRepositoryFactory.provideChatRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Returns the shared indicators provider. getNewContentIndicators returns the same object.
     */
    @Override
    public INewContentIndicatorsProvider getNewContentIndicatorsProvider() {
      return provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider.get();
    }

    /**
     * A new push-check repository per call over the shared DnevnikApi.
     */
    @Override
    public CheckPushRepository getCheckPushRepository() {
      return NetworkModule_ProvideCheckPushRepositoryFactory.provideCheckPushRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * A new group-code repository per call over the shared DnevnikApi.
     */
    @Override
    public EnterGroupCodeRepository getEnterGroupCodeRepository() {
      return NetworkModule_ProvideEnterGroupCodeRepositoryFactory.provideEnterGroupCodeRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * A new RetryManager per call, built from a fresh AccountManager, the shared AccountHelper and
     * the shared settings. getMainActivityPresenter builds one for each presenter it creates.
     */
    @Override
    public RetryManager getRetryManager() {
      return SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.provideRetryManager$app_DnevnikRuRelease(systemModule, getAccountManager(), getAccountHelperProvider.get(), provideSettingsRepositoryProvider.get());
    }

    /**
     * Returns the Context passed to create, the same object wrapped by applicationContextProvider.
     */
    @Override
    public Context getApplicationContext() {
      return context;
    }

    /**
     * Builds a new address provider each call from a new Geocoder, a location-address cache
     * requested from the module for this call, and the stored Context. No field here holds either
     * the cache or the provider.
     */
    @Override
    public IAddressProvider getAddressProvider() {
      return SystemModule_ProvideAddressProviderFactory.provideAddressProvider(systemModule, getGeocoder(), SystemModule_ProvideLocationAddressCacheFactory.provideLocationAddressCache(systemModule), context);
    }

    /**
     * Each inject overload forwards to a private injectX method, which sets the members and
     * returns the instance. The returned value is dropped here, because the caller already holds
     * the object.
     */
    @Override
    public void inject(DnevnikApp dnevnikApp) {
      injectDnevnikApp(dnevnikApp);
    }

    @Override
    public void inject(CoreActivity coreActivity) {
      injectCoreActivity(coreActivity);
    }

    @Override
    public void inject(BillingActivity billingActivity) {
      injectBillingActivity(billingActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SelectPersonBottomSheetDialogFragment selectPersonBottomSheetDialogFragment) {
      injectSelectPersonBottomSheetDialogFragment(selectPersonBottomSheetDialogFragment);
    }

    @Override
    public void inject(OnBoardingFragment onBoardingFragment) {
      injectOnBoardingFragment(onBoardingFragment);
    }

    @Override
    public void inject(FullScreenBannerFragment fullScreenBannerFragment) {
      injectFullScreenBannerFragment(fullScreenBannerFragment);
    }

    @Override
    public void inject(AddZonePopupFragment addZonePopupFragment) {
      injectAddZonePopupFragment(addZonePopupFragment);
    }

    @Override
    public void inject(TrackerOnBoardingFragment trackerOnBoardingFragment) {
      injectTrackerOnBoardingFragment(trackerOnBoardingFragment);
    }

    @Override
    public void inject(DnevnikAuthenticatorService dnevnikAuthenticatorService) {
      injectDnevnikAuthenticatorService(dnevnikAuthenticatorService);
    }

    @Override
    public void inject(PaymentStateCheckerService paymentStateCheckerService) {
      injectPaymentStateCheckerService(paymentStateCheckerService);
    }

    @Override
    public void inject(UploadIntentService uploadIntentService) {
      injectUploadIntentService(uploadIntentService);
    }

    @Override
    public void inject(MessagingService messagingService) {
      injectMessagingService(messagingService);
    }

    @Override
    public void inject(SendDeviceTokenWorker sendDeviceTokenWorker) {
      injectSendDeviceTokenWorker(sendDeviceTokenWorker);
    }

    @Override
    public void inject(ChildPositionProDialog childPositionProDialog) {
      injectChildPositionProDialog(childPositionProDialog);
    }

    @Override
    public void inject(LinkChildInstructionsFirstFragment linkChildInstructionsFirstFragment) {
      injectLinkChildInstructionsFirstFragment(linkChildInstructionsFirstFragment);
    }

    @Override
    public void inject(RegistrationFirstStepFragment registrationFirstStepFragment) {
      injectRegistrationFirstStepFragment(registrationFirstStepFragment);
    }

    @Override
    public void inject(RegistrationSecondStepFragment registrationSecondStepFragment) {
      injectRegistrationSecondStepFragment(registrationSecondStepFragment);
    }

    @Override
    public void inject(RegistrationThirdStepFragment registrationThirdStepFragment) {
      injectRegistrationThirdStepFragment(registrationThirdStepFragment);
    }

    @Override
    public void inject(RegistrationResetPasswordFragment registrationResetPasswordFragment) {
      injectRegistrationResetPasswordFragment(registrationResetPasswordFragment);
    }

    @Override
    public void inject(
        LinkChildInstructionsThirdFragment linkChildInstructionsThirdFragment) {
      injectLinkChildInstructionsThirdFragment(linkChildInstructionsThirdFragment);
    }

    @Override
    public void inject(ServiceUnavailableFragment serviceUnavailableFragment) {
      injectServiceUnavailableFragment(serviceUnavailableFragment);
    }

    /**
     * The method body is empty, so the holder receives no values from this component.
     */
    @Override
    public void inject(RecentMarksWrapperHolder recentMarksWrapperHolder) {
    }

    @Override
    public void setAddressProvider(IAddressProvider iAddressProvider) {
    }

    /**
     * A new child-position feed repository per call over the shared DnevnikApi.
     */
    @Override
    public ChildPositionFeedRemoteRepository getPositionFeedRemoteRepository() {
      return NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory.providesChildPositionFeedRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Builds a new subscription-state provider per call over the shared settings. It does not use
     * the Provider field of the same type, so instances from here differ from the one inside the
     * payment interceptor.
     */
    @Override
    public ISubscriptionStateProvider getSubscriptionStateProvider() {
      return SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.provideSubscriptionStateProvider$app_DnevnikRuRelease(systemModule, provideSettingsRepositoryProvider.get());
    }

    /**
     * Returns the shared person provider that AddZonePopupFragment, ChildPositionProDialog and
     * UploadIntentService also receive.
     */
    @Override
    public IContextPersonProvider getContextPersonProvider() {
      return providePersonChangeProvider$app_DnevnikRuReleaseProvider.get();
    }

    /**
     * A new child-position repository per call over the shared DnevnikApi.
     */
    @Override
    public ChildPositionRemoteRepository getChildPositionRepository() {
      return NetworkModule_ProvidesChildPositionRemoteRepositoryFactory.providesChildPositionRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public IFaqRepository getFaqRepository() {
      return NetworkModule_ProvideFaqRepositoryFactory.provideFaqRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public FeedRepository getFeedRepository() {
      // The feed repository is built per call and is one of the few repositories that also takes
      // the shared settings.
      return NetworkModule_ProvidesFeedRepositoryFactory.providesFeedRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get(), provideSettingsRepositoryProvider.get());
    }

    @Override
    public IAvatarChangeProvider getAvatarChangeProvider() {
      // Returns the shared avatar provider that UploadIntentService and MainPresenter also
      // receive.
      return provideAvatarChangeProvider$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public Application getApplication() {
      return application;
    }

    @Override
    public IMarkMoodResourceFactory getMoodResourceFactory() {
      // The module builds the mood resource factory from the stored Context on each call.
      return SystemModule_ProvideMarkMoodResourceFactoryFactory.provideMarkMoodResourceFactory(systemModule, context);
    }

    @Override
    public PostPipeline getPostPipeline() {
      return providePostPipelineProvider.get();
    }

    @Override
    public SferumSelectedChatProvider getSferumSelectedChatProvider() {
      return provideSferumSelectedChatProvider.get();
    }

    @Override
    public HighFivePipeline getHighFivePipeline() {
      return provideHighFivePipelineProvider.get();
    }

    @Override
    public GiftsPipeline getGiftsPipeline() {
      return provideGiftsPipelineProvider.get();
    }

    /**
     * Despite its general name, this getter returns a new grades repository per call over the
     * shared DnevnikApi.
     */
    @Override
    public GradesRepository getRepository() {
      return NetworkModule_ProvideGradesRepositoryFactory.provideGradesRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    /**
     * Returns the single study-year provider, so all callers share one year selection object.
     */
    @Override
    public IStudyYearProvider getYearProvider() {
      return provideYearProvider$app_DnevnikRuReleaseProvider.get();
    }

    /**
     * Same provider as getNewContentIndicatorsProvider, exposed under a second name for another
     * dependencies interface.
     */
    @Override
    public INewContentIndicatorsProvider getNewContentIndicators() {
      return provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public LinkChildRemoteRepository getLinkChildRemoteRepository() {
      // The link-child repository comes from the module's bind-child method, new per call.
      return NetworkModule_ProvideBindChildRemoteRepositoryFactory.provideBindChildRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public LoginRepository getLoginRepository() {
      // A new LoginRepository per call from the shared DnevnikApi and the Context. The
      // authenticator service, messaging service, device-token worker and two registration
      // fragments each receive their own instance through here.
      return NetworkModule_ProvideLoginRepositoryFactory.provideLoginRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get(), context);
    }

    @Override
    public JsonConverter getJsonConverter() {
      // Builds a new Json and a new JsonConverter on each call through the module, without the
      // Provider fields. The converter returned here is therefore a different object from the one
      // inside the settings repository and the interceptors.
      return SystemModule_ProvideJsonConverterFactory.provideJsonConverter(systemModule, SystemModule_ProvidesJsonFactory.providesJson(systemModule));
    }

    @Override
    public MarkDetailsRepository getMarkDetailsRepository() {
      return NetworkModule_ProvidesMarkDetailsRepositoryFactory.providesMarkDetailsRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public PaymentRepository getPaymentRepository() {
      return NetworkModule_ProvidePaymentRepositoryFactory.providePaymentRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public RemotePlacesRepository getPlacesRepository() {
      // Returns the one places repository per component held by the double-checked provider.
      return providePlacesRemoteRepositoryProvider.get();
    }

    @Override
    public DnevnikApi getApi() {
      // Returns the shared DnevnikApi, the same instance behind every repository built here.
      return providesDnevnikApi$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public ProfileRemoteRepository getProfileRemoteRepository() {
      return NetworkModule_ProvideProfileRemoteRepositoryFactory.provideProfileRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public ProfileLocalRepository getLocalRepository() {
      // A new profile local repository per call, always over the single chat database of this
      // component.
      return DatabaseModule_ProvideProfileLocalRepositoryFactory.provideProfileLocalRepository(databaseModule, provideChatDbProvider.get());
    }

    @Override
    public RatingBySubjectRemoteRepository getRatingBySubjectRemoteRepository() {
      return NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory.providesRatingBySubjectRemoteRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public RatingGroupRepository getRatingGroupRepository() {
      return NetworkModule_ProvideRatingGroupRepositoryFactory.provideRatingGroupRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public RatingPersonalRepository getRatingPersonalRepository() {
      return NetworkModule_ProvideRatingPersonalRepositoryFactory.provideRatingPersonalRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public SubjectDetailsRepository getSubjectDetailsRepository() {
      return NetworkModule_ProvideSubjectDetailsRepositoryFactory.provideSubjectDetailsRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public DayBookRepository getDayBookRepository() {
      return NetworkModule_ProvideDayBookRepositoryFactory.provideDayBookRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public ReviewManager getReviewManager() {
      // The module creates a ReviewManager from the stored Context on each call.
      return SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory.provideReviewManager$app_DnevnikRuRelease(systemModule, context);
    }

    @Override
    public EsiaRegionsRemoteRepository getRegionsRemoteRepository() {
      return NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory.provideEsiaRegionsRemoteRepositoryRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public AppConfigProvider getAppConfigProvider() {
      // A new AppConfigProvider from the module on each call, separate from the one held by the
      // analytics logger.
      return SystemModule_ProvideAppConfigProviderFactory.provideAppConfigProvider(systemModule);
    }

    @Override
    public WebView getSferumWebView() {
      // Returns the shared WebView, the same one MainPresenter receives.
      return provideSferumWebViewProvider.get();
    }

    @Override
    public HighFiveRenewalSetRepository getHighFiveSetRenewalRepository() {
      return NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory.providesHighFiveRenewalSetRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public NavigationApi<SendHighFiveRenewalNavigationDirections> getSendHighFiveRenewalNavigationApi(
        ) {
      // Like every NavigationApi getter below, it obtains a NavController through navController()
      // when called and passes it to the module for one set of navigation directions.
      return NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory.provideSendHighFiveRenewalNavigationApi(navigationModule, navController());
    }

    @Override
    public HighFiveRepository getHighFiveRepository() {
      return NetworkModule_ProvidesHighFiveRepositoryFactory.providesHighFiveRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public PeriodResultsRepository getPeriodResultsRepository() {
      return NetworkModule_ProvidesPeriodResultsRepositoryFactory.providesPeriodResultsRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public NavigationApi<PeriodResultsNavigationDirections> getNavigationApiPeriodResults() {
      return NavigationModule_ProvidePeriodResultNavigationApiFactory.providePeriodResultNavigationApi(navigationModule, navController());
    }

    @Override
    public IDateFormatter getDateFormatter() {
      // The date formatter gets its own AppConfigProvider, built by the module for this call.
      return SystemModule_ProvideDateFormatterFactory.provideDateFormatter(systemModule, SystemModule_ProvideAppConfigProviderFactory.provideAppConfigProvider(systemModule));
    }

    @Override
    public GiftsApi getGiftsApi() {
      return providesGiftsApi$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public NavigationApi<ReceiverPickNavigationDirections> getPickReceiverNavigationApi() {
      return NavigationModule_ProvideGiftReceiverPickNavigationApiFactory.provideGiftReceiverPickNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<PickUpgradedGiftNavigationDirections> getPickUpgradedGiftNavigationApi(
        ) {
      // The upgraded-gift pick screen is backed by the module's PickPaidGift method, and the
      // upgraded-gift send screen by SendPaidGift.
      return NavigationModule_ProvidePickPaidGiftNavigationApiFactory.providePickPaidGiftNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<SendGiftNavigationDirections> getSendGiftNavigationApi() {
      return NavigationModule_ProvideSendGiftNavigationApiFactory.provideSendGiftNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<SendUpgradedGiftNavigationDirections> getSendUpgradedGiftNavigationApi(
        ) {
      return NavigationModule_ProvideSendPaidGiftNavigationApiFactory.provideSendPaidGiftNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<PickGiftNavigationDirections> getPickGiftNavigationApi() {
      return NavigationModule_ProvideGiftPickNavigationApiFactory.provideGiftPickNavigationApi(navigationModule, navController());
    }

    @Override
    public GiftsApi getMyGiftsApi() {
      // Same shared gifts API as getGiftsApi, exposed under a second name for the my-gifts
      // dependencies interface.
      return providesGiftsApi$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public NavigationApi<MyGiftsNavigationDirections> getMyGiftsNavigationApi() {
      return NavigationModule_ProvideMyGiftsNavigationApiFactory.provideMyGiftsNavigationApi(navigationModule, navController());
    }

    @Override
    public HighFiveApi getHighFiveApi() {
      return providesHighFivesApi$app_DnevnikRuReleaseProvider.get();
    }

    @Override
    public NavigationApi<HighFiveRatingNavigationDirections> getNavigationApi() {
      // The unqualified name returns the high-five rating navigation; the renewal rating has its
      // own getter below.
      return NavigationModule_ProvideHighFiveRatingNavigationApiFactory.provideHighFiveRatingNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<HighFiveRenewalRatingNavigationDirections> getRenewalNavigationApi() {
      return NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory.provideHighFiveRatingRenewalNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<AskHighFiveNavigationDirections> getAskHighFiveNavigationApi() {
      return NavigationModule_ProvideAskHighFiveNavigationApiFactory.provideAskHighFiveNavigationApi(navigationModule, navController());
    }

    @Override
    public NavigationApi<ShareHighFiveRatingNavigationDirections> getShareHighFiveNavigationApi() {
      return NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory.provideShareHighFiveRatingNavigationApi(navigationModule, navController());
    }

    @Override
    public HighFiveSetRepository getHighFiveSetRepository() {
      return NetworkModule_ProvidesHighFiveSetRepositoryFactory.providesHighFiveSetRepository(networkModule, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
    }

    @Override
    public NavigationApi<SendHighFiveNavigationDirections> getSendHighFiveNavigationApi() {
      return NavigationModule_ProvideSendHighFiveNavigationApiFactory.provideSendHighFiveNavigationApi(navigationModule, navController());
    }

    @Override
    public MainPresenter getMainActivityPresenter() {
      // A new presenter per call. Arguments are positional and must match MainPresenter's
      // constructor order. The repository, retry manager, subscription-state provider and JSON
      // converter are fresh objects, while settings, dispatcher, indicators, person and avatar
      // providers, WebView and analytics are the component's shared instances.
      return new MainPresenter(mainRepository(), provideSettingsRepositoryProvider.get(), context, getRetryManager(), getSubscriptionStateProvider(), getChatDispatcher$app_DnevnikRuReleaseProvider.get(), provideNewContentIndicatorsProvider$app_DnevnikRuReleaseProvider.get(), providePersonChangeProvider$app_DnevnikRuReleaseProvider.get(), provideAvatarChangeProvider$app_DnevnikRuReleaseProvider.get(), getJsonConverter(), provideSferumWebViewProvider.get(), provideAnalyticsLoggerProvider.get());
    }

    /**
     * Gives the app the shared settings, a newly built dependencies map and the shared
     * NavigationActivityProvider, the same object navController() reads.
     */
    private DnevnikApp injectDnevnikApp(DnevnikApp instance) {
      DnevnikApp_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      DnevnikApp_MembersInjector.injectDependencies(instance, mapOfClassOfAndComponentDependencies());
      DnevnikApp_MembersInjector.injectNavigationActivityProvider(instance, provideNavigationActivityProvider.get());
      return instance;
    }

    /**
     * Sets the three members common to CoreActivity: shared settings, shared DnevnikApi and shared
     * AccountHelper.
     */
    private CoreActivity injectCoreActivity(CoreActivity instance) {
      CoreActivity_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      CoreActivity_MembersInjector.injectApi(instance, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
      CoreActivity_MembersInjector.injectAccountHelper(instance, getAccountHelperProvider.get());
      return instance;
    }

    /**
     * Sets the same three CoreActivity members first, then the account manager. Skipping any of
     * the first three would leave those fields unset for billing screens.
     */
    private BillingActivity injectBillingActivity(BillingActivity instance) {
      CoreActivity_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      CoreActivity_MembersInjector.injectApi(instance, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
      CoreActivity_MembersInjector.injectAccountHelper(instance, getAccountHelperProvider.get());
      BillingActivity_MembersInjector.injectAccountManager(instance, getAccountManager());
      return instance;
    }

    /**
     * Receives everything injectBillingActivity sets, in the same order, and then analytics.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      CoreActivity_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      CoreActivity_MembersInjector.injectApi(instance, providesDnevnikApi$app_DnevnikRuReleaseProvider.get());
      CoreActivity_MembersInjector.injectAccountHelper(instance, getAccountHelperProvider.get());
      BillingActivity_MembersInjector.injectAccountManager(instance, getAccountManager());
      MainActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private SelectPersonBottomSheetDialogFragment injectSelectPersonBottomSheetDialogFragment(
        SelectPersonBottomSheetDialogFragment instance) {
      // Gets the shared settings and the shared analytics logger.
      SelectPersonBottomSheetDialogFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      SelectPersonBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      // Analytics is shared, while the subscription-state provider comes from
      // getSubscriptionStateProvider and is new for each injection.
      OnBoardingFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      OnBoardingFragment_MembersInjector.injectSubscriptionStateProvider(instance, getSubscriptionStateProvider());
      return instance;
    }

    private FullScreenBannerFragment injectFullScreenBannerFragment(
        FullScreenBannerFragment instance) {
      FullScreenBannerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      // Receives the assisted view-model factory from factoryProvider along with the shared
      // analytics.
      FullScreenBannerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private AddZonePopupFragment injectAddZonePopupFragment(AddZonePopupFragment instance) {
      // Both members are shared instances: the person provider and settings.
      AddZonePopupFragment_MembersInjector.injectContextPersonProvider(instance, providePersonChangeProvider$app_DnevnikRuReleaseProvider.get());
      AddZonePopupFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }

    private TrackerOnBoardingFragment injectTrackerOnBoardingFragment(
        TrackerOnBoardingFragment instance) {
      // Same pair as OnBoardingFragment: shared analytics and a fresh subscription-state provider.
      TrackerOnBoardingFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      TrackerOnBoardingFragment_MembersInjector.injectSubscriptionStateProvider(instance, getSubscriptionStateProvider());
      return instance;
    }

    private DnevnikAuthenticatorService injectDnevnikAuthenticatorService(
        DnevnikAuthenticatorService instance) {
      // Receives a fresh LoginRepository and the shared settings.
      DnevnikAuthenticatorService_MembersInjector.injectLoginRepository(instance, getLoginRepository());
      DnevnikAuthenticatorService_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }

    private PaymentStateCheckerService injectPaymentStateCheckerService(
        PaymentStateCheckerService instance) {
      // The shared settings and a new subscription-state provider built over those same settings.
      PaymentStateCheckerService_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      PaymentStateCheckerService_MembersInjector.injectSubscriptionStateProvider(instance, getSubscriptionStateProvider());
      return instance;
    }

    private UploadIntentService injectUploadIntentService(UploadIntentService instance) {
      // Sets seven members. The remote repository on the next line and the one inside
      // uploadManager() are built separately, while the account helper, avatar provider and person
      // provider are shared.
      UploadIntentService_MembersInjector.injectAccountManager(instance, getAccountManager());
      UploadIntentService_MembersInjector.injectRemoteRepository(instance, uploadRemoteRepository());
      UploadIntentService_MembersInjector.injectUploadManager(instance, uploadManager());
      UploadIntentService_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      UploadIntentService_MembersInjector.injectAccountHelper(instance, getAccountHelperProvider.get());
      UploadIntentService_MembersInjector.injectAvatarChangeProvider(instance, provideAvatarChangeProvider$app_DnevnikRuReleaseProvider.get());
      UploadIntentService_MembersInjector.injectContextPersonProvider(instance, providePersonChangeProvider$app_DnevnikRuReleaseProvider.get());
      return instance;
    }

    private MessagingService injectMessagingService(MessagingService instance) {
      // Receives a fresh LoginRepository, a fresh AccountManager, the shared settings and a fresh
      // push notification repository.
      MessagingService_MembersInjector.injectLoginRepository(instance, getLoginRepository());
      MessagingService_MembersInjector.injectAccountManager(instance, getAccountManager());
      MessagingService_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      MessagingService_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepository());
      return instance;
    }

    private SendDeviceTokenWorker injectSendDeviceTokenWorker(SendDeviceTokenWorker instance) {
      // The worker's only member is a fresh LoginRepository.
      SendDeviceTokenWorker_MembersInjector.injectRepository(instance, getLoginRepository());
      return instance;
    }

    private ChildPositionProDialog injectChildPositionProDialog(ChildPositionProDialog instance) {
      // Receives the shared person provider and analytics, the same objects as
      // AddZonePopupFragment and the other screens.
      ChildPositionProDialog_MembersInjector.injectContextPersonProvider(instance, providePersonChangeProvider$app_DnevnikRuReleaseProvider.get());
      ChildPositionProDialog_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private LinkChildInstructionsFirstFragment injectLinkChildInstructionsFirstFragment(
        LinkChildInstructionsFirstFragment instance) {
      // Only the shared analytics logger is set, as for the first two registration steps and the
      // third instructions fragment.
      LinkChildInstructionsFirstFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private RegistrationFirstStepFragment injectRegistrationFirstStepFragment(
        RegistrationFirstStepFragment instance) {
      // Only analytics is set for the first registration step.
      RegistrationFirstStepFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private RegistrationSecondStepFragment injectRegistrationSecondStepFragment(
        RegistrationSecondStepFragment instance) {
      // Only analytics is set for the second registration step.
      RegistrationSecondStepFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private RegistrationThirdStepFragment injectRegistrationThirdStepFragment(
        RegistrationThirdStepFragment instance) {
      // The third step also needs login calls, so it gets a fresh LoginRepository before
      // analytics.
      RegistrationThirdStepFragment_MembersInjector.injectRepository(instance, getLoginRepository());
      RegistrationThirdStepFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private RegistrationResetPasswordFragment injectRegistrationResetPasswordFragment(
        RegistrationResetPasswordFragment instance) {
      // Like the third step, the reset-password fragment gets a fresh LoginRepository and the
      // shared analytics.
      RegistrationResetPasswordFragment_MembersInjector.injectRepository(instance, getLoginRepository());
      RegistrationResetPasswordFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private LinkChildInstructionsThirdFragment injectLinkChildInstructionsThirdFragment(
        LinkChildInstructionsThirdFragment instance) {
      // Only the shared analytics logger is set.
      LinkChildInstructionsThirdFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }

    private ServiceUnavailableFragment injectServiceUnavailableFragment(
        ServiceUnavailableFragment instance) {
      // Only the shared analytics logger is set for the service-unavailable screen.
      ServiceUnavailableFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsLoggerProvider.get());
      return instance;
    }
  }
}
