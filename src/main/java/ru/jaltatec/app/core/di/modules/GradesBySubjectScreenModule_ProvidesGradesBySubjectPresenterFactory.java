/*
 * Builds a GradesBySubjectPresenter on request through Dagger's Factory interface by handing the
 * work to the module's own provider method. The constructor, or create, stores one module instance
 * and six Provider objects. Each get() pulls one value from every provider and passes them, with
 * the module, to the static providesGradesBySubjectPresenter. That method calls the module and
 * runs the result through Dagger's null check, so a module that returns null fails right there
 * instead of passing null on to an injection site.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider;
import ru.jaltatec.app.ui.main.sections.grades.presenters.GradesBySubjectPresenter;
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository;

public final class GradesBySubjectScreenModule_ProvidesGradesBySubjectPresenterFactory implements Factory<GradesBySubjectPresenter> {
  /**
   * Only a reference to the module is kept, so any state the module holds is seen by every get()
   * call.
   */
  private final GradesBySubjectScreenModule module;

  private final Provider<GradesRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  /**
   * Stores the providers without calling them. No dependency is resolved until get() runs, so
   * creating this factory does no work even if the presenter is never asked for.
   */
  public GradesBySubjectScreenModule_ProvidesGradesBySubjectPresenterFactory(
      GradesBySubjectScreenModule module, Provider<GradesRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
    this.contextPersonProvider = contextPersonProvider;
  }

  @Override
  public GradesBySubjectPresenter get() {
    // Each call asks all six providers again and makes a new call to the module. Whether the
    // dependencies are shared between calls depends on how those providers are bound.
    return providesGradesBySubjectPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), newContentIndicatorsProvider.get(), contextPersonProvider.get());
  }

  /**
   * Static alias for the constructor. It takes the same seven arguments in the same order.
   */
  public static GradesBySubjectScreenModule_ProvidesGradesBySubjectPresenterFactory create(
      GradesBySubjectScreenModule module, Provider<GradesRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    return new GradesBySubjectScreenModule_ProvidesGradesBySubjectPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider);
  }

  /**
   * Can also be called directly with ready values, without going through providers.
   */
  public static GradesBySubjectPresenter providesGradesBySubjectPresenter(
      GradesBySubjectScreenModule instance, GradesRepository repository,
      SettingsRepository settingsRepository, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider,
      INewContentIndicatorsProvider newContentIndicatorsProvider,
      IContextPersonProvider contextPersonProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // Otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesGradesBySubjectPresenter(repository, settingsRepository, retryManager, subscriptionStateProvider, newContentIndicatorsProvider, contextPersonProvider));
  }
}
