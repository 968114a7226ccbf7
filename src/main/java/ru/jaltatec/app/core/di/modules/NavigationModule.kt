/*
 * Dagger module that turns the Application into the navigation objects the feature screens inject.
 * Data flows from Application to NavigationActivityProvider, from that provider's activity to the
 * NavController of its nav host fragment, and from that controller into one NavigationApi
 * implementation per feature. None of these @Provides methods is scoped, so Dagger calls them
 * again for each injection. Each call resolves the controller afresh at that moment, which means
 * an activity must already be available.
 */
package ru.jaltatec.app.core.di.modules

import android.app.Application

import androidx.navigation.NavController

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.navigation.AskHighFiveNavigationImpl
import ru.jaltatec.app.core.navigation.GiftReceiverPickNavigationImpl
import ru.jaltatec.app.core.navigation.HighFiveRatingNavigationImpl
import ru.jaltatec.app.core.navigation.HighFiveRatingRenewalNavigationImpl
import ru.jaltatec.app.core.navigation.MyGiftsNavigationImpl
import ru.jaltatec.app.core.navigation.PeriodResultNavigationImpl
import ru.jaltatec.app.core.navigation.PickGiftNavigationImpl
import ru.jaltatec.app.core.navigation.PickUpgradedGiftNavigationImpl
import ru.jaltatec.app.core.navigation.SendGiftNavigationImpl
import ru.jaltatec.app.core.navigation.SendHighFiveNavigationImpl
import ru.jaltatec.app.core.navigation.SendHighFiveNavigationRenewalImpl
import ru.jaltatec.app.core.navigation.SendUpgradedGiftNavigationImpl
import ru.jaltatec.app.core.navigation.ShareHighFiveRatingNavigationImpl
import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections

@Module
class NavigationModule {
    /**
     * Needs only the Application, so this binding can be created without an activity; which
     * activity get() returns is decided inside NavigationActivityProvider.
     */
    @Provides
    fun provideNavigationActivityProvider(application: Application): NavigationActivityProvider {
        return NavigationActivityProvider(application)
    }

    @Provides
    fun provideNavController(
        provider: NavigationActivityProvider
    ): NavController {
        // get() returns a nullable activity, so the safe calls below are needed.
        val activity = provider.get()
        // If there is no activity, no nav host fragment or no controller, the !! throws a
        // NullPointerException during injection. That failure hits every binding below, since each
        // one depends on this NavController.
        return activity?.getNavHostFragment()?.navController!!
    }

    /**
     * The full generic type NavigationApi<...Directions> is the Dagger key. A consumer asking for
     * NavigationApi<PickGiftNavigationDirections> receives a PickGiftNavigationImpl, and each
     * directions type may be bound only once in the graph.
     */
    @Provides
    fun provideGiftPickNavigationApi(navController: NavController): NavigationApi<PickGiftNavigationDirections> {
        return PickGiftNavigationImpl(navController)
    }

    @Provides
    fun provideGiftReceiverPickNavigationApi(navController: NavController): NavigationApi<ReceiverPickNavigationDirections> {
        return GiftReceiverPickNavigationImpl(navController)
    }

    @Provides
    fun provideSendGiftNavigationApi(navController: NavController): NavigationApi<SendGiftNavigationDirections> {
        return SendGiftNavigationImpl(navController)
    }

    @Provides
    fun provideMyGiftsNavigationApi(navController: NavController): NavigationApi<MyGiftsNavigationDirections> {
        return MyGiftsNavigationImpl(navController)
    }

    @Provides
    fun provideHighFiveRatingNavigationApi(navController: NavController): NavigationApi<HighFiveRatingNavigationDirections> {
        return HighFiveRatingNavigationImpl(navController)
    }

    /**
     * The renewal send flow has its own directions type, so its key does not clash with the plain
     * send binding that follows.
     */
    @Provides
    fun provideSendHighFiveRenewalNavigationApi(navController: NavController): NavigationApi<SendHighFiveRenewalNavigationDirections> {
        return SendHighFiveNavigationRenewalImpl(navController)
    }

    @Provides
    fun provideSendHighFiveNavigationApi(navController: NavController): NavigationApi<SendHighFiveNavigationDirections> {
        return SendHighFiveNavigationImpl(navController)
    }

    @Provides
    fun provideShareHighFiveRatingNavigationApi(navController: NavController): NavigationApi<ShareHighFiveRatingNavigationDirections> {
        return ShareHighFiveRatingNavigationImpl(navController)
    }

    @Provides
    fun provideAskHighFiveNavigationApi(navController: NavController): NavigationApi<AskHighFiveNavigationDirections> {
        return AskHighFiveNavigationImpl(navController)
    }

    /**
     * This binding for renewal rating is kept apart from the plain rating binding above, again
     * because each uses a different directions type as its key.
     */
    @Provides
    fun provideHighFiveRatingRenewalNavigationApi(navController: NavController): NavigationApi<HighFiveRenewalRatingNavigationDirections> {
        return HighFiveRatingRenewalNavigationImpl(navController)
    }

    /**
     * Period results have their own directions type, so screens from that area get an
     * implementation separate from the gift and high five bindings.
     */
    @Provides
    fun providePeriodResultNavigationApi(navController: NavController): NavigationApi<PeriodResultsNavigationDirections> {
        return PeriodResultNavigationImpl(navController)
    }

    /**
     * Consumers are matched by the PickUpgradedGiftNavigationDirections type argument, not by this
     * method's name.
     */
    @Provides
    fun providePickPaidGiftNavigationApi(navController: NavController): NavigationApi<PickUpgradedGiftNavigationDirections> {
        return PickUpgradedGiftNavigationImpl(navController)
    }

    /**
     * This works the same way as the binding above, keyed on SendUpgradedGiftNavigationDirections
     * and built on the same injected NavController.
     */
    @Provides
    fun provideSendPaidGiftNavigationApi(navController: NavController): NavigationApi<SendUpgradedGiftNavigationDirections> {
        return SendUpgradedGiftNavigationImpl(navController)
    }
}
