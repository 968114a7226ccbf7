/*
 * Produces a ChatDispatcher for the members screen by passing a ChatCache and an
 * ExternalDataProvider to MembersScreenModule.provideChatDispatcher$app_DnevnikRuRelease. Only the
 * module and the two providers are stored. Each get resolves both providers, the cache first, and
 * goes through the static method, which fails on a null result.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.chat.main.v2.ChatCache;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.chat.main.v2.ExternalDataProvider;

public final class MembersScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory implements Factory<ChatDispatcher> {
  /**
   * A MembersScreenModule, not the main screen module, so the dispatcher comes from whatever that
   * module's method builds.
   */
  private final MembersScreenModule module;

  private final Provider<ChatCache> chatCacheProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public MembersScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory(
      MembersScreenModule module, Provider<ChatCache> chatCacheProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.chatCacheProvider = chatCacheProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public ChatDispatcher get() {
    // If the cache provider throws, the external data provider is never asked and the module is
    // not reached.
    return provideChatDispatcher$app_DnevnikRuRelease(module, chatCacheProvider.get(), externalDataProvider.get());
  }

  public static MembersScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory create(
      MembersScreenModule module, Provider<ChatCache> chatCacheProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new MembersScreenModule_ProvideChatDispatcher$app_DnevnikRuReleaseFactory(module, chatCacheProvider, externalDataProvider);
  }

  public static ChatDispatcher provideChatDispatcher$app_DnevnikRuRelease(
      MembersScreenModule instance, ChatCache chatCache, ExternalDataProvider externalDataProvider) {
    // checkNotNullFromProvides converts a null dispatcher from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatDispatcher$app_DnevnikRuRelease(chatCache, externalDataProvider));
  }
}
