/*
 * Supplies the renewal rating repository through two bindings: the unqualified one wraps
 * HighFiveApi, while the Mock-qualified one needs no inputs.
 */
package ru.jaltatec.high_five.renewal.rating.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.Mock
import ru.jaltatec.high_five.main.HighFiveApi
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryImpl
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock

@Module
class HighFiveRenewalRatingScreenModule {
    @Provides
    fun providesHighFiveRatingRepository(highFiveApi: HighFiveApi): HighFiveRenewalRatingRepository =
        HighFiveRenewalRatingRepositoryImpl(highFiveApi)

    /**
     * Consumers must ask for the Mock qualifier explicitly to get this binding; a plain repository
     * injection resolves to the implementation above.
     */
    @Provides
    @Mock
    fun providesHighFiveRatingRepositoryMock(): HighFiveRenewalRatingRepository =
        HighFiveRenewalRatingRepositoryMock()
}
