/*
 * Builds a MenuLocalRepository on demand. get() takes a ChatDb from the provider, passes it to the
 * module's menuLocalRepository method through the static helper, and rejects a null result. Each
 * get() asks the module again, so reuse of one repository depends on the module or an outer scope.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.db.ChatDb;
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuLocalRepository;

public final class DatabaseModule_MenuLocalRepositoryFactory implements Factory<MenuLocalRepository> {
  private final DatabaseModule module;

  private final Provider<ChatDb> dbProvider;

  public DatabaseModule_MenuLocalRepositoryFactory(DatabaseModule module,
      Provider<ChatDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MenuLocalRepository get() {
    return menuLocalRepository(module, dbProvider.get());
  }

  public static DatabaseModule_MenuLocalRepositoryFactory create(DatabaseModule module,
      Provider<ChatDb> dbProvider) {
    return new DatabaseModule_MenuLocalRepositoryFactory(module, dbProvider);
  }

  public static MenuLocalRepository menuLocalRepository(DatabaseModule instance, ChatDb db) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.menuLocalRepository(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
