/*
 * Provider of ProfileLocalRepository. It resolves a ChatDb and passes it to
 * DatabaseModule.provideProfileLocalRepository, which wraps the database in a
 * ProfileLocalRepositoryImpl. The binding is unscoped in the module, so each get produces a new
 * repository object, while the database it receives comes from dbProvider.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.db.ChatDb;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository;

/**
 * Supplies ProfileLocalRepository from DatabaseModule.provideProfileLocalRepository.
 */
public final class DatabaseModule_ProvideProfileLocalRepositoryFactory implements Factory<ProfileLocalRepository> {
  private final DatabaseModule module;

  private final Provider<ChatDb> dbProvider;

  public DatabaseModule_ProvideProfileLocalRepositoryFactory(DatabaseModule module, Provider<ChatDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileLocalRepository get() {
    return provideProfileLocalRepository(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideProfileLocalRepositoryFactory create(DatabaseModule module, Provider<ChatDb> dbProvider) {
    return new DatabaseModule_ProvideProfileLocalRepositoryFactory(module, dbProvider);
  }

  public static ProfileLocalRepository provideProfileLocalRepository(DatabaseModule instance, ChatDb db) {
    // Never returns null: a null from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileLocalRepository(db));
  }
}
