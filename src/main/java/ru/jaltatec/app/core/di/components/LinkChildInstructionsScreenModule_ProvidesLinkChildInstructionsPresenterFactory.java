/*
 * Adapts LinkChildInstructionsScreenModule's presenter method as a Dagger Factory. An instance
 * keeps the module together with providers for a Context, a LinkChildRemoteRepository, the
 * settings repository and the retry manager. get() resolves those four in that order and hands
 * them to the module. The static create offers components a Provider-based path and
 * providesLinkChildInstructionsPresenter a direct call path, and neither keeps the presenter it
 * returns.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies LinkChildInstructionsSecondPresenter from LinkChildInstructionsScreenModule.providesLinkChildInstructionsPresenter.
 */
public final class LinkChildInstructionsScreenModule_ProvidesLinkChildInstructionsPresenterFactory implements Factory<LinkChildInstructionsSecondPresenter> {
  private final LinkChildInstructionsScreenModule module;

  /**
   * Whichever Context the component binds is passed through as is; this class does not narrow it
   * to the application context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<LinkChildRemoteRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * Stores the arguments unchecked; nothing is resolved until get().
   */
  public LinkChildInstructionsScreenModule_ProvidesLinkChildInstructionsPresenterFactory(LinkChildInstructionsScreenModule module, Provider<Context> applicationContextProvider, Provider<LinkChildRemoteRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public LinkChildInstructionsSecondPresenter get() {
    // Makes four lookups per call, in argument order. If the repository provider throws, the
    // settings and retry providers are never asked and no presenter is built.
    return providesLinkChildInstructionsPresenter(module, applicationContextProvider.get(), repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get());
  }

  public static LinkChildInstructionsScreenModule_ProvidesLinkChildInstructionsPresenterFactory create(LinkChildInstructionsScreenModule module, Provider<Context> applicationContextProvider, Provider<LinkChildRemoteRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider) {
    return new LinkChildInstructionsScreenModule_ProvidesLinkChildInstructionsPresenterFactory(module, applicationContextProvider, repositoryProvider, settingsRepositoryProvider, retryManagerProvider);
  }

  public static LinkChildInstructionsSecondPresenter providesLinkChildInstructionsPresenter(LinkChildInstructionsScreenModule instance, Context applicationContext, LinkChildRemoteRepository repository, SettingsRepository settingsRepository, RetryManager retryManager) {
    // A null result from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesLinkChildInstructionsPresenter(applicationContext, repository, settingsRepository, retryManager));
  }
}
