/*
 * Sets the analytics and viewModelFactory fields of an EsiaLinkedUsersFragment from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * helper, analytics first, then the factory. The helpers assign the fragment's fields directly, so
 * those fields must be visible from this package.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EsiaLinkedUsersFragment_MembersInjector implements MembersInjector<EsiaLinkedUsersFragment> {
  // The injector keeps providers rather than values, so each injectMembers call asks them again
  // and receives whatever instance their binding supplies.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EsiaLinkedUsersViewModel.Factory> viewModelFactoryProvider;

  public EsiaLinkedUsersFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EsiaLinkedUsersViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EsiaLinkedUsersFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<EsiaLinkedUsersViewModel.Factory> viewModelFactoryProvider) {
    return new EsiaLinkedUsersFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  // Must run before the fragment uses either field. A provider that throws leaves the fragment
  // without that field and any later ones set.
  @Override
  public void injectMembers(EsiaLinkedUsersFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so it can set this one field without an injector instance. It makes no null check.
  public static void injectAnalytics(EsiaLinkedUsersFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(EsiaLinkedUsersFragment instance,
      EsiaLinkedUsersViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
