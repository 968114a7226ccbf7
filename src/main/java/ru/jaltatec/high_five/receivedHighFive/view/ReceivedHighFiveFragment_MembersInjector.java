/*
 * Sets the two injectable fields of ReceivedHighFiveFragment, analytics and viewModelFactory.
 * injectMembers pulls one value from each provider per call, analytics first, and passes it to the
 * static injectors. Those injectors write a given value straight into the field, and the screen
 * component calls them directly without creating this class.
 */
package ru.jaltatec.high_five.receivedHighFive.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceivedHighFiveFragment_MembersInjector implements MembersInjector<ReceivedHighFiveFragment> {
  // Providers are kept rather than values, so each injectMembers call asks them again for
  // analytics and the factory.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ReceivedHighFiveViewModel.Factory> viewModelFactoryProvider;

  public ReceivedHighFiveFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ReceivedHighFiveViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReceivedHighFiveFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ReceivedHighFiveViewModel.Factory> viewModelFactoryProvider) {
    return new ReceivedHighFiveFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReceivedHighFiveFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(ReceivedHighFiveFragment instance, Analytics analytics) {
    // Writes the field directly, so the fragment's field must stay visible to this package.
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(ReceivedHighFiveFragment instance,
      ReceivedHighFiveViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
