package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.presenter.MarkDetailsExtendedPresenter;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository.MarkDetailsExtendedRepository;

/**
 * Supplies MarkDetailsExtendedPresenter from MarkDetailsExtendedScreenModule.provideMarkDetailsPresenter.
 */
public final class MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory implements Factory<MarkDetailsExtendedPresenter> {
  private final MarkDetailsExtendedScreenModule module;

  private final Provider<MarkDetailsExtendedRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  public MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory(MarkDetailsExtendedScreenModule module, Provider<MarkDetailsExtendedRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
  }

  @Override
  public MarkDetailsExtendedPresenter get() {
    return provideMarkDetailsPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get());
  }

  public static MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory create(MarkDetailsExtendedScreenModule module, Provider<MarkDetailsExtendedRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider) {
    return new MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider);
  }

  public static MarkDetailsExtendedPresenter provideMarkDetailsPresenter(MarkDetailsExtendedScreenModule instance, MarkDetailsExtendedRepository remoteRepository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkDetailsPresenter(remoteRepository, settingsRepository, retryManager, subscriptionStateProvider));
  }
}
