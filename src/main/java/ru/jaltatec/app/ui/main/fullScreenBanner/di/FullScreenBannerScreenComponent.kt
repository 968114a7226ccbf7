/*
 * Dagger component for the full-screen banner fragment: its factory takes
 * FullScreenBannerScreenDependencies, and inject fills the fragment's fields. Singleton scope
 * lasts as long as each component instance.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.di

import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment

@Singleton
@Component(
    dependencies = [FullScreenBannerScreenDependencies::class],
    modules = [FullScreenBannerScreenModule::class]
)
interface FullScreenBannerScreenComponent {

    fun inject(fragment: FullScreenBannerFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: FullScreenBannerScreenDependencies): FullScreenBannerScreenComponent
    }
}
