/*
 * Fills three fields of PickUpgradedGiftFragment for Dagger: a PickUpgradedGiftViewModel.Factory,
 * an Analytics instance and a NavigationApi typed to PickUpgradedGiftNavigationDirections. The
 * constructor or create stores one Provider per field. injectMembers asks each provider for a
 * value and hands it to the matching static inject method, which assigns the field directly.
 * Because those methods write the fields without reflection, the fields must be visible from this
 * package.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation.PickUpgradedGiftViewModel;

public final class PickUpgradedGiftFragment_MembersInjector implements MembersInjector<PickUpgradedGiftFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call fetches its values at
     * injection time.
     */
    private final Provider<PickUpgradedGiftViewModel.Factory> viewModelFactoryProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider;

    public PickUpgradedGiftFragment_MembersInjector(
            Provider<PickUpgradedGiftViewModel.Factory> viewModelFactoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationApiProvider = navigationApiProvider;
    }

    public static MembersInjector<PickUpgradedGiftFragment> create(
            Provider<PickUpgradedGiftViewModel.Factory> viewModelFactoryProvider,
            Provider<Analytics> analyticsProvider,
            Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider) {
        // Same as calling the constructor, but returned as the MembersInjector interface.
        return new PickUpgradedGiftFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
    }

    @Override
    public void injectMembers(PickUpgradedGiftFragment instance) {
        // Runs the three assignments in this order: view model factory, analytics, navigation API.
        // Each provider's get is called once per injected fragment, and whether it returns a
        // shared or a new object depends on that provider.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectNavigationApi(instance, navigationApiProvider.get());
    }

    public static void injectViewModelFactory(PickUpgradedGiftFragment instance,
                                              PickUpgradedGiftViewModel.Factory viewModelFactory) {
        // Plain field write with no null check, so a null from the provider is stored as is.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(PickUpgradedGiftFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigationApi(PickUpgradedGiftFragment instance,
                                           NavigationApi<PickUpgradedGiftNavigationDirections> navigationApi) {
        instance.navigationApi = navigationApi;
    }
}
