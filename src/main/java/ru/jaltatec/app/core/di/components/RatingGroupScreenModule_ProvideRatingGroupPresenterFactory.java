/*
 * Connects RatingGroupScreenModule.provideRatingGroupPresenter to Dagger as a Provider of
 * RatingGroupPresenter. Five providers are held, one per module argument: repository, settings
 * repository, retry manager, subscription state and context person. Each get resolves them in that
 * order and passes them, with the module, to the static provideRatingGroupPresenter. It returns
 * that method's non-null result. Nothing is kept, so repeated gets call the module again.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter.RatingGroupPresenter;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

/**
 * Supplies RatingGroupPresenter from RatingGroupScreenModule.provideRatingGroupPresenter.
 */
public final class RatingGroupScreenModule_ProvideRatingGroupPresenterFactory implements Factory<RatingGroupPresenter> {
  private final RatingGroupScreenModule module;

  private final Provider<RatingGroupRepository> repositoryProvider;

  /**
   * Read through get on every presenter request, so the instance received depends on how this
   * binding is scoped where the provider comes from.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  public RatingGroupScreenModule_ProvideRatingGroupPresenterFactory(RatingGroupScreenModule module, Provider<RatingGroupRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
  }

  @Override
  public RatingGroupPresenter get() {
    // Arguments are passed by position in the static method's order. Every one has a distinct type
    // here, so a misordered call fails to compile rather than silently swapping values.
    return provideRatingGroupPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get(), contextPersonProviderProvider.get());
  }

  /**
   * Stores the providers without resolving any, so a dependency that is not yet available only
   * matters once get runs.
   */
  public static RatingGroupScreenModule_ProvideRatingGroupPresenterFactory create(RatingGroupScreenModule module, Provider<RatingGroupRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider) {
    return new RatingGroupScreenModule_ProvideRatingGroupPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider, contextPersonProviderProvider);
  }

  public static RatingGroupPresenter provideRatingGroupPresenter(RatingGroupScreenModule instance, RatingGroupRepository repository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider, IContextPersonProvider contextPersonProvider) {
    // Throws NullPointerException if the module returns null, so consumers of this provider never
    // see a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingGroupPresenter(repository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider));
  }
}
