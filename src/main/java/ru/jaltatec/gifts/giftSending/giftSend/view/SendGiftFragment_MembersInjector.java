/*
 * Fills SendGiftFragment's viewModelFactory, analytics and navigationApi fields from three
 * Providers held by this injector. injectMembers calls get on each provider, in the order factory,
 * analytics, navigation, and hands each result to a static helper that assigns one field. Those
 * helpers can also be called directly with ready values, bypassing the providers. The assignments
 * need the three fields to be visible from this package.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.giftSend.presentation.SendGiftViewModel;

public final class SendGiftFragment_MembersInjector implements MembersInjector<SendGiftFragment> {
  /**
   * Stored providers are queried on every injectMembers call, so each injection takes whatever
   * each provider returns at that moment.
   */
  private final Provider<SendGiftViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<SendGiftNavigationDirections>> navigationApiProvider;

  public SendGiftFragment_MembersInjector(
      Provider<SendGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendGiftNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<SendGiftFragment> create(
      Provider<SendGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendGiftNavigationDirections>> navigationApiProvider) {
    // Static factory that only wraps the constructor with the same three providers.
    return new SendGiftFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(SendGiftFragment instance) {
    // Each field is set before the next provider is asked, in this fixed order.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  /**
   * Static so a field can be set without an injector instance.
   */
  public static void injectViewModelFactory(SendGiftFragment instance,
      SendGiftViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(SendGiftFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(SendGiftFragment instance,
      NavigationApi<SendGiftNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
