/*
 * Turns RatingBySubjectScreenModule's presenter method into a Provider of
 * RatingBySubjectPresenter. The factory stores the module plus four providers: remote repository,
 * context person, subscription state and retry manager. get resolves all four, then calls the
 * static provideRatingBySubjectPresenter, which invokes the module and checks that the result is
 * not null. No instance is retained between calls.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.rating.bySubject.presenter.RatingBySubjectPresenter;
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

/**
 * Supplies RatingBySubjectPresenter from RatingBySubjectScreenModule.provideRatingBySubjectPresenter.
 */
public final class RatingBySubjectScreenModule_ProvideRatingBySubjectPresenterFactory implements Factory<RatingBySubjectPresenter> {
  private final RatingBySubjectScreenModule module;

  private final Provider<RatingBySubjectRemoteRepository> remoteRepositoryProvider;

  /**
   * Supplies the IContextPersonProvider object itself. The module receives that object, not a
   * value pulled from it.
   */
  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public RatingBySubjectScreenModule_ProvideRatingBySubjectPresenterFactory(RatingBySubjectScreenModule module, Provider<RatingBySubjectRemoteRepository> remoteRepositoryProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public RatingBySubjectPresenter get() {
    // Dependencies are resolved in the module method's parameter order. If any provider throws,
    // the later ones are not called and the module method never runs.
    return provideRatingBySubjectPresenter(module, remoteRepositoryProvider.get(), contextPersonProviderProvider.get(), subscriptionStateProviderProvider.get(), retryManagerProvider.get());
  }

  /**
   * Only stores its arguments. No provider is called until get, so creating the factory does not
   * touch the dependencies.
   */
  public static RatingBySubjectScreenModule_ProvideRatingBySubjectPresenterFactory create(RatingBySubjectScreenModule module, Provider<RatingBySubjectRemoteRepository> remoteRepositoryProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<RetryManager> retryManagerProvider) {
    return new RatingBySubjectScreenModule_ProvideRatingBySubjectPresenterFactory(module, remoteRepositoryProvider, contextPersonProviderProvider, subscriptionStateProviderProvider, retryManagerProvider);
  }

  /**
   * Can be called directly with ready values. A null presenter from the module becomes a
   * NullPointerException.
   */
  public static RatingBySubjectPresenter provideRatingBySubjectPresenter(RatingBySubjectScreenModule instance, RatingBySubjectRemoteRepository remoteRepository, IContextPersonProvider contextPersonProvider, ISubscriptionStateProvider subscriptionStateProvider, RetryManager retryManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingBySubjectPresenter(remoteRepository, contextPersonProvider, subscriptionStateProvider, retryManager));
  }
}
