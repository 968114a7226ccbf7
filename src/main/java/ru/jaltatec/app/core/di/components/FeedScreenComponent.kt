/*
 * Dagger component that injects FeedFragment from FeedScreenDependencies and FeedScreenModule,
 * whose providesFeedPresenter method is wrapped by FeedScreenModule_ProvidesFeedPresenterFactory.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.FeedScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragment

@Component(
    dependencies = [FeedScreenDependencies::class],
    modules = [FeedScreenModule::class],
)
interface FeedScreenComponent {
    fun inject(feedFragment: FeedFragment)

    @Component.Factory
    interface Factory {
        // Dagger rejects a null argument here.
        fun create(feedScreenDependencies: FeedScreenDependencies): FeedScreenComponent
    }
}
