/*
 * Screen-scoped Dagger component for the post description dialog. Its factory takes the
 * dependencies interface, and the component then injects the dialog fragment. Its module adds no
 * bindings of its own.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.di

import dagger.Component
import ru.jaltatec.app.ui.main.sections.feed.view.PostDescriptionDialogFragment
import ru.jaltatec.core.di.ScreenScope

@Component(
    modules = [PostDescriptionScreenModule::class],
    dependencies = [PostDescriptionScreenDependencies::class]
)
@ScreenScope
interface PostDescriptionScreenComponent {

    @Component.Factory
    interface Factory {
        /**
         * Members of the passed dependencies, such as analytics, become bindings available to the
         * fragment's injected fields.
         */
        fun create(dependencies: PostDescriptionScreenDependencies): PostDescriptionScreenComponent
    }

    fun inject(fragment: PostDescriptionDialogFragment)
}
