/*
 * Sets ProfileFragment's two injected fields, analytics and viewModelFactory, each from its own
 * Provider. injectMembers asks both providers for a value on every call. The static setters let a
 * caller assign one field without building an injector.
 */
package ru.jaltatec.app.ui.main.sections.profile.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProfileViewModel.Factory> viewModelFactoryProvider;

  public ProfileFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ProfileViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ProfileViewModel.Factory> viewModelFactoryProvider) {
    return new ProfileFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(ProfileFragment instance, Analytics analytics) {
    // A direct field write works because a Kotlin lateinit property exposes its backing field with
    // the property's visibility.
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ProfileViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
