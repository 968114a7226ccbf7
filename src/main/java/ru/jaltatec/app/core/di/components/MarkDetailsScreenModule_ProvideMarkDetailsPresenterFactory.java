/*
 * Builds a MarkDetailsPresenter for Dagger by pulling six dependencies from their providers and
 * passing them to MarkDetailsScreenModule.provideMarkDetailsPresenter. The constructor and the
 * static create method only store the module and the providers, so no provider runs until get is
 * called. get asks every provider again on each call and then goes through the static
 * provideMarkDetailsPresenter. A caller that already holds the concrete values can call that
 * static method directly. That path turns a null result from the module into a
 * NullPointerException through Preconditions.checkNotNullFromProvides.
 */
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

public final class MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory implements Factory<MarkDetailsPresenter> {
  /**
   * Module whose provideMarkDetailsPresenter method does the real construction; the same instance
   * is the receiver on every get.
   */
  private final MarkDetailsScreenModule module;

  /**
   * Providers are stored instead of their values so that each get queries them again; whether that
   * yields a fresh or a shared repository depends on its binding, not on this class.
   */
  private final Provider<MarkDetailsRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<SferumSelectedChatProvider> sferumSelectedChatProvider;

  /**
   * Stores the arguments without checking them. A null module or provider shows up only later, as
   * a NullPointerException when get runs.
   */
  public MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory(
      MarkDetailsScreenModule module,
      Provider<MarkDetailsRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.sferumSelectedChatProvider = sferumSelectedChatProvider;
  }

  @Override
  public MarkDetailsPresenter get() {
    // Resolves the repository, settings, retry manager, subscription state, context person and
    // selected chat in that order on every call. A failing provider stops construction before the
    // module is called.
    return provideMarkDetailsPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), contextPersonProvider.get(), sferumSelectedChatProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the same seven references and calls no
   * provider.
   */
  public static MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory create(
      MarkDetailsScreenModule module,
      Provider<MarkDetailsRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<SferumSelectedChatProvider> sferumSelectedChatProvider) {
    return new MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProvider, contextPersonProvider, sferumSelectedChatProvider);
  }

  /**
   * Works on values that are already resolved, so no provider is involved here. The arguments go
   * to the module in its own parameter order and must stay in step with that method's signature.
   */
  public static MarkDetailsPresenter provideMarkDetailsPresenter(MarkDetailsScreenModule instance,
      MarkDetailsRepository remoteRepository, SettingsRepository settingsRepository,
      RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider,
      IContextPersonProvider contextPersonProvider,
      SferumSelectedChatProvider sferumSelectedChatProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // presenter obtained here or through get is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkDetailsPresenter(remoteRepository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider, sferumSelectedChatProvider));
  }
}
