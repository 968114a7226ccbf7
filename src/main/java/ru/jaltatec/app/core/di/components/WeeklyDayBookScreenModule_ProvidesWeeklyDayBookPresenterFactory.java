/*
 * Lets Dagger obtain a WeeklyDayBookPresenter by calling
 * WeeklyDayBookScreenModule.providesWeeklyDayBookPresenter. The factory keeps the module and six
 * providers: day-book repository, settings repository, retry manager, subscription state, context
 * person and selected chat. On every get it resolves all six in that order and calls the static
 * providesWeeklyDayBookPresenter. It returns the checked, non-null presenter without storing it.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.sections.daybook.presenter.WeeklyDayBookPresenter;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;

public final class WeeklyDayBookScreenModule_ProvidesWeeklyDayBookPresenterFactory implements Factory<WeeklyDayBookPresenter> {
  private final WeeklyDayBookScreenModule module;

  private final Provider<DayBookRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * This field and contextPersonProvider are Provider wrappers despite their names. Call get to
   * obtain the ISubscriptionStateProvider or IContextPersonProvider the module expects.
   */
  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  /**
   * Supplies the SferumSelectedChatProvider. Among the presenter factories in this package, only
   * this one needs it.
   */
  private final Provider<SferumSelectedChatProvider> sferumSelectedChatProvider;

  public WeeklyDayBookScreenModule_ProvidesWeeklyDayBookPresenterFactory(
      WeeklyDayBookScreenModule module, Provider<DayBookRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.sferumSelectedChatProvider = sferumSelectedChatProvider;
  }

  @Override
  public WeeklyDayBookPresenter get() {
    // Parameters are passed by position, matching the static method. Each has a distinct type, so
    // a misplaced argument is a compile error rather than a silent swap.
    return providesWeeklyDayBookPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), contextPersonProvider.get(), sferumSelectedChatProvider.get());
  }

  /**
   * Identical to the constructor. It resolves nothing, so building the factory never touches the
   * six providers.
   */
  public static WeeklyDayBookScreenModule_ProvidesWeeklyDayBookPresenterFactory create(
      WeeklyDayBookScreenModule module, Provider<DayBookRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    return new WeeklyDayBookScreenModule_ProvidesWeeklyDayBookPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProvider, contextPersonProvider, sferumSelectedChatProvider);
  }

  /**
   * Usable without providers when all six values are at hand. The module's result must be
   * non-null, or checkNotNullFromProvides throws a NullPointerException.
   */
  public static WeeklyDayBookPresenter providesWeeklyDayBookPresenter(
      WeeklyDayBookScreenModule instance, DayBookRepository repository,
      SettingsRepository settingsRepository, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider,
      IContextPersonProvider contextPersonProvider,
      SferumSelectedChatProvider sferumSelectedChatProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesWeeklyDayBookPresenter(repository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider, sferumSelectedChatProvider));
  }
}
