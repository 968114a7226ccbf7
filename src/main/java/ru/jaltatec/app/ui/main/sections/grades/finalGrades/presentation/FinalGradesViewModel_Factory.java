/*
 * Creates FinalGradesViewModel instances that take a SavedStateHandle at creation time along with
 * five injected collaborators. The factory stores Provider objects for the repository, retry
 * manager, subscription state, context person and study year. On each call, get asks every
 * provider for a value and passes the results, together with the handle, to newInstance. create
 * and the constructor build the same factory, and newInstance is the only place here that calls
 * the view model constructor.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class FinalGradesViewModel_Factory {
  /**
   * Providers are stored instead of resolved values, so every get call queries them again. Whether
   * that yields fresh objects depends on each provider's scope.
   */
  private final Provider<GradesRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<IStudyYearProvider> yearProvider;

  public FinalGradesViewModel_Factory(Provider<GradesRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<IStudyYearProvider> yearProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.yearProvider = yearProvider;
  }

  /**
   * The handle is passed through unchanged and is not checked for null here. The providers are
   * queried in argument order: repository first, year provider last.
   */
  public FinalGradesViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), contextPersonProvider.get(), yearProvider.get(), savedStateHandle);
  }

  public static FinalGradesViewModel_Factory create(Provider<GradesRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<IStudyYearProvider> yearProvider) {
    return new FinalGradesViewModel_Factory(repositoryProvider, retryManagerProvider, subscriptionStateProvider, contextPersonProvider, yearProvider);
  }

  /**
   * Arguments are forwarded in exactly the order of FinalGradesViewModel's constructor, so adding
   * or reordering a constructor parameter means updating this method, get and the fields together.
   */
  public static FinalGradesViewModel newInstance(GradesRepository repository,
      RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider,
      IContextPersonProvider contextPersonProvider, IStudyYearProvider yearProvider,
      SavedStateHandle savedStateHandle) {
    return new FinalGradesViewModel(repository, retryManager, subscriptionStateProvider, contextPersonProvider, yearProvider, savedStateHandle);
  }
}
