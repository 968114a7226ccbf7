/*
 * Gives a RegistrationSecondStepFragment its Analytics dependency through Dagger member injection.
 * The injector holds a Provider. On each injectMembers call it asks that Provider for an Analytics
 * instance and passes it to the static injectAnalytics, which writes the fragment's analytics
 * field directly.
 */
package ru.jaltatec.app.ui.login.user_registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class RegistrationSecondStepFragment_MembersInjector
    implements MembersInjector<RegistrationSecondStepFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RegistrationSecondStepFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RegistrationSecondStepFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RegistrationSecondStepFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationSecondStepFragment instance) {
    // get() runs on every injection; whether each call returns the same instance depends on how
    // the Provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RegistrationSecondStepFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
