/*
 * Creates SubjectDetailsViewModel instances that combine container-supplied dependencies with a
 * SavedStateHandle passed by the caller. Six Provider fields are stored at construction. Each
 * get(savedStateHandle) call asks every provider for a value once and forwards those values, plus
 * the handle, to newInstance, which invokes the view model constructor. create is a static
 * alternative to the constructor, and newInstance can be called directly when the dependencies are
 * already in hand.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubjectDetailsViewModel_Factory {
  // Providers are not queried here; values are fetched only when get runs, so what a view model
  // receives depends on each provider's own behaviour at that time.
  private final Provider<SubjectDetailsRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  private final Provider<Context> applicationContextProvider;

  public SubjectDetailsViewModel_Factory(Provider<SubjectDetailsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<Context> applicationContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  // The handle is taken per call rather than stored, so one factory serves many view models, each
  // with its own saved state. Provider values are fetched in parameter order, repository first and
  // application context last.
  public SubjectDetailsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), subscriptionStateProvider.get(), newContentIndicatorsProvider.get(), applicationContextProvider.get(), savedStateHandle);
  }

  public static SubjectDetailsViewModel_Factory create(
      Provider<SubjectDetailsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<Context> applicationContextProvider) {
    return new SubjectDetailsViewModel_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, subscriptionStateProvider, newContentIndicatorsProvider, applicationContextProvider);
  }

  // Arguments pass straight through to the SubjectDetailsViewModel constructor in the same order,
  // with the saved state handle last.
  public static SubjectDetailsViewModel newInstance(SubjectDetailsRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository,
      ISubscriptionStateProvider subscriptionStateProvider,
      INewContentIndicatorsProvider newContentIndicatorsProvider, Context applicationContext,
      SavedStateHandle savedStateHandle) {
    return new SubjectDetailsViewModel(repository, retryManager, settingsRepository, subscriptionStateProvider, newContentIndicatorsProvider, applicationContext, savedStateHandle);
  }
}
