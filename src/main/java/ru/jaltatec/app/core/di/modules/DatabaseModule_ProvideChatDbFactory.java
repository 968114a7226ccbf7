/*
 * Provider of ChatDb: get takes the application Context from its provider and calls
 * DatabaseModule.provideChatDb, which builds a Room database. This class keeps no instance, so the
 * @Singleton behaviour the module declares must come from how the component wraps it.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.db.ChatDb;

/**
 * Supplies ChatDb from DatabaseModule.provideChatDb.
 */
public final class DatabaseModule_ProvideChatDbFactory implements Factory<ChatDb> {
  private final DatabaseModule module;

  private final Provider<Context> applicationContextProvider;

  public DatabaseModule_ProvideChatDbFactory(DatabaseModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ChatDb get() {
    // Each call here builds a new database object, because the module method runs the Room builder
    // every time.
    return provideChatDb(module, applicationContextProvider.get());
  }

  public static DatabaseModule_ProvideChatDbFactory create(DatabaseModule module, Provider<Context> applicationContextProvider) {
    return new DatabaseModule_ProvideChatDbFactory(module, applicationContextProvider);
  }

  public static ChatDb provideChatDb(DatabaseModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatDb(applicationContext));
  }
}
