/*
 * Fills the two dependency fields of a PaymentStateCheckerService from providers held since
 * construction. injectMembers fetches a SettingsRepository and then an ISubscriptionStateProvider
 * and hands each to a static setter that assigns the field directly, so the setters can also be
 * used on their own.
 */
package ru.jaltatec.app.core.payments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class PaymentStateCheckerService_MembersInjector implements MembersInjector<PaymentStateCheckerService> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public PaymentStateCheckerService_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  public static MembersInjector<PaymentStateCheckerService> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new PaymentStateCheckerService_MembersInjector(settingsRepositoryProvider, subscriptionStateProvider);
  }

  @Override
  public void injectMembers(PaymentStateCheckerService instance) {
    // Every injectMembers call invokes get() on both providers again, so whether two injections
    // receive the same objects depends on the providers.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSubscriptionStateProvider(instance, subscriptionStateProvider.get());
  }

  public static void injectSettingsRepository(PaymentStateCheckerService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSubscriptionStateProvider(PaymentStateCheckerService instance,
      ISubscriptionStateProvider subscriptionStateProvider) {
    // The value is assigned as given; no null check is made here.
    instance.subscriptionStateProvider = subscriptionStateProvider;
  }
}
