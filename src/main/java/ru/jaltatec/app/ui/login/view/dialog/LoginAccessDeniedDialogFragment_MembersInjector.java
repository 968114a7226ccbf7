/*
 * Fills the analytics field of a LoginAccessDeniedDialogFragment in one of two ways: through the
 * MembersInjector contract backed by a Provider, or through the static injectAnalytics helper that
 * the access-denied screen component calls directly.
 */
package ru.jaltatec.app.ui.login.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class LoginAccessDeniedDialogFragment_MembersInjector implements MembersInjector<LoginAccessDeniedDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public LoginAccessDeniedDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginAccessDeniedDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new LoginAccessDeniedDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LoginAccessDeniedDialogFragment instance) {
    // Requests an Analytics from the provider on each injection, so whether fragments share one
    // instance depends on the Provider supplied to create.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Injects the {@link ru.jaltatec.app.ui.login.view.dialog.LoginAccessDeniedDialogFragment#analytics}
   * field.
   */
  public static void injectAnalytics(LoginAccessDeniedDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
