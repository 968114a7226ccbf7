/*
 * Dagger component for the rating tabs screen. Its factory takes the screen's dependencies, and
 * inject fills the fragment's analytics field from them.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs.di

import dagger.Component
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragment

@Component(dependencies = [RatingTabsScreenDependencies::class])
interface RatingTabsScreenComponent {

    fun inject(fragment: RatingTabsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: RatingTabsScreenDependencies): RatingTabsScreenComponent
    }
}
