/*
 * Creates a PeriodResultsPresenter by passing a PeriodResultsRepository, settings, a retry manager
 * and a context-person provider to PeriodResultsScreenModule.provideSubjectDetailsPresenter. The
 * factory holds the four providers and resolves them again, in that order, on every get. The
 * static method can also be called with concrete values. Either path rejects a null result from
 * the module with a NullPointerException.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.presentation.PeriodResultsPresenter;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.repository.PeriodResultsRepository;

/**
 * Despite the SubjectDetails wording in its name, the type it produces is PeriodResultsPresenter.
 */
public final class PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory implements Factory<PeriodResultsPresenter> {
  private final PeriodResultsScreenModule module;

  private final Provider<PeriodResultsRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  /**
   * Stores the module and four providers unchecked; nothing is resolved until get.
   */
  public PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory(
      PeriodResultsScreenModule module,
      Provider<PeriodResultsRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.contextPersonProvider = contextPersonProvider;
  }

  @Override
  public PeriodResultsPresenter get() {
    // The repository provider runs first and the context-person provider last; a throw from any of
    // them skips the rest and the module call.
    return provideSubjectDetailsPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), contextPersonProvider.get());
  }

  public static PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory create(
      PeriodResultsScreenModule module,
      Provider<PeriodResultsRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    return new PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, contextPersonProvider);
  }

  /**
   * The arguments are passed to the module in this order unchanged; a change to the module's
   * signature has to be mirrored here.
   */
  public static PeriodResultsPresenter provideSubjectDetailsPresenter(
      PeriodResultsScreenModule instance, PeriodResultsRepository remoteRepository,
      SettingsRepository settingsRepository, RetryManager retryManager,
      IContextPersonProvider contextPersonProvider) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectDetailsPresenter(remoteRepository, settingsRepository, retryManager, contextPersonProvider));
  }
}
