/*
 * Registers the application component, DnevnikAppComponent, as the value for many
 * dependencies-interface class keys in a Dagger multibound map of ComponentDependencies. Every
 * member is an abstract @Binds method that Dagger reads at compile time to generate the map
 * wiring; none of them runs at runtime. Each method differs only in its key annotation, so the
 * resulting map sends every listed key to the same component object. A consumer that looks up an
 * entry by a dependencies interface class gets that component back, typed as
 * ComponentDependencies. Method order has no effect, but each key class may appear only once.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.jaltatec.app.core.di.components.DnevnikAppComponent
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
import ru.jaltatec.app.ui.login.view.dialog.di.ForgetPasswordScreenDependencies
import ru.jaltatec.app.ui.login.view.dialog.di.LoginAccessDeniedScreenDependencies
import ru.jaltatec.app.ui.main.fullScreenBanner.di.FullScreenBannerScreenDependencies
import ru.jaltatec.app.ui.main.general.dialogs.di.SelectPersonScreenDependencies
import ru.jaltatec.app.ui.main.rating.bottomSheet.di.RatingBottomSheetScreenDependencies
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.di.RatingTabsScreenDependencies
import ru.jaltatec.app.ui.main.sections.communication.sferum.di.SferumChatScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.GroupHeroesScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di.FixTrackerIssueScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.di.ChildLinkInstructionsScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.view.di.PostDescriptionScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.YearSelectorScreenDependencies
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.di.ComponentDependenciesKey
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

@Module
interface AppModule {

    @Binds
    @IntoMap
    @ComponentDependenciesKey(AddPlaceAddressScreenDependencies::class)
    fun bindAddPlaceAddressDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * Unlike most of its neighbours, this key class has no Screen infix. The key is the imported
     * class exactly as named, so a lookup has to use AddPlaceDescriptionDependencies.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(AddPlaceDescriptionDependencies::class)
    fun bindAddPlaceDescriptionDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The key comes from the high_five package, not the app package. Keys from the app, esia,
     * gifts, high_five, periodresults and rewards packages all sit in one map and all resolve to
     * the same component.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(AskHighFiveScreenDependencies::class)
    fun bindAskHighFiveDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChatDetailsScreenDependencies::class)
    fun bindChatDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The method name says ChatMembers, but the key is MembersScreenDependencies. Dagger ignores
     * method names when building map keys, so only the annotation argument decides where this
     * entry lands. Renaming the method changes nothing in the generated map.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(MembersScreenDependencies::class)
    fun bindChatMembersDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChatsScreenDependencies::class)
    fun bindChatsDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CheckPushScreenDependencies::class)
    fun bindCheckPushDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * Keyed by the ChildLink class from the feed.tracker.newActivation package. That is a
     * different class from LinkChildInstructionsScreenDependencies, so the two entries coexist
     * without a duplicate key conflict.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChildLinkInstructionsScreenDependencies::class)
    fun bindChildLinkInstructionsScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChildPositionScreenDependencies::class)
    fun bindChildPositionDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * ChildPositionScreenDependencies and ChildPositionFeedScreenDependencies are distinct keys,
     * so each gets its own map entry even though both resolve to the component.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChildPositionFeedScreenDependencies::class)
    fun bindChildPositionFeedScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * This key comes from ru.jaltatec.core.di, the same package as ComponentDependencies and
     * ComponentDependenciesKey, not from a screen package. It is bound the same way as every other
     * entry, to the same component.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(CoreDependencies::class)
    fun bindCoreDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The method name says Daybook, but the key is WeeklyDayBookScreenDependencies. The annotation
     * argument is what a lookup must match.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(WeeklyDayBookScreenDependencies::class)
    fun bindDaybookDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EnterGroupCodeScreenDependencies::class)
    fun bindEnterGroupCodeDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The five Esia bindings starting here all take their keys from
     * ru.jaltatec.esia.di.dependencies. They differ only in key, so a lookup with any of them
     * returns the same component as an app screen key.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(EsiaAuthorizationDependencies::class)
    fun bindEsiaAuthorizationDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EsiaLinkedUsersDependencies::class)
    fun bindEsiaLinkedUsersDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EsiaManualAccountLinkDependencies::class)
    fun bindEsiaManualAccountLinkDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EsiaRegionsDependencies::class)
    fun bindEsiaRegionsDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EsiaSelectedRegionDependencies::class)
    fun bindEsiaSelectedRegionDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(FaqScreenDependencies::class)
    fun bindFaqDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(FeedScreenDependencies::class)
    fun bindFeedDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(FinalGradesScreenDependencies::class)
    fun bindFinalGradesDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The FixTrackerIssue key comes from the feed.tracker.fixTrackerIssue package. It sits
     * alongside the ChildLink key from the sibling feed.tracker.newActivation package, and each is
     * a separate entry.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(FixTrackerIssueScreenDependencies::class)
    fun bindFixTrackerIssueScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * This key and LoginAccessDeniedScreenDependencies both come from ui.login.view.dialog.di. The
     * LoginScreenDependencies key used further down comes from core.di.dependencies instead.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ForgetPasswordScreenDependencies::class)
    fun bindForgetPasswordScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(FullScreenBannerScreenDependencies::class)
    fun bindFullScreenBannerScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(GradesBySubjectScreenDependencies::class)
    fun bindGradesBySubjectDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(GradesTabsScreenDependencies::class)
    fun bindGradesTabsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The GroupHeroes key is imported from the feed.groupHeroes package rather than from the
     * shared dependencies package.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(GroupHeroesScreenDependencies::class)
    fun bindGroupHeroesScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * HighFiveDependencies lives in sendHighFive, while HighFiveRenewalDependencies lives in
     * renewal.sendHighFive. Because they are separate classes, the plain and renewal variants each
     * get their own entry.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(HighFiveDependencies::class)
    fun bindHighFiveDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(HighFiveRatingScreenDependencies::class)
    fun bindHighFiveRatingDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(HighFiveRenewalDependencies::class)
    fun bindHighFiveRenewalDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The renewal rating key is a separate class from HighFiveRatingScreenDependencies, so both
     * rating entries are present at once.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(HighFiveRenewalRatingScreenDependencies::class)
    fun bindHighFiveRenewalRatingDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(LessonDetailsScreenDependencies::class)
    fun bindLessonDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * This is the other half of the LinkChild/ChildLink pair. It is keyed by the class from
     * ru.jaltatec.app.core.di.dependencies.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(LinkChildInstructionsScreenDependencies::class)
    fun bindLinkChildInstructionDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(LoginAccessDeniedScreenDependencies::class)
    fun bindLoginAccessDeniedScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(LoginScreenDependencies::class)
    fun bindLoginDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * MarkDetailsAverageMarksScreenDependencies and MarkDetailsScreenDependencies are separate
     * keys. A lookup with one never returns the entry registered under the other, although both
     * hold the component.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(MarkDetailsAverageMarksScreenDependencies::class)
    fun bindMarkDetailsAverageMarksScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(MarkDetailsScreenDependencies::class)
    fun bindMarkDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The gifts keys, MyGifts here and the pick and send ones further down, come from
     * ru.jaltatec.gifts subpackages and join the same map.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(MyGiftsScreenDependencies::class)
    fun bindMyGiftsScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(PaymentScreenDependencies::class)
    fun bindPaymentScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The method name contains New, but the key is PeriodResultsScreenDependencies, imported from
     * ru.jaltatec.periodresults.di. This is the only period results entry in this interface.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(PeriodResultsScreenDependencies::class)
    fun bindPeriodResultsNewScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(PickGiftReceiverScreenDependencies::class)
    fun bindPickGiftReceiverScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(PickGiftScreenDependencies::class)
    fun bindPickGiftScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The method name says Paid, but the key is PickUpgradedGiftScreenDependencies from the
     * upgraded.upgradedGiftPick package. It is a different class from PickGiftScreenDependencies,
     * so both pick entries exist.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(PickUpgradedGiftScreenDependencies::class)
    fun bindPickPaidGiftScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(PlacesScreenDependencies::class)
    fun bindPlacesDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * PostDescriptionScreenDependencies comes from feed.view.di, while
     * PostDetailsScreenDependencies below comes from core.di.dependencies. They are two keys with
     * two entries.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(PostDescriptionScreenDependencies::class)
    fun bindPostDescriptionScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(PostDetailsScreenDependencies::class)
    fun bindPostDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ProfileScreenDependencies::class)
    fun bindProfileDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The rating-related keys from here through RatingTabs come from two sources. The bottom sheet
     * and tabs keys are imported from ui.main.rating subpackages, and the by-subject, group and
     * personal keys come from core.di.dependencies.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(RatingBottomSheetScreenDependencies::class)
    fun bindRatingBottomSheetScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(RatingBySubjectScreenDependencies::class)
    fun bindRatingBySubjectDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(RatingGroupScreenDependencies::class)
    fun bindRatingGroupDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(RatingPersonalScreenDependencies::class)
    fun bindRatingPersonalDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(RatingTabsScreenDependencies::class)
    fun bindRatingTabsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * ReceivedHighFiveDependencies comes from the high_five.receivedHighFive package and has no
     * Screen infix, so it must be matched by exactly this class.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReceivedHighFiveDependencies::class)
    fun bindReceivedHighFiveDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReportDetailsScreenDependencies::class)
    fun bindReportDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The rewards key is imported from ru.jaltatec.rewards.rewardsScreen.di and maps to the
     * component like every other entry.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(RewardScreenDependencies::class)
    fun bindRewardScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The SelectPerson key is imported from ui.main.general.dialogs.di.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(SelectPersonScreenDependencies::class)
    fun bindSelectPersonScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(SendGiftScreenDependencies::class)
    fun bindSendGiftScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * This pairs with bindPickPaidGiftScreenDependencies. The method name says Paid, but the key
     * is SendUpgradedGiftScreenDependencies, distinct from SendGiftScreenDependencies.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(SendUpgradedGiftScreenDependencies::class)
    fun bindSendPaidGiftScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(SettingsScreenDependencies::class)
    fun bindSettingsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The Sferum chat key comes from ui.main.sections.communication.sferum. It is a separate class
     * from ChatsScreenDependencies and ChatDetailsScreenDependencies, so all three chat-related
     * entries coexist.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(SferumChatScreenDependencies::class)
    fun bindSferumChatScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * ShareHighFiveRatingScreenDependencies is the last of the high_five keys in this interface.
     * It is imported from the shareRatingHighFive package.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ShareHighFiveRatingScreenDependencies::class)
    fun bindShareHighFiveRatingScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(SubjectDetailsScreenDependencies::class)
    fun bindSubjectDetailsDependencies(component: DnevnikAppComponent): ComponentDependencies

    /**
     * The methods run in alphabetical order by method name. That order has no effect on Dagger or
     * on map contents, so a new binding can go anywhere in the interface, as long as its key class
     * is not already used.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(YearSelectorScreenDependencies::class)
    fun bindYearSelectorScreenDependencies(component: DnevnikAppComponent): ComponentDependencies

}
