/*
 * Fills the repository and analytics fields of a RegistrationResetPasswordFragment from two
 * providers. injectMembers takes one value from each provider per call and passes it to the static
 * setters, which assign the fields directly. The setters can also be called on their own with
 * values already in hand. Repository is written first and analytics second, and no value is
 * checked for null here.
 */
package ru.jaltatec.app.ui.login.user_registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.repository.LoginRepository;

/**
 * Sets the repository and analytics fields of RegistrationResetPasswordFragment.
 */
public final class RegistrationResetPasswordFragment_MembersInjector
    implements MembersInjector<RegistrationResetPasswordFragment> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public RegistrationResetPasswordFragment_MembersInjector(Provider<LoginRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RegistrationResetPasswordFragment> create(
      Provider<LoginRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    return new RegistrationResetPasswordFragment_MembersInjector(repositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationResetPasswordFragment instance) {
    // Both providers are asked again on every call. Injecting the same fragment twice therefore
    // writes whatever the providers return at that moment.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(RegistrationResetPasswordFragment instance,
      LoginRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(RegistrationResetPasswordFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
