/*
 * Fills three fields of a PickGiftReceiverFragment from Dagger providers: the view-model factory,
 * the analytics instance and the navigation API. injectMembers asks each provider for its value at
 * injection time, in that fixed order, and assigns it through the matching static inject method.
 * Those static methods can also be called on their own to set a single field. They write the
 * fields directly, so the fields must be non-private and reachable from this package.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections;
import ru.jaltatec.gifts.giftSending.receiverPick.presentation.PickGiftReceiverViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickGiftReceiverFragment_MembersInjector implements MembersInjector<PickGiftReceiverFragment> {
  // Stores providers rather than values, so each injectMembers call gets a fresh or shared value
  // depending on the provider's scope.
  private final Provider<PickGiftReceiverViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider;

  public PickGiftReceiverFragment_MembersInjector(
      Provider<PickGiftReceiverViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  // Static factory that returns the same result as calling the constructor directly.
  public static MembersInjector<PickGiftReceiverFragment> create(
      Provider<PickGiftReceiverViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider) {
    return new PickGiftReceiverFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(PickGiftReceiverFragment instance) {
    // Each get() runs at injection time, so if a provider throws, fields assigned earlier stay set
    // and later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(PickGiftReceiverFragment instance,
      PickGiftReceiverViewModel.Factory viewModelFactory) {
    // Writes the field directly, with no check on the value passed in.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(PickGiftReceiverFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(PickGiftReceiverFragment instance,
      NavigationApi<ReceiverPickNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
