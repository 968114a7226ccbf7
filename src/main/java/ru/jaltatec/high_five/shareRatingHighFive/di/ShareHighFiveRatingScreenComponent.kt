/*
 * Declares the Dagger component for the share-rating screen: its factory takes the outside
 * dependencies, the module adds screen-scoped bindings, and the component injects them into the
 * fragment.
 */
package ru.jaltatec.high_five.shareRatingHighFive.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingFragment

@ScreenScope
@Component(
    modules = [ShareHighFiveRatingScreenModule::class],
    dependencies = [ShareHighFiveRatingScreenDependencies::class]
)
internal interface ShareHighFiveRatingScreenComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: ShareHighFiveRatingScreenDependencies): ShareHighFiveRatingScreenComponent
    }

    fun inject(fragment: ShareHighFiveRatingFragment)
}
