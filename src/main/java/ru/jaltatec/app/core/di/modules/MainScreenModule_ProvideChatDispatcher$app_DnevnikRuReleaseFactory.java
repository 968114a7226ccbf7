/*
 * Produces a ChatDispatcher from a ChatCache and an ExternalDataProvider by delegating to
 * MainScreenModule.provideChatDispatcher$app_DnevnikRuRelease. The factory keeps both providers
 * and calls them, the cache first, on every get. It then routes through the static method, which
 * null-checks the module's result.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.chat.main.v2.ChatCache;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.chat.main.v2.ExternalDataProvider;

public final class MainScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory implements Factory<ChatDispatcher> {
  /**
   * The single module instance is reused as the receiver for every dispatcher this factory builds.
   */
  private final MainScreenModule module;

  private final Provider<ChatCache> chatCacheProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public MainScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory(MainScreenModule module,
      Provider<ChatCache> chatCacheProvider, Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.chatCacheProvider = chatCacheProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public ChatDispatcher get() {
    // Arguments are evaluated left to right, so if the cache provider throws, the external data
    // provider is never asked.
    return provideChatDispatcher$app_DnevnikRuRelease(module, chatCacheProvider.get(), externalDataProvider.get());
  }

  public static MainScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory create(
      MainScreenModule module, Provider<ChatCache> chatCacheProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new MainScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory(module, chatCacheProvider, externalDataProvider);
  }

  public static ChatDispatcher provideChatDispatcher$app_DnevnikRuRelease(MainScreenModule instance,
      ChatCache chatCache, ExternalDataProvider externalDataProvider) {
    // Throws a NullPointerException when the module returns null, so a dispatcher from this path
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatDispatcher$app_DnevnikRuRelease(chatCache, externalDataProvider));
  }
}
