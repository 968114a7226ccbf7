/*
 * Builds the screen's ShareViewUtils from the Application.
 */
package ru.jaltatec.high_five.askHighFive.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.main.ShareViewUtils

@Module
internal class AskHighFiveScreenModule {

    /**
     * ScreenScope gives each component instance one shared ShareViewUtils. The Application comes
     * from AskHighFiveScreenDependencies.
     */
    @Provides
    @ScreenScope
    fun providesShareHelper(
        application: Application
    ): ShareViewUtils = ShareViewUtils(application)
}
