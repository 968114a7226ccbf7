/*
 * Supplies ChatDispatcher for Dagger through SystemModule's getChatDispatcher, which it reaches by
 * the Java-visible name getChatDispatcher$app_DnevnikRuRelease. get() resolves ChatCache and
 * ExternalDataProvider, and the module passes them with the io and main-thread schedulers to
 * GlobalDependencyHolder. Nothing is cached here, and the binding is marked @Singleton in the
 * module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.chat.main.v2.ChatCache;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.chat.main.v2.ExternalDataProvider;

/**
 * Supplies ChatDispatcher from SystemModule.getChatDispatcher$app_DnevnikRuRelease.
 */
public final class SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory implements Factory<ChatDispatcher> {
  private final SystemModule module;

  private final Provider<ChatCache> chatCacheProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory(SystemModule module, Provider<ChatCache> chatCacheProvider, Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.module = module;
    this.chatCacheProvider = chatCacheProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public ChatDispatcher get() {
    return getChatDispatcher$app_DnevnikRuRelease(module, chatCacheProvider.get(), externalDataProviderProvider.get());
  }

  /**
   * create() only wraps the constructor and resolves nothing.
   */
  public static SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory create(SystemModule module, Provider<ChatCache> chatCacheProvider, Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new SystemModule_GetChatDispatcher$app_DnevnikRuReleaseFactory(module, chatCacheProvider, externalDataProviderProvider);
  }

  public static ChatDispatcher getChatDispatcher$app_DnevnikRuRelease(SystemModule instance, ChatCache chatCache, ExternalDataProvider externalDataProvider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // handing null to chat code.
    return Preconditions.checkNotNullFromProvides(instance.getChatDispatcher$app_DnevnikRuRelease(chatCache, externalDataProvider));
  }
}
