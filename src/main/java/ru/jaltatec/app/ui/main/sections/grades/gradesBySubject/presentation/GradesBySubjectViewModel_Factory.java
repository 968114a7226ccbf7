/*
 * Builds GradesBySubjectViewModel instances that need injected dependencies plus a
 * SavedStateHandle that only the caller can supply. Eight Providers are held, one per injectable
 * constructor argument. get takes the handle as its parameter, pulls a value from each provider
 * and passes everything to newInstance. newInstance is the only place that calls the view model's
 * constructor. The class implements no interface, so callers must hold this type and call get with
 * a handle for each view model they need.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GradesBySubjectViewModel_Factory {
  private final Provider<GradesRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  // Supplies the Context passed to the view model as applicationContext; nothing here checks which
  // kind of Context it is.
  private final Provider<Context> applicationContextProvider;

  private final Provider<IStudyYearProvider> yearProvider;

  public GradesBySubjectViewModel_Factory(Provider<GradesRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Context> applicationContextProvider, Provider<IStudyYearProvider> yearProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.yearProvider = yearProvider;
  }

  // Every call resolves all eight providers in constructor order and returns a new view model,
  // even when the providers hand back shared dependencies. The handle is passed through unchanged
  // as the last argument, and a null provider field would throw NullPointerException here rather
  // than at construction.
  public GradesBySubjectViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), subscriptionStateProvider.get(), newContentIndicatorsProvider.get(), contextPersonProvider.get(), applicationContextProvider.get(), yearProvider.get(), savedStateHandle);
  }

  // Does the same as the constructor and performs no checks on the providers.
  public static GradesBySubjectViewModel_Factory create(
      Provider<GradesRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Context> applicationContextProvider, Provider<IStudyYearProvider> yearProvider) {
    return new GradesBySubjectViewModel_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider, applicationContextProvider, yearProvider);
  }

  // Lets callers build the view model from dependencies they already hold, bypassing the
  // providers. If the view model's constructor changes, this parameter list and the call in get
  // must change with it.
  public static GradesBySubjectViewModel newInstance(GradesRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository,
      ISubscriptionStateProvider subscriptionStateProvider,
      INewContentIndicatorsProvider newContentIndicatorsProvider,
      IContextPersonProvider contextPersonProvider, Context applicationContext,
      IStudyYearProvider yearProvider, SavedStateHandle savedStateHandle) {
    return new GradesBySubjectViewModel(repository, retryManager, settingsRepository, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider, applicationContext, yearProvider, savedStateHandle);
  }
}
