/*
 * Assisted factory for SendGiftViewModel: four dependencies come from providers fixed at
 * construction, while the SavedStateHandle is supplied on each call. get resolves each provider at
 * call time and passes all five values to newInstance, which calls the view model constructor.
 * create and the constructor are interchangeable ways to build the factory.
 */
package ru.jaltatec.gifts.giftSending.giftSend.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendGiftViewModel_Factory {
  // The send-gift component supplies a DoubleCheck provider here, so all view models built through
  // that component share one repository.
  private final Provider<SendGiftRepository> repositoryProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public SendGiftViewModel_Factory(Provider<SendGiftRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  // Providers are read in parameter order on each call, and a new SendGiftViewModel is returned
  // every time, even for the same stateHandle.
  public SendGiftViewModel get(SavedStateHandle stateHandle) {
    return newInstance(repositoryProvider.get(), contextPersonProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), stateHandle);
  }

  public static SendGiftViewModel_Factory create(
      Provider<SendGiftRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new SendGiftViewModel_Factory(repositoryProvider, contextPersonProvider, retryManagerProvider, subscriptionStateProvider);
  }

  // Static, so callers that already hold the values can skip the providers; this method adds no
  // null checks on any argument, including stateHandle.
  public static SendGiftViewModel newInstance(SendGiftRepository repository,
      IContextPersonProvider contextPersonProvider, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider, SavedStateHandle stateHandle) {
    return new SendGiftViewModel(repository, contextPersonProvider, retryManager, subscriptionStateProvider, stateHandle);
  }
}
