/*
 * Wraps GradesTabsScreenModule's presenter method as a Dagger Factory. An instance keeps the
 * module and three providers. Each get() resolves the context person provider, settings repository
 * and study year provider in that order before calling the module. The static
 * providesGradesTabsPresenter makes the same call with values the caller already holds, and
 * neither path caches the presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation.GradesTabsPresenter;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;

/**
 * Supplies GradesTabsPresenter from GradesTabsScreenModule.providesGradesTabsPresenter.
 */
public final class GradesTabsScreenModule_ProvidesGradesTabsPresenterFactory implements Factory<GradesTabsPresenter> {
  /**
   * Stored without a null check, so a null module surfaces only when get() calls into it.
   */
  private final GradesTabsScreenModule module;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IStudyYearProvider> yearProviderProvider;

  /**
   * Just records its arguments, resolving nothing until get().
   */
  public GradesTabsScreenModule_ProvidesGradesTabsPresenterFactory(GradesTabsScreenModule module, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<IStudyYearProvider> yearProviderProvider) {
    this.module = module;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.yearProviderProvider = yearProviderProvider;
  }

  @Override
  public GradesTabsPresenter get() {
    // Each call fetches fresh values from the three providers, so repeated calls can yield
    // distinct presenters.
    return providesGradesTabsPresenter(module, contextPersonProviderProvider.get(), settingsRepositoryProvider.get(), yearProviderProvider.get());
  }

  public static GradesTabsScreenModule_ProvidesGradesTabsPresenterFactory create(GradesTabsScreenModule module, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<IStudyYearProvider> yearProviderProvider) {
    return new GradesTabsScreenModule_ProvidesGradesTabsPresenterFactory(module, contextPersonProviderProvider, settingsRepositoryProvider, yearProviderProvider);
  }

  public static GradesTabsPresenter providesGradesTabsPresenter(GradesTabsScreenModule instance, IContextPersonProvider contextPersonProvider, SettingsRepository settingsRepository, IStudyYearProvider yearProvider) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGradesTabsPresenter(contextPersonProvider, settingsRepository, yearProvider));
  }
}
