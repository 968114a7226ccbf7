/*
 * Declares the application-wide Dagger graph: the network, system, database and app modules supply
 * bindings, and the interface both exposes those bindings to feature screens and injects fields
 * into framework objects. Because it extends the many Dependencies interfaces, the generated
 * component implements every provision method they declare, so a screen component can take it as a
 * dependency while seeing only its own interface. A caller builds it through the nested Factory
 * with the application Context and Application and can store it in DI.appComponent. Each framework
 * object must then call its inject method before it reads its injected fields.
 */
package ru.jaltatec.app.core.di.components

import android.app.Application
import android.content.Context

import dagger.BindsInstance
import dagger.Component

import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.core.account.DnevnikAuthenticatorService
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.di.dependencies.AddPlaceAddressScreenDependencies
import ru.jaltatec.app.core.di.dependencies.AddPlaceDescriptionDependencies
import ru.jaltatec.app.core.di.dependencies.ChatDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.ChatsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.CheckPushScreenDependencies
import ru.jaltatec.app.core.di.dependencies.ChildPositionFeedScreenDependencies
import ru.jaltatec.app.core.di.dependencies.ChildPositionScreenDependencies
import ru.jaltatec.app.core.di.dependencies.EnterGroupCodeScreenDependencies
import ru.jaltatec.app.core.di.dependencies.FaqScreenDependencies
import ru.jaltatec.app.core.di.dependencies.FeedScreenDependencies
import ru.jaltatec.app.core.di.dependencies.FinalGradesScreenDependencies
import ru.jaltatec.app.core.di.dependencies.GradesBySubjectScreenDependencies
import ru.jaltatec.app.core.di.dependencies.GradesTabsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.LessonDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.LinkChildInstructionsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.LoginScreenDependencies
import ru.jaltatec.app.core.di.dependencies.MarkDetailsAverageMarksScreenDependencies
import ru.jaltatec.app.core.di.dependencies.MarkDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.MembersScreenDependencies
import ru.jaltatec.app.core.di.dependencies.PaymentScreenDependencies
import ru.jaltatec.app.core.di.dependencies.PlacesScreenDependencies
import ru.jaltatec.app.core.di.dependencies.PostDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies
import ru.jaltatec.app.core.di.dependencies.RatingBySubjectScreenDependencies
import ru.jaltatec.app.core.di.dependencies.RatingGroupScreenDependencies
import ru.jaltatec.app.core.di.dependencies.RatingPersonalScreenDependencies
import ru.jaltatec.app.core.di.dependencies.ReportDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.SettingsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.SubjectDetailsScreenDependencies
import ru.jaltatec.app.core.di.dependencies.WeeklyDayBookScreenDependencies
import ru.jaltatec.app.core.di.modules.AppModule
import ru.jaltatec.app.core.di.modules.DatabaseModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.core.fcm.MessagingService
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.PaymentStateCheckerService
import ru.jaltatec.app.core.workManager.SendDeviceTokenWorker
import ru.jaltatec.app.ui.login.user_registration.RegistrationFirstStepFragment
import ru.jaltatec.app.ui.login.user_registration.RegistrationResetPasswordFragment
import ru.jaltatec.app.ui.login.user_registration.RegistrationSecondStepFragment
import ru.jaltatec.app.ui.login.user_registration.RegistrationThirdStepFragment
import ru.jaltatec.app.ui.login.view.dialog.di.ForgetPasswordScreenDependencies
import ru.jaltatec.app.ui.login.view.dialog.di.LoginAccessDeniedScreenDependencies
import ru.jaltatec.app.ui.main.fullScreenBanner.di.FullScreenBannerScreenDependencies
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.general.MainPresenter
import ru.jaltatec.app.ui.main.general.ServiceUnavailableFragment
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.general.dialogs.di.SelectPersonScreenDependencies
import ru.jaltatec.app.ui.main.onBoarding.OnBoardingFragment
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.RatingBottomSheetScreenDependencies
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.RatingTabsScreenDependencies
import ru.jaltatec.app.ui.main.sections.communication.sferum.di.SferumChatScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.GroupHeroesScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di.FixTrackerIssueScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsFirstFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsThirdFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.di.ChildLinkInstructionsScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddZonePopupFragment
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.RecentMarksWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.di.PostDescriptionScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.YearSelectorScreenDependencies
import ru.jaltatec.core.di.CoreDependencies
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies
import ru.jaltatec.esia.di.dependencies.EsiaLinkedUsersDependencies
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies
import ru.jaltatec.esia.di.dependencies.EsiaSelectedRegionDependencies
import ru.jaltatec.gifts.giftSending.giftPick.di.PickGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.giftSend.di.SendGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.receiverPick.di.PickGiftReceiverScreenDependencies
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di.PickUpgradedGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di.SendUpgradedGiftScreenDependencies
import ru.jaltatec.gifts.myGifts.di.MyGiftsScreenDependencies
import ru.jaltatec.high_five.askHighFive.di.AskHighFiveScreenDependencies
import ru.jaltatec.high_five.rating.di.HighFiveRatingScreenDependencies
import ru.jaltatec.high_five.receivedHighFive.di.ReceivedHighFiveDependencies
import ru.jaltatec.high_five.renewal.rating.di.HighFiveRenewalRatingScreenDependencies
import ru.jaltatec.high_five.renewal.sendHighFive.di.HighFiveRenewalDependencies
import ru.jaltatec.high_five.sendHighFive.di.HighFiveDependencies
import ru.jaltatec.high_five.shareRatingHighFive.di.ShareHighFiveRatingScreenDependencies
import ru.jaltatec.periodresults.di.PeriodResultsScreenDependencies
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenDependencies

@Component(
    modules = [
        NetworkModule::class,
        SystemModule::class,
        DatabaseModule::class,
        AppModule::class,
    ],
)
/**
 * Each inherited interface contributes provision methods, and Dagger implements all of them, so
 * adding a screen means listing its Dependencies interface here and making its types reachable
 * from the modules. When several interfaces declare the same method with the same return type,
 * those declarations merge into one; the same name with conflicting return types does not compile.
 */
interface DnevnikAppComponent :
    AddPlaceAddressScreenDependencies,
    ChatDetailsScreenDependencies,
    ChatsScreenDependencies,
    CheckPushScreenDependencies,
    ChildPositionFeedScreenDependencies,
    ChildPositionScreenDependencies,
    CoreDependencies,
    EnterGroupCodeScreenDependencies,
    FaqScreenDependencies,
    FeedScreenDependencies,
    FinalGradesScreenDependencies,
    GradesBySubjectScreenDependencies,
    GradesTabsScreenDependencies,
    LinkChildInstructionsScreenDependencies,
    LoginScreenDependencies,
    MarkDetailsScreenDependencies,
    MembersScreenDependencies,
    PaymentScreenDependencies,
    PlacesScreenDependencies,
    PostDetailsScreenDependencies,
    ProfileScreenDependencies,
    RatingBySubjectScreenDependencies,
    RatingGroupScreenDependencies,
    RatingPersonalScreenDependencies,
    ReportDetailsScreenDependencies,
    SettingsScreenDependencies,
    SubjectDetailsScreenDependencies,
    WeeklyDayBookScreenDependencies,
    EsiaRegionsDependencies,
    EsiaAuthorizationDependencies,
    EsiaSelectedRegionDependencies,
    EsiaManualAccountLinkDependencies,
    EsiaLinkedUsersDependencies,
    LessonDetailsScreenDependencies,
    SferumChatScreenDependencies,
    HighFiveRenewalDependencies,
    ReceivedHighFiveDependencies,
    RatingTabsScreenDependencies,
    RewardScreenDependencies,
    PostDescriptionScreenDependencies,
    ForgetPasswordScreenDependencies,
    LoginAccessDeniedScreenDependencies,
    SelectPersonScreenDependencies,
    RatingBottomSheetScreenDependencies,
    FixTrackerIssueScreenDependencies,
    ChildLinkInstructionsScreenDependencies,
    MarkDetailsAverageMarksScreenDependencies,
    FullScreenBannerScreenDependencies,
    PeriodResultsScreenDependencies,
    PickGiftReceiverScreenDependencies,
    PickUpgradedGiftScreenDependencies,
    SendGiftScreenDependencies,
    SendUpgradedGiftScreenDependencies,
    PickGiftScreenDependencies,
    MyGiftsScreenDependencies,
    AddPlaceDescriptionDependencies,
    GroupHeroesScreenDependencies,
    HighFiveRatingScreenDependencies,
    HighFiveRenewalRatingScreenDependencies,
    AskHighFiveScreenDependencies,
    ShareHighFiveRatingScreenDependencies,
    HighFiveDependencies,
    YearSelectorScreenDependencies {
    // Members-injection methods: Dagger fills the @Inject fields and setters of the argument, and
    // it uses the declared parameter type rather than the runtime class, so each target type needs
    // its own overload.
    fun inject(service: UploadIntentService)
    fun inject(service: DnevnikAuthenticatorService)
    // When called with a subclass instance, this fills only members declared by CoreActivity and
    // its supertypes; fields that a subclass adds need their own overload.
    fun inject(activity: CoreActivity)
    fun inject(service: MessagingService)
    fun inject(activity: BillingActivity)
    fun inject(service: PaymentStateCheckerService)
    // Dagger does not construct this worker through the graph, so its fields are set only when
    // this method is called on the instance.
    fun inject(sendDeviceTokenWorker: SendDeviceTokenWorker)
    fun inject(registrationFirstStepFragment: RegistrationFirstStepFragment)
    fun inject(fragment: RegistrationResetPasswordFragment)
    fun inject(registrationSecondStepFragment: RegistrationSecondStepFragment)
    fun inject(fragment: RegistrationThirdStepFragment)
    fun inject(fragment: FullScreenBannerFragment)
    // Takes the application object itself; its fields are set only once the component exists, so
    // this call can only come after Factory.create.
    fun inject(dnevnikApp: DnevnikApp)

    // The factory takes the two runtime objects that no module can build, and it is the way to
    // obtain a component instance.
    @Component.Factory
    interface Factory {
        // @BindsInstance adds each argument as a binding keyed by its type, which makes both
        // Context and Application injectable even if the same object is passed twice. Both are
        // non-null Kotlin types, so neither may be null.
        fun create(
            @BindsInstance applicationContext: Context,
            @BindsInstance application: Application,
        ): DnevnikAppComponent
    }

    // Returns a MainPresenter from the graph; since this component has no scope, every call builds
    // a new presenter unless its binding is @Reusable, so callers that need a single instance must
    // keep the result.
    fun getMainActivityPresenter(): MainPresenter

    // Second group of members-injection methods, for screens and dialogs; the per-type rule above
    // applies here too, and calling one again re-injects and overwrites the fields set by an
    // earlier call.
    fun inject(activity: MainActivity)
    fun inject(fragment: ServiceUnavailableFragment)
    fun inject(fragment: SelectPersonBottomSheetDialogFragment)
    fun inject(fragment: OnBoardingFragment)
    fun inject(linkChildInstructionsFirstFragment: LinkChildInstructionsFirstFragment)
    fun inject(fragment: LinkChildInstructionsThirdFragment)
    fun inject(fragment: TrackerOnBoardingFragment)
    fun inject(childPositionProDialog: ChildPositionProDialog)
    fun inject(fragment: AddZonePopupFragment)
    // A list item holder is injected like any other object, so each holder instance needs its own
    // call before its injected fields are read.
    fun inject(holder: RecentMarksWrapperHolder)
}
