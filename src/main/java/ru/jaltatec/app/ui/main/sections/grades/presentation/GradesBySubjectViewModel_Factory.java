/*
 * Builds GradesBySubjectViewModel instances that need a SavedStateHandle, known only at creation
 * time, alongside six injected services. The constructor or create stores six providers.
 * get(state) resolves each provider once per call and hands the results plus the state to
 * newInstance, which calls the view model constructor. GradesBySubjectViewModel_Factory_Impl wraps
 * this class to expose get through the Factory interface.
 */
package ru.jaltatec.app.ui.main.sections.grades.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider;
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository;

public final class GradesBySubjectViewModel_Factory {
  /**
   * Fields hold providers rather than resolved values, so each get call asks for every dependency
   * again. Whether that yields a shared or a new object depends on how each provider was bound.
   */
  private final Provider<GradesRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  public GradesBySubjectViewModel_Factory(Provider<GradesRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
    this.contextPersonProvider = contextPersonProvider;
  }

  public GradesBySubjectViewModel get(SavedStateHandle state) {
    // Dependencies are resolved in constructor order. The state is the caller's and is passed
    // straight through, so two get calls with different handles give two view models with
    // different saved state.
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), subscriptionStateProvider.get(), newContentIndicatorsProvider.get(), contextPersonProvider.get(), state);
  }

  public static GradesBySubjectViewModel_Factory create(
      Provider<GradesRepository> repositoryProvider, Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    return new GradesBySubjectViewModel_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider);
  }

  /**
   * Static so that callers already holding resolved dependencies can build a view model without
   * any providers. The parameter order must match the view model constructor.
   */
  public static GradesBySubjectViewModel newInstance(GradesRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository,
      ISubscriptionStateProvider subscriptionStateProvider,
      INewContentIndicatorsProvider newContentIndicatorsProvider,
      IContextPersonProvider contextPersonProvider, SavedStateHandle state) {
    return new GradesBySubjectViewModel(repository, retryManager, settingsRepository, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider, state);
  }
}
