/*
 * Assigns an `Analytics` instance to a `RegistrationFirstStepFragment`. `injectMembers` takes one
 * value from the provider on each call and passes it to `injectAnalytics`, which can also be
 * called directly with a given value.
 */
package ru.jaltatec.app.ui.login.user_registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class RegistrationFirstStepFragment_MembersInjector implements MembersInjector<RegistrationFirstStepFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RegistrationFirstStepFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RegistrationFirstStepFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RegistrationFirstStepFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationFirstStepFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RegistrationFirstStepFragment instance, Analytics analytics) {
    // Writes the field directly, so it must stay non-private and visible from this package.
    instance.analytics = analytics;
  }
}
