/*
 * Builds the QR link-child presenter by storing the module and four providers. On each get() it
 * resolves the application context, the link-child remote repository, the settings repository and
 * the retry manager, and passes them to the module through a static helper that refuses a null
 * result. Nothing is cached, so every get() asks the module again.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory implements Factory<QRLinkChildPresenter> {
  // Module whose providesQrLinkChildPresenter does the construction.
  private final QRLinkChildScreenModule module;

  // Here the context comes first, and the fields follow the module method's parameter order:
  // context, repository, settings, retry manager.
  private final Provider<Context> applicationContextProvider;

  private final Provider<LinkChildRemoteRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory(
      QRLinkChildScreenModule module, Provider<Context> applicationContextProvider,
      Provider<LinkChildRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public QRLinkChildPresenter get() {
    // Providers are queried left to right, context first. A provider that throws stops the call
    // before the module is reached.
    return providesQrLinkChildPresenter(module, applicationContextProvider.get(), repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get());
  }

  // Same as the constructor; all five arguments are stored without checks.
  public static QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory create(
      QRLinkChildScreenModule module, Provider<Context> applicationContextProvider,
      Provider<LinkChildRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory(module, applicationContextProvider, repositoryProvider, settingsRepositoryProvider, retryManagerProvider);
  }

  public static QRLinkChildPresenter providesQrLinkChildPresenter(QRLinkChildScreenModule instance,
      Context applicationContext, LinkChildRemoteRepository repository,
      SettingsRepository settingsRepository, RetryManager retryManager) {
    // A null from the module becomes a NullPointerException with the fixed message rather than a
    // null presenter.
    return Preconditions.checkNotNull(instance.providesQrLinkChildPresenter(applicationContext, repository, settingsRepository, retryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
