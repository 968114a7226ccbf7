/*
 * Dagger module that binds the ranking frame resource provider interface to its concrete class for
 * this screen.
 */
package ru.jaltatec.periodresults.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.core_ui.rating.RankingPlaceHoldingFrameResProvider

@Module
internal class PeriodResultsNewScreenModule {

    /**
     * The binding has no scope annotation, so Dagger builds a new instance for each injection.
     */
    @Provides
    fun provideRankingPlaceHoldingFrameResProvider(): IRankingPlaceHoldingFrameResProvider {
        return RankingPlaceHoldingFrameResProvider()
    }
}
