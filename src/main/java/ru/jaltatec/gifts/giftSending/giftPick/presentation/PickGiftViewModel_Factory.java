/*
 * Builds PickGiftViewModel instances by combining four dependencies taken from providers with a
 * SavedStateHandle passed in at call time. PickGiftViewModel_Factory_Impl wraps this class to
 * expose the PickGiftViewModel.Factory interface. Each get() builds a new view model; whether its
 * dependencies are shared depends on the providers, and in this screen's component only the
 * repository provider is memoized.
 */
package ru.jaltatec.gifts.giftSending.giftPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepository;

public final class PickGiftViewModel_Factory {
  private final Provider<PickGiftRepository> repositoryProvider;

  private final Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public PickGiftViewModel_Factory(Provider<PickGiftRepository> repositoryProvider,
      Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  /**
   * Every call pulls from all four providers and constructs a new view model. The handle is not
   * stored, so calls with different handles produce view models that do not affect each other.
   */
  public PickGiftViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), navigationApiProvider.get(), contextPersonProvider.get(), retryManagerProvider.get(), savedStateHandle);
  }

  public static PickGiftViewModel_Factory create(
      Provider<PickGiftRepository> repositoryProvider,
      Provider<NavigationApi<PickGiftNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new PickGiftViewModel_Factory(repositoryProvider, navigationApiProvider, contextPersonProvider, retryManagerProvider);
  }

  /**
   * Builds a view model directly, without providers. Arguments go to the constructor in this
   * order: repository, navigation API, person context, retry manager, saved state.
   */
  public static PickGiftViewModel newInstance(PickGiftRepository repository,
      NavigationApi<PickGiftNavigationDirections> navigationApi,
      IContextPersonProvider contextPersonProvider, RetryManager retryManager,
      SavedStateHandle savedStateHandle) {
    return new PickGiftViewModel(repository, navigationApi, contextPersonProvider, retryManager, savedStateHandle);
  }
}
