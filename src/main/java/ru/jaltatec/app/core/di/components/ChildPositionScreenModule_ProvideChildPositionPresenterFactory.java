/*
 * Supplies the ChildPositionPresenter by collecting six collaborators and passing them to
 * ChildPositionScreenModule.provideChildPositionPresenter. The collaborators are a remote
 * repository, a settings repository, a retry manager, subscription-state and context-person
 * providers, and a GlideImagePreloader. get() resolves every provider at call time and forwards to
 * the static method, which a component may also call directly. The same module also offers
 * provideImagePreloader through ChildPositionScreenModule_ProvideImagePreloaderFactory, so both
 * the presenter and its preloader can come from one module instance.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.GlideImagePreloader;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class ChildPositionScreenModule_ProvideChildPositionPresenterFactory implements Factory<ChildPositionPresenter> {
  private final ChildPositionScreenModule module;

  /**
   * Remote data source for positions. It is the first module argument, though it is listed after
   * the module in the constructor.
   */
  private final Provider<ChildPositionRemoteRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  /**
   * Supplies the image preloader that becomes the presenter's last argument.
   * ChildPositionScreenModule.provideImagePreloader can build one from an application Context.
   */
  private final Provider<GlideImagePreloader> glideImagePreloaderProvider;

  public ChildPositionScreenModule_ProvideChildPositionPresenterFactory(
      ChildPositionScreenModule module,
      Provider<ChildPositionRemoteRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<GlideImagePreloader> glideImagePreloaderProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.glideImagePreloaderProvider = glideImagePreloaderProvider;
  }

  @Override
  public ChildPositionPresenter get() {
    // All six providers are resolved left to right on every call. If one provider's get() throws,
    // the later providers are not asked and the module is not called.
    return provideChildPositionPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), contextPersonProvider.get(), glideImagePreloaderProvider.get());
  }

  public static ChildPositionScreenModule_ProvideChildPositionPresenterFactory create(
      ChildPositionScreenModule module,
      Provider<ChildPositionRemoteRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<GlideImagePreloader> glideImagePreloaderProvider) {
    // Parameter order matches the constructor exactly. Several providers share similar roles, so
    // the order must be kept when wiring.
    return new ChildPositionScreenModule_ProvideChildPositionPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProvider, contextPersonProvider, glideImagePreloaderProvider);
  }

  public static ChildPositionPresenter provideChildPositionPresenter(
      ChildPositionScreenModule instance, ChildPositionRemoteRepository remoteRepository,
      SettingsRepository settingsRepository, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider,
      IContextPersonProvider contextPersonProvider, GlideImagePreloader glideImagePreloader) {
    // The module receives the collaborators in the order listed here. A null return is turned into
    // a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideChildPositionPresenter(remoteRepository, settingsRepository, retryManager, subscriptionStateProvider, contextPersonProvider, glideImagePreloader));
  }
}
