/*
 * Assigns three dependencies to a SendUpgradedGiftFragment: a view model factory, an analytics
 * object and a navigation API, each taken from its own Provider. injectMembers fetches one value
 * from each provider on every call, in that order. It passes each value to a static helper that
 * writes the fragment's field directly, so those fields must be accessible from this package. The
 * helpers can also be called separately with a value already in hand.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel;

public final class SendUpgradedGiftFragment_MembersInjector implements MembersInjector<SendUpgradedGiftFragment> {
  private final Provider<SendUpgradedGiftViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<SendUpgradedGiftNavigationDirections>> navigationApiProvider;

  public SendUpgradedGiftFragment_MembersInjector(
      Provider<SendUpgradedGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendUpgradedGiftNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<SendUpgradedGiftFragment> create(
      Provider<SendUpgradedGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendUpgradedGiftNavigationDirections>> navigationApiProvider) {
    // Returns a new injector that holds the three providers. Nothing is fetched until
    // injectMembers runs.
    return new SendUpgradedGiftFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(SendUpgradedGiftFragment instance) {
    // Each provider's get runs on every injection, so whether the fragment receives a fresh object
    // or a shared one depends on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  /**
   * The annotation names the target field by its full path. The helper only assigns the field and
   * does not check for null.
   */
  @InjectedFieldSignature("ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment.viewModelFactory")
  public static void injectViewModelFactory(SendUpgradedGiftFragment instance,
      SendUpgradedGiftViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment.analytics")
  public static void injectAnalytics(SendUpgradedGiftFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment.navigationApi")
  public static void injectNavigationApi(SendUpgradedGiftFragment instance,
      NavigationApi<SendUpgradedGiftNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
