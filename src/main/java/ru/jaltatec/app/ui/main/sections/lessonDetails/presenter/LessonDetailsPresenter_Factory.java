/*
 * Creates LessonDetailsPresenter instances from six dependency providers. The providers are stored
 * at construction, and get() resolves each one once, in constructor order, then hands the values
 * to newInstance. newInstance is the single place that calls the presenter constructor. create is
 * a static way to build the factory itself. Every get() call therefore yields a new presenter.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.daybook.presenter.HomeWorkPipeline;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class LessonDetailsPresenter_Factory implements Factory<LessonDetailsPresenter> {
  private final Provider<DayBookRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<HomeWorkPipeline> homeWorkPipelineProvider;

  /**
   * Despite its name, this field is the Provider that wraps the ISubscriptionStateProvider; get()
   * unwraps it once per call.
   */
  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public LessonDetailsPresenter_Factory(Provider<DayBookRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<HomeWorkPipeline> homeWorkPipelineProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.homeWorkPipelineProvider = homeWorkPipelineProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  @Override
  public LessonDetailsPresenter get() {
    // The arguments must follow newInstance's parameter order. The providers are read on every
    // call, so each presenter receives whatever they return at that moment.
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), applicationContextProvider.get(), homeWorkPipelineProvider.get(), subscriptionStateProvider.get());
  }

  public static LessonDetailsPresenter_Factory create(
      Provider<DayBookRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<HomeWorkPipeline> homeWorkPipelineProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new LessonDetailsPresenter_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, applicationContextProvider, homeWorkPipelineProvider, subscriptionStateProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no provider lookup. Its parameter order
   * must stay aligned with the LessonDetailsPresenter constructor.
   */
  public static LessonDetailsPresenter newInstance(DayBookRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository,
      Context applicationContext, HomeWorkPipeline homeWorkPipeline,
      ISubscriptionStateProvider subscriptionStateProvider) {
    return new LessonDetailsPresenter(repository, retryManager, settingsRepository, applicationContext, homeWorkPipeline, subscriptionStateProvider);
  }
}
