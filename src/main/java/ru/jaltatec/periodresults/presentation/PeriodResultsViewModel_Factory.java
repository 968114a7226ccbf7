/*
 * Creates PeriodResultsViewModel instances from three providers plus a SavedStateHandle that the
 * caller hands in at creation time. The providers are stored once at construction. get pulls a
 * fresh value from each provider on every call, then passes them with the handle to newInstance.
 */
package ru.jaltatec.periodresults.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.periodresults.repository.PeriodResultsRepository;

public final class PeriodResultsViewModel_Factory {
  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<PeriodResultsRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public PeriodResultsViewModel_Factory(
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<PeriodResultsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.contextPersonProvider = contextPersonProvider;
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  /**
   * For example, two calls with different handles yield two view models, each built from its own
   * round of provider lookups; the handle itself is not stored.
   */
  public PeriodResultsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(contextPersonProvider.get(), repositoryProvider.get(), retryManagerProvider.get(), savedStateHandle);
  }

  public static PeriodResultsViewModel_Factory create(
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<PeriodResultsRepository> repositoryProvider, Provider<RetryManager> retryManagerProvider) {
    return new PeriodResultsViewModel_Factory(contextPersonProvider, repositoryProvider, retryManagerProvider);
  }

  /**
   * Constructs the view model directly without any providers, passing the arguments through in the
   * constructor's order.
   */
  public static PeriodResultsViewModel newInstance(IContextPersonProvider contextPersonProvider,
      PeriodResultsRepository repository, RetryManager retryManager,
      SavedStateHandle savedStateHandle) {
    return new PeriodResultsViewModel(contextPersonProvider, repository, retryManager, savedStateHandle);
  }
}
