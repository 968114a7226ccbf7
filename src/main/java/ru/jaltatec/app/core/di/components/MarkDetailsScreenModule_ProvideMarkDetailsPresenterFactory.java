package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter.MarkDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;

/**
 * Supplies MarkDetailsPresenter from MarkDetailsScreenModule.provideMarkDetailsPresenter.
 */
public final class MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory implements Factory<MarkDetailsPresenter> {
  private final MarkDetailsScreenModule module;

  private final Provider<MarkDetailsRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  private final Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider;

  public MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory(MarkDetailsScreenModule module, Provider<MarkDetailsRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
    this.sferumSelectedChatProviderProvider = sferumSelectedChatProviderProvider;
  }

  @Override
  public MarkDetailsPresenter get() {
    return provideMarkDetailsPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get(), contextPersonProviderProvider.get(), sferumSelectedChatProviderProvider.get());
  }

  public static MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory create(MarkDetailsScreenModule module, Provider<MarkDetailsRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider) {
    return new MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider, contextPersonProviderProvider, sferumSelectedChatProviderProvider);
  }

  public static MarkDetailsPresenter provideMarkDetailsPresenter(MarkDetailsScreenModule instance, MarkDetailsRepository remoteRepository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider, IContextPersonProvider contextPersonProvider, SferumSelectedChatProvider sferumSelectedChatProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkDetailsPresenter(remoteRepository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider, sferumSelectedChatProvider));
  }
}
