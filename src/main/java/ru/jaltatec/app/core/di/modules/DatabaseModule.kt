/*
 * Binds ChatDb once per singleton component and derives ChatCache and ProfileLocalRepository from
 * that same database instance.
 */
package ru.jaltatec.app.core.di.modules

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.app.core.db.ChatDb
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepositoryImpl
import ru.jaltatec.chat.main.v2.ChatCache

/**
 * The app's local database (the chat's store) and what is built on it.
 */
@Module
class DatabaseModule {

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes without a matching migration. Stored data is then lost instead of the
     * database failing to open.
     */
    @Provides
    @Singleton
    fun provideChatDb(applicationContext: Context): ChatDb =
        Room.databaseBuilder(applicationContext, ChatDb::class.java, ChatDb.NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideChatCache(db: ChatDb): ChatCache = GlobalDependencyHolder.getChatCache(db)

    /**
     * Unscoped, so every injection gets a new ProfileLocalRepositoryImpl, though all of them share
     * the singleton ChatDb.
     */
    @Provides
    fun provideProfileLocalRepository(db: ChatDb): ProfileLocalRepository = ProfileLocalRepositoryImpl(db)
}
