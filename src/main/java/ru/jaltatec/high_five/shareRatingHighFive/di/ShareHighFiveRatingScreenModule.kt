/*
 * Supplies one binding: a ShareViewUtils built from the Application and kept as a single instance
 * per ScreenScope component.
 */
package ru.jaltatec.high_five.shareRatingHighFive.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.main.ShareViewUtils

@Module
class ShareHighFiveRatingScreenModule {

    @ScreenScope
    @Provides
    fun providesShareHelper(application: Application) = ShareViewUtils(application)

}
