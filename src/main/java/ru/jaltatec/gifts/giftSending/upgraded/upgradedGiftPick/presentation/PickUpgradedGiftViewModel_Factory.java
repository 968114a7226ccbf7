/*
 * Builds PickUpgradedGiftViewModel by pairing four injected providers with a SavedStateHandle that
 * is known only at creation time. get pulls a value from each provider on every call and forwards
 * them, with the handle, to newInstance, which invokes the constructor. create is the static way
 * the component builds this factory. Whether two view models share a repository or another
 * dependency depends on how each provider caches, not on this class.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository;

public final class PickUpgradedGiftViewModel_Factory {
  /**
   * Held as providers rather than values, so nothing is resolved until a view model is actually
   * requested.
   */
  private final Provider<PickUpgradedGiftRepository> repositoryProvider;

  private final Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public PickUpgradedGiftViewModel_Factory(
      Provider<PickUpgradedGiftRepository> repositoryProvider,
      Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  public PickUpgradedGiftViewModel get(SavedStateHandle handle) {
    // Argument order must match the constructor: repository, navigation API, context person
    // provider, retry manager, then the handle. If any provider fails here, the failure propagates
    // and no view model is built.
    return newInstance(repositoryProvider.get(), navigationApiProvider.get(), contextPersonProvider.get(), retryManagerProvider.get(), handle);
  }

  public static PickUpgradedGiftViewModel_Factory create(
      Provider<PickUpgradedGiftRepository> repositoryProvider,
      Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> navigationApiProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new PickUpgradedGiftViewModel_Factory(repositoryProvider, navigationApiProvider, contextPersonProvider, retryManagerProvider);
  }

  public static PickUpgradedGiftViewModel newInstance(PickUpgradedGiftRepository repository,
      NavigationApi<PickUpgradedGiftNavigationDirections> navigationApi,
      IContextPersonProvider contextPersonProvider, RetryManager retryManager,
      SavedStateHandle savedStateHandle) {
    return new PickUpgradedGiftViewModel(repository, navigationApi, contextPersonProvider, retryManager, savedStateHandle);
  }
}
