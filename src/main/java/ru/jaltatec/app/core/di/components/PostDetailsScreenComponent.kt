/*
 * Dagger component for PostDetailsFragment that takes bindings from PostDetailsScreenDependencies
 * and PostDetailsScreenModule.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.PostDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment
import ru.jaltatec.core.di.ScreenScope

/**
 * Adding the module gives the fragment a PostDetailsRepository, which the dependencies interface
 * alone does not supply.
 */
@Component(
    dependencies = [PostDetailsScreenDependencies::class],
    modules = [PostDetailsScreenModule::class],
)
@ScreenScope
interface PostDetailsScreenComponent {

    fun inject(fragment: PostDetailsFragment)

    @Component.Factory
    interface Factory {

        // Each component created here caches its own repository.
        fun create(dependencies: PostDetailsScreenDependencies): PostDetailsScreenComponent
    }
}
