/*
 * Holds providers for the five objects a SendUpgradedGiftViewModel needs and builds a view model
 * from them plus a SavedStateHandle given at call time. Providers are resolved only inside get,
 * not when the factory is created.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository;

public final class SendUpgradedGiftViewModel_Factory {
  private final Provider<SendUpgradedGiftRepository> repositoryProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<Application> applicationProvider;

  public SendUpgradedGiftViewModel_Factory(
      Provider<SendUpgradedGiftRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider once and builds a new view model. Whether the dependencies
   * repeat depends on the providers: the component's repository provider returns one shared
   * repository, while the others query the dependencies object again.
   */
  public SendUpgradedGiftViewModel get(SavedStateHandle handle) {
    return newInstance(repositoryProvider.get(), contextPersonProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), applicationProvider.get(), handle);
  }

  public static SendUpgradedGiftViewModel_Factory create(
      Provider<SendUpgradedGiftRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Application> applicationProvider) {
    return new SendUpgradedGiftViewModel_Factory(repositoryProvider, contextPersonProvider, retryManagerProvider, subscriptionStateProvider, applicationProvider);
  }

  /**
   * Plain constructor call with every value already resolved, so callers that hold concrete
   * objects can build a view model without providers.
   */
  public static SendUpgradedGiftViewModel newInstance(SendUpgradedGiftRepository repository,
      IContextPersonProvider contextPersonProvider, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider, Application application,
      SavedStateHandle handle) {
    return new SendUpgradedGiftViewModel(repository, contextPersonProvider, retryManager, subscriptionStateProvider, application, handle);
  }
}
