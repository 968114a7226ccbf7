/*
 * Assembles the MainPresenter from ten dependencies, among them an Android Context, a
 * ChatDispatcher and a JsonConverter, by calling MainScreenModule.provideMainPresenter. Creating
 * the factory through the constructor or create records the module and the ten providers without
 * touching them. Each get resolves all ten providers in a fixed order. It then passes the values
 * through the static provideMainPresenter, which rejects a null result from the module. Because
 * providers are held rather than values, every get can see whatever each binding returns at that
 * moment.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider;
import ru.jaltatec.app.ui.main.general.MainPresenter;
import ru.jaltatec.app.ui.main.general.MainRepository;
import ru.jaltatec.chat.main.v2.ChatDispatcher;

public final class MainScreenModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Receiver for provideMainPresenter; kept for the factory's whole lifetime.
   */
  private final MainScreenModule module;

  private final Provider<MainRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies the android.content.Context handed to the module; the static method names the
   * matching parameter simply context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> iSubscriptionStateProvider;

  /**
   * Resolved after the subscription state and before the new-content indicators in get, matching
   * the module's parameter order.
   */
  private final Provider<ChatDispatcher> chatDispatcherProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<IAvatarChangeProvider> avatarChangeProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  /**
   * Stores all eleven references unchecked; a null one fails only when get dereferences it.
   */
  public MainScreenModule_ProvideMainPresenterFactory(MainScreenModule module,
      Provider<MainRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> iSubscriptionStateProvider,
      Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.iSubscriptionStateProvider = iSubscriptionStateProvider;
    this.chatDispatcherProvider = chatDispatcherProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.avatarChangeProvider = avatarChangeProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are called left to right in argument order, from the repository first to the JSON
    // converter last. If any provider throws, the module is not called and the providers to its
    // right are never invoked, although the earlier ones have already run.
    return provideMainPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), applicationContextProvider.get(), retryManagerProvider.get(), iSubscriptionStateProvider.get(), chatDispatcherProvider.get(), newContentIndicatorsProvider.get(), contextPersonProvider.get(), avatarChangeProvider.get(), jsonConverterProvider.get());
  }

  /**
   * Static counterpart of the constructor; it calls no provider and performs no checks.
   */
  public static MainScreenModule_ProvideMainPresenterFactory create(MainScreenModule module,
      Provider<MainRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> iSubscriptionStateProvider,
      Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new MainScreenModule_ProvideMainPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, applicationContextProvider, retryManagerProvider, iSubscriptionStateProvider, chatDispatcherProvider, newContentIndicatorsProvider, contextPersonProvider, avatarChangeProvider, jsonConverterProvider);
  }

  /**
   * Usable without providers when all ten values are already at hand. The argument order mirrors
   * the module method and has to change with it if that signature changes.
   */
  public static MainPresenter provideMainPresenter(MainScreenModule instance,
      MainRepository remoteRepository, SettingsRepository settingsRepository, Context context,
      RetryManager retryManager, ISubscriptionStateProvider iSubscriptionStateProvider,
      ChatDispatcher chatDispatcher,
      INewContentIndicatorsProvider newContentIndicatorsProvider,
      IContextPersonProvider contextPersonProvider, IAvatarChangeProvider avatarChangeProvider,
      JsonConverter jsonConverter) {
    // A null from the module is turned into a NullPointerException, so get never returns a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(remoteRepository, settingsRepository, context, retryManager, iSubscriptionStateProvider, chatDispatcher, newContentIndicatorsProvider, contextPersonProvider, avatarChangeProvider, jsonConverter));
  }
}
