/*
 * Builds HighFiveRatingViewModel objects by pairing a caller-supplied SavedStateHandle with a
 * RetryManager and a HighFiveRatingRepository taken from providers. Callers get a factory through
 * create and then call get once for each view model. The static newInstance builds the view model
 * from ready objects without going through the providers.
 */
package ru.jaltatec.high_five.rating.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HighFiveRatingViewModel_Factory {
  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<HighFiveRatingRepository> repositoryProvider;

  public HighFiveRatingViewModel_Factory(Provider<RetryManager> retryManagerProvider,
      Provider<HighFiveRatingRepository> repositoryProvider) {
    this.retryManagerProvider = retryManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Each call asks both providers again, so whether view models share a RetryManager or repository
  // depends on how those providers are scoped.
  public HighFiveRatingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(retryManagerProvider.get(), repositoryProvider.get(), savedStateHandle);
  }

  public static HighFiveRatingViewModel_Factory create(
      Provider<RetryManager> retryManagerProvider,
      Provider<HighFiveRatingRepository> repositoryProvider) {
    return new HighFiveRatingViewModel_Factory(retryManagerProvider, repositoryProvider);
  }

  public static HighFiveRatingViewModel newInstance(RetryManager retryManager,
      HighFiveRatingRepository repository, SavedStateHandle savedStateHandle) {
    return new HighFiveRatingViewModel(retryManager, repository, savedStateHandle);
  }
}
