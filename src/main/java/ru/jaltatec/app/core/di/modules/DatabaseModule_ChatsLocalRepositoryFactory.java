/*
 * Supplies a ChatsLocalRepository by fetching a ChatDb from its provider and passing it to
 * DatabaseModule.chatsLocalRepository on every get(), keeping no cache of its own.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.db.ChatDb;
import ru.jaltatec.chat.ui.chats.repository.ChatsLocalRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ChatsLocalRepositoryFactory implements Factory<ChatsLocalRepository> {
  private final DatabaseModule module;

  private final Provider<ChatDb> dbProvider;

  public DatabaseModule_ChatsLocalRepositoryFactory(DatabaseModule module,
      Provider<ChatDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatsLocalRepository get() {
    // Fetches the database again on every call; any reuse depends on the given provider or an
    // outer wrapper.
    return chatsLocalRepository(module, dbProvider.get());
  }

  public static DatabaseModule_ChatsLocalRepositoryFactory create(DatabaseModule module,
      Provider<ChatDb> dbProvider) {
    return new DatabaseModule_ChatsLocalRepositoryFactory(module, dbProvider);
  }

  public static ChatsLocalRepository chatsLocalRepository(DatabaseModule instance, ChatDb db) {
    // A null result from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.chatsLocalRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
