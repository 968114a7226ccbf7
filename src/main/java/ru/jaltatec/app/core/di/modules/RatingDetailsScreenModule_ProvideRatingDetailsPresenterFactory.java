package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.rating.presenter.RatingDetailsPresenter;
import ru.jaltatec.app.ui.main.rating.repository.RatingRemoteRepository;

/**
 * Supplies RatingDetailsPresenter from RatingDetailsScreenModule.provideRatingDetailsPresenter.
 */
public final class RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory implements Factory<RatingDetailsPresenter> {
  private final RatingDetailsScreenModule module;

  private final Provider<RatingRemoteRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  public RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory(RatingDetailsScreenModule module, Provider<RatingRemoteRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
  }

  @Override
  public RatingDetailsPresenter get() {
    return provideRatingDetailsPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get());
  }

  public static RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory create(RatingDetailsScreenModule module, Provider<RatingRemoteRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider) {
    return new RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider);
  }

  public static RatingDetailsPresenter provideRatingDetailsPresenter(RatingDetailsScreenModule instance, RatingRemoteRepository remoteRepository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingDetailsPresenter(remoteRepository, settingsRepository, retryManager, subscriptionStateProvider));
  }
}
