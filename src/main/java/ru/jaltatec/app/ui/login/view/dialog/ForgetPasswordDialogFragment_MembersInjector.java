/*
 * Fills the analytics field of a ForgetPasswordDialogFragment in one of two ways: through the
 * MembersInjector contract with a Provider, or through the static injectAnalytics helper that the
 * forget-password screen component calls directly.
 */
package ru.jaltatec.app.ui.login.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class ForgetPasswordDialogFragment_MembersInjector implements MembersInjector<ForgetPasswordDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ForgetPasswordDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ForgetPasswordDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ForgetPasswordDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordDialogFragment instance) {
    // Asks the provider for an Analytics on every injection, so whether fragments share one
    // instance depends on the Provider passed in.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Injects the {@link ru.jaltatec.app.ui.login.view.dialog.ForgetPasswordDialogFragment#analytics}
   * field.
   */
  public static void injectAnalytics(ForgetPasswordDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
