/*
 * Builds rating view models from two injected providers plus a SavedStateHandle that each caller
 * passes in. That handle is per view model and is not held by any provider here.
 */
package ru.jaltatec.high_five.renewal.rating.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository;

public final class HighFiveRenewalRatingViewModel_Factory {
  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<HighFiveRenewalRatingRepository> repositoryProvider;

  public HighFiveRenewalRatingViewModel_Factory(Provider<RetryManager> retryManagerProvider,
      Provider<HighFiveRenewalRatingRepository> repositoryProvider) {
    this.retryManagerProvider = retryManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves both providers on every call. With the component's wiring, each view model therefore
   * triggers a new module call for its repository.
   */
  public HighFiveRenewalRatingViewModel get(SavedStateHandle handle) {
    return newInstance(retryManagerProvider.get(), repositoryProvider.get(), handle);
  }

  public static HighFiveRenewalRatingViewModel_Factory create(
      Provider<RetryManager> retryManagerProvider,
      Provider<HighFiveRenewalRatingRepository> repositoryProvider) {
    return new HighFiveRenewalRatingViewModel_Factory(retryManagerProvider, repositoryProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, so it needs no provider.
   */
  public static HighFiveRenewalRatingViewModel newInstance(RetryManager retryManager,
      HighFiveRenewalRatingRepository repository, SavedStateHandle handle) {
    return new HighFiveRenewalRatingViewModel(retryManager, repository, handle);
  }
}
