/*
 * Sets the PaymentFragment's analytics and presenter fields from Dagger providers. injectMembers
 * asks each provider for its value at call time, analytics first, so whether an instance is fresh
 * or shared depends on the provider. The static inject methods let a component assign one field
 * directly with a value it already holds.
 */
package ru.jaltatec.app.ui.payments.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.payments.presenter.PaymentPresenter;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PaymentPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<Analytics> analyticsProvider,
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(PaymentFragment instance, Analytics analytics) {
    // Assigns the field directly, so the field must be visible from this package rather than
    // private.
    instance.analytics = analytics;
  }

  public static void injectPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
