/*
 * Exposes RatingPersonalScreenModule.provideRatingPersonalPresenter to Dagger as a Provider of
 * RatingPersonalPresenter. It stores the module and five providers matching the method's
 * parameters: personal-rating repository, settings repository, retry manager, subscription state
 * and context person. A get call resolves those five in order and invokes the module through the
 * static provideRatingPersonalPresenter. It returns the result once it has been checked to be
 * non-null; no result is stored.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter.RatingPersonalPresenter;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

/**
 * Supplies RatingPersonalPresenter from RatingPersonalScreenModule.provideRatingPersonalPresenter.
 */
public final class RatingPersonalScreenModule_ProvideRatingPersonalPresenterFactory implements Factory<RatingPersonalPresenter> {
  private final RatingPersonalScreenModule module;

  /**
   * Its repository type differs from the group screen's, so this factory cannot be wired with a
   * RatingGroupRepository provider by mistake.
   */
  private final Provider<RatingPersonalRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * Provider of the ISubscriptionStateProvider object, which is passed to the module as is. Its
   * get is called once per presenter request.
   */
  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  public RatingPersonalScreenModule_ProvideRatingPersonalPresenterFactory(RatingPersonalScreenModule module, Provider<RatingPersonalRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
  }

  @Override
  public RatingPersonalPresenter get() {
    // Each of the five providers is resolved before the module runs. If one throws, the rest are
    // skipped and no presenter is built.
    return provideRatingPersonalPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get(), contextPersonProviderProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved until get.
   */
  public static RatingPersonalScreenModule_ProvideRatingPersonalPresenterFactory create(RatingPersonalScreenModule module, Provider<RatingPersonalRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider) {
    return new RatingPersonalScreenModule_ProvideRatingPersonalPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider, contextPersonProviderProvider);
  }

  public static RatingPersonalPresenter provideRatingPersonalPresenter(RatingPersonalScreenModule instance, RatingPersonalRepository repository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider, IContextPersonProvider contextPersonProvider) {
    // Direct entry for callers that hold concrete values. A null from the module raises a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingPersonalPresenter(repository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider));
  }
}
