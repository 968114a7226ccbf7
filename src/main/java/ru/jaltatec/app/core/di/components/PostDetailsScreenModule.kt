/*
 * Binds the PostDetailsRepository interface to PostDetailsRepositoryImpl, which is backed by
 * DnevnikApi.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepository
import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepositoryImpl
import ru.jaltatec.core.di.ScreenScope

@Module
class PostDetailsScreenModule {

    @Provides
    @ScreenScope
    fun providePostDetailsRepository(api: DnevnikApi): PostDetailsRepository {
        return PostDetailsRepositoryImpl(api)
    }
}
