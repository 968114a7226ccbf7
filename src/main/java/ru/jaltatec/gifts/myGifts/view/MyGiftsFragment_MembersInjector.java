/*
 * Sets the four fields of MyGiftsFragment that are filled from outside: view model factory,
 * analytics, navigation API and selected chat provider. It can be used in two ways. An instance
 * built with four providers pulls one value from each in injectMembers. Alternatively, the static
 * inject* methods take ready values directly, which is how the component fills the fragment.
 * Either way the fragment's fields are written directly, so they must stay visible to this
 * package.
 */
package ru.jaltatec.gifts.myGifts.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections;
import ru.jaltatec.gifts.myGifts.presentation.MyGiftsViewModel;

public final class MyGiftsFragment_MembersInjector implements MembersInjector<MyGiftsFragment> {
  private final Provider<MyGiftsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<MyGiftsNavigationDirections>> navigationApiProvider;

  private final Provider<SferumSelectedChatProvider> sferumSelectedChatProvider;

  public MyGiftsFragment_MembersInjector(
      Provider<MyGiftsViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<MyGiftsNavigationDirections>> navigationApiProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.sferumSelectedChatProvider = sferumSelectedChatProvider;
  }

  /**
   * Takes the same four providers as the constructor in the same order; swapping two with matching
   * types would compile but misassign fields.
   */
  public static MembersInjector<MyGiftsFragment> create(
      Provider<MyGiftsViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<MyGiftsNavigationDirections>> navigationApiProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    return new MyGiftsFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider, sferumSelectedChatProvider);
  }

  /**
   * Each call reads fresh values from the providers, so injecting the same fragment twice may
   * replace its fields with different objects unless the providers cache.
   */
  @Override
  public void injectMembers(MyGiftsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
    injectSferumSelectedChatProvider(instance, sferumSelectedChatProvider.get());
  }

  /**
   * The static setters store whatever they are given, including null, with no check.
   */
  public static void injectViewModelFactory(MyGiftsFragment instance,
      MyGiftsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(MyGiftsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(MyGiftsFragment instance,
      NavigationApi<MyGiftsNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }

  public static void injectSferumSelectedChatProvider(MyGiftsFragment instance,
      SferumSelectedChatProvider sferumSelectedChatProvider) {
    instance.sferumSelectedChatProvider = sferumSelectedChatProvider;
  }
}
