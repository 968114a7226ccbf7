/*
 * Fills the three dependency fields of a PickGiftFragment through Dagger's MembersInjector
 * contract. Each field has its own Provider, captured at construction. injectMembers pulls one
 * value from each provider and passes it to a static setter. The static setters can also be called
 * directly with a ready value, which skips the providers entirely.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.giftPick.presentation.PickGiftViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickGiftFragment_MembersInjector implements MembersInjector<PickGiftFragment> {
  // Queried once per injectMembers call; whether repeated calls return the same factory depends on
  // the Provider passed in.
  private final Provider<PickGiftViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider;

  public PickGiftFragment_MembersInjector(
      Provider<PickGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  // Static entry point equivalent to the constructor; it adds no caching, so each call makes a new
  // injector.
  public static MembersInjector<PickGiftFragment> create(
      Provider<PickGiftViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider) {
    return new PickGiftFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(PickGiftFragment instance) {
    // Each provider's get runs at this point, in the order view-model factory, analytics,
    // navigation, so a provider that throws leaves the fields after it unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  // Plain field write with no null check; a null argument is stored as is.
  public static void injectViewModelFactory(PickGiftFragment instance,
      PickGiftViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(PickGiftFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(PickGiftFragment instance,
      NavigationApi<PickGiftNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
