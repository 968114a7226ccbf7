/*
 * Gives a RegistrationThirdStepFragment its repository and analytics fields. injectMembers takes
 * one value from each provider per call and passes them to two static setters, which write the
 * fields directly. The setters can also be used alone when the values are already available. The
 * order is fixed: repository first, then analytics, with no null check on either value.
 */
package ru.jaltatec.app.ui.login.user_registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.repository.LoginRepository;

/**
 * Sets the repository and analytics fields of RegistrationThirdStepFragment.
 */
public final class RegistrationThirdStepFragment_MembersInjector
    implements MembersInjector<RegistrationThirdStepFragment> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public RegistrationThirdStepFragment_MembersInjector(Provider<LoginRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RegistrationThirdStepFragment> create(
      Provider<LoginRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    return new RegistrationThirdStepFragment_MembersInjector(repositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationThirdStepFragment instance) {
    // The providers are queried on each call rather than once at construction. What the fragment
    // receives depends on how each provider is scoped.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(RegistrationThirdStepFragment instance,
      LoginRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(RegistrationThirdStepFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
