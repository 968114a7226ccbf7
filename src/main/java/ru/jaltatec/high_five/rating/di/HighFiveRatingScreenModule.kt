/*
 * Binds the rating repository interface to its implementation, built from the HighFiveApi supplied
 * by the dependencies interface.
 */
package ru.jaltatec.high_five.rating.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepository
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepositoryImpl

@Module
class HighFiveRatingScreenModule {

    /**
     * Unscoped, so each injection gets a new repository.
     */
    @Provides
    fun providesHighFiveRatingRepository(
        api: HighFiveApi
    ): HighFiveRatingRepository {
        return HighFiveRatingRepositoryImpl(api)
    }
}
