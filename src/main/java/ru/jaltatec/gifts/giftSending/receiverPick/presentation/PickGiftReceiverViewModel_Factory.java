/*
 * Builds PickGiftReceiverViewModel instances by combining four dependencies taken from providers
 * with a SavedStateHandle supplied by the caller at creation time. The providers are fixed once in
 * the constructor, while the SavedStateHandle changes per call.
 * PickGiftReceiverViewModel_Factory_Impl exposes this class through the
 * PickGiftReceiverViewModel.Factory interface.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections;
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PickGiftReceiverViewModel_Factory {
  private final Provider<PickGiftReceiverRepository> repositoryProvider;

  private final Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public PickGiftReceiverViewModel_Factory(
      Provider<PickGiftReceiverRepository> repositoryProvider,
      Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  // Every call creates a new ViewModel and asks each provider again. Whether the dependencies are
  // shared depends on the providers; the repository is shared only because the component wraps it
  // in DoubleCheck.
  public PickGiftReceiverViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), navigationApiProvider.get(), contextPersonProvider.get(), retryManagerProvider.get(), savedStateHandle);
  }

  public static PickGiftReceiverViewModel_Factory create(
      Provider<PickGiftReceiverRepository> repositoryProvider,
      Provider<NavigationApi<ReceiverPickNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new PickGiftReceiverViewModel_Factory(repositoryProvider, navigationApiProvider, contextPersonProvider, retryManagerProvider);
  }

  // This bypasses the providers so callers can pass ready instances. The argument order must match
  // the PickGiftReceiverViewModel constructor exactly.
  public static PickGiftReceiverViewModel newInstance(PickGiftReceiverRepository repository,
      NavigationApi<ReceiverPickNavigationDirections> navigationApi,
      IContextPersonProvider contextPersonProvider, RetryManager retryManager,
      SavedStateHandle savedStateHandle) {
    return new PickGiftReceiverViewModel(repository, navigationApi, contextPersonProvider, retryManager, savedStateHandle);
  }
}
