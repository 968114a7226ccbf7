/*
 * Provider of ChatCache that asks dbProvider for the ChatDb and passes it to
 * DatabaseModule.provideChatCache. Although that binding is @Singleton in the module, this class
 * holds no instance: get calls the module every time, so single-instance behaviour depends on the
 * component wrapping it.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.db.ChatDb;
import ru.jaltatec.chat.main.v2.ChatCache;

/**
 * Supplies ChatCache from DatabaseModule.provideChatCache.
 */
public final class DatabaseModule_ProvideChatCacheFactory implements Factory<ChatCache> {
  private final DatabaseModule module;

  private final Provider<ChatDb> dbProvider;

  public DatabaseModule_ProvideChatCacheFactory(DatabaseModule module, Provider<ChatDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatCache get() {
    return provideChatCache(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideChatCacheFactory create(DatabaseModule module, Provider<ChatDb> dbProvider) {
    return new DatabaseModule_ProvideChatCacheFactory(module, dbProvider);
  }

  public static ChatCache provideChatCache(DatabaseModule instance, ChatDb db) {
    // A null cache from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCache(db));
  }
}
